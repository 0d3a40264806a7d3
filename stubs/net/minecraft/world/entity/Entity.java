// Stand-in for the game: base entity: position, rotation, box from its type, tick count, random, synched data, riding, tracking by players, save/load.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game, a player tracks an entity whenever both horizontal offsets are within
 * trackingRange times 16 blocks, which is a square rather than the game's circle limited by view
 * distance.
 */
public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19812_, f_19864_;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    protected float bbWidth, bbHeight;
    private AABB bb;
    private Vec3 motion = Vec3.f_82478_;
    boolean onGround, removed, shiftKeyDown;
    float fallDistance;
    @Nullable private Component customName;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private Set<ServerPlayer> seenBy = new LinkedHashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        bbWidth = type.width();
        bbHeight = type.height();
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { seenBy.forEach(this::m_6452_); seenBy = new LinkedHashSet<>(); this.level = level; }
    public UUID m_20148_() { return uuid; }
    protected void setUUID(UUID id) { uuid = id; }
    public boolean isRemoved() { return removed; }
    public void m_146870_() { removed = true; level.removeEntity(this); if (vehicle != null) vehicle.passengers.remove(this); setLevel(level); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    protected float eyeHeight() { return bbHeight * 0.85F; }
    public double m_20187_() { return y + eyeHeight(); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public double m_20208_(double scale) { return x + bbWidth * (2 * f_19796_.m_188500_() - 1) * scale; }
    public double m_20262_(double scale) { return z + bbWidth * (2 * f_19796_.m_188500_() - 1) * scale; }
    public float m_20205_() { return bbWidth; }
    public float m_20206_() { return bbHeight; }
    public AABB m_20191_() { return bb; }
    protected void refreshBox() { double w = bbWidth / 2.0; bb = new AABB(x - w, y, z - w, x + w, y + bbHeight, z + w); }
    public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public boolean m_20096_() { return onGround; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20275_(e.x, e.y, e.z)); }
    public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double dx, double dy, double dz) { motion = new Vec3(dx, dy, dz); }
    public void m_5997_(double dx, double dy, double dz) { m_20334_(motion.f_82479_ + dx, motion.f_82480_ + dy, motion.f_82481_ + dz); f_19812_ = true; }
    public void m_6034_(double px, double py, double pz) { x = px; y = py; z = pz; refreshBox(); }
    public void m_7678_(double px, double py, double pz, float yr, float xr) { yRot = yr; xRot = xr; m_6034_(px, py, pz); }
    public void m_6027_(double px, double py, double pz) { m_7678_(px, py, pz, yRot, xRot); }
    public void m_274367_(float h) {}

    public Component m_5446_() {
        if (customName != null) return customName;
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return Component.m_237115_(id == null ? "entity.unknown" : "entity." + id.m_135827_() + "." + id.m_135815_());
    }
    public boolean m_8077_() { return customName != null; }
    public void m_6593_(@Nullable Component name) { customName = name; }

    /**
     * The game plays this at the exact coordinates and not at all for silent entities; here it
     * plays at the block position.
     */
    public void m_5496_(@Nullable SoundEvent sound, float volume, float pitch) { if (sound != null) level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch); }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    protected void m_7355_(BlockPos pos, BlockState state) {}

    /**
     * Unlike the game, the dropped item gets no pickup delay.
     */
    @Nullable public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public boolean m_6084_() { return !removed; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    /**
     * In the game crouching follows the entity's pose, not the shift key directly.
     */
    public boolean m_6047_() { return m_6144_(); }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean m_20329_(Entity v) {
        // The game first dismounts an entity that is already riding instead of refusing it, and
        // also checks boarding cooldown and whether the vehicle has room.
        if (v == this || vehicle != null || !m_7341_(v)) return false;
        vehicle = v;
        v.passengers.add(this);
        return true;
    }
    protected boolean m_7341_(Entity v) { return !m_6144_(); }
    public boolean m_7307_(Entity other) { return false; }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(level); }

    protected void m_8097_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        // The game saves position as a Pos list, rotation as Rotation and the UUID as an int
        // array, not these separate keys.
        t.putDouble("X", x); t.putDouble("Y", y); t.putDouble("Z", z);
        t.putFloat("YRot", yRot); t.putFloat("XRot", xRot);
        t.putString("UUID", uuid.toString());
        m_7380_(t);
        return t;
    }
    public void load(CompoundTag t) {
        m_7678_(t.getDouble("X"), t.getDouble("Y"), t.getDouble("Z"), t.getFloat("YRot"), t.getFloat("XRot"));
        if (t.m_128441_("UUID")) uuid = UUID.fromString(t.getString("UUID"));
        m_7378_(t);
    }

    public void m_8119_() {
        f_19797_++;
        if (level.f_46443_ || removed) return;
        double r = type.trackingRange() * 16.0;
        Set<ServerPlayer> now = new LinkedHashSet<>();
        for (Entity e : level.entities())
            if (e instanceof ServerPlayer p && p != this && !p.isRemoved() && Math.abs(p.m_20185_() - x) <= r && Math.abs(p.m_20189_() - z) <= r) now.add(p);
        for (ServerPlayer p : seenBy) if (!now.contains(p)) m_6452_(p);
        for (ServerPlayer p : now) if (!seenBy.contains(p)) m_6457_(p);
        seenBy = now;
    }
    public void m_7822_(byte id) {}
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
}
