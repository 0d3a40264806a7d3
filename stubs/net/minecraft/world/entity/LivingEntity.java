// Stand-in for the game: living entity: attributes, health, effects, hands, hurt/death (Forge events), simple gravity, save/load.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game, damage brings no invulnerability ticks, knockback or absorption, and death
 * drops no loot or experience and credits no killer.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private boolean dead;
    private int deathTime;
    private double walked;
    private int nextStep = 1;
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.get(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        health = m_21233_();
    }

    public static AttributeSupplier.Builder livingAttributes() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22278_, 0)
                .m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22285_, 0);
    }

    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    public double m_21133_(Attribute a) {
        AttributeInstance i = m_21051_(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + BuiltInRegistries.ATTRIBUTE.getKey(a));
        return i.value();
    }
    private double attr(Attribute a) { AttributeInstance i = m_21051_(a); return i == null ? 0 : i.value(); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float h) { health = Mth.m_14036_(h, 0, m_21233_()); }
    /**
     * Forge's heal event is not posted here, unlike the game.
     */
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public boolean m_6162_() { return false; }

    /**
     * Unlike the game, the effect's attribute changes are never applied, and no Forge effect
     * events or can-be-affected checks run.
     */
    public boolean m_7292_(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.effect());
        if (old == null) { effects.put(e.effect(), e); return true; }
        return old.update(e);
    }
    public Map<MobEffect, MobEffectInstance> effects() { return effects; }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public void m_21190_(InteractionHand hand) { m_9236_().m_7605_(this, (byte) (hand == InteractionHand.MAIN_HAND ? 47 : 48)); }

    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || isRemoved() || health <= 0 || source.isFire() && getType().fireImmune()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        amount = event.getAmount();
        if (!source.bypassArmor()) {
            double armor = attr(Attributes.f_22284_), tough = attr(Attributes.f_22285_);
            amount *= (float) (1 - Math.min(20, Math.max(armor / 5, armor - 4 * amount / (tough + 8))) / 25);
        }
        if (amount > 0) m_21153_(health - amount);
        if (health <= 0) { m_6667_(source); m_5496_(m_5592_(), 1.0F, m_6100_()); }
        else m_5496_(m_7975_(source), 1.0F, m_6100_());
        return true;
    }
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this)) || isRemoved() || dead) return;
        dead = true;
        m_9236_().m_7605_(this, (byte) 3);
    }
    /**
     * The game also subtracts the jump boost level and posts a Forge fall event first, and this
     * stub does neither.
     */
    @Override public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        int damage = Mth.m_14167_((distance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }
    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + (m_6162_() ? 1.5F : 1.0F); }

    /**
     * Unlike the game, every block that blocks motion counts as a full cube, and unloaded chunks
     * are not checked.
     */
    public boolean m_20984_(double tx, double ty, double tz, boolean broadcast) {
        double ox = m_20185_(), oy = m_20186_(), oz = m_20189_();
        Level level = m_9236_();
        BlockPos p = BlockPos.m_274561_(tx, ty, tz);
        boolean found = false;
        while (!found && p.m_123342_() > level.m_141937_()) {
            if (level.m_8055_(p.m_7495_()).blocksMotion()) found = true;
            else { ty--; p = p.m_7495_(); }
        }
        if (!found) return false;
        m_6034_(tx, ty, tz);
        double w = m_20205_() / 2.0, e = 1e-7;
        for (BlockPos c : BlockPos.m_121940_(BlockPos.m_274561_(tx - w, ty, tz - w), BlockPos.m_274561_(tx + w - e, ty + m_20206_() - e, tz + w - e)))
            if (level.m_8055_(c).blocksMotion() || !level.m_6425_(c).m_76178_()) { m_6034_(ox, oy, oz); return false; }
        if (broadcast) level.m_7605_(this, (byte) 46);
        if (this instanceof Mob mob) mob.m_21573_().m_26573_();
        return true;
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) if (!it.next().tick(this)) it.remove();
            if (health <= 0 && !(this instanceof Player) && ++deathTime >= 20) m_146870_();
        }
        m_8107_();
    }
    public void m_8107_() {
        if (m_9236_().f_46443_) return;
        if (health > 0) serverAiStep();
        if (!(this instanceof Player)) travel();
    }
    protected void serverAiStep() {}

    /**
     * Movement is much simpler than in the game, with no horizontal collision, fixed ground
     * friction, and no water, ladders or jumping.
     */
    private void travel() {
        Vec3 m = m_20184_();
        double nx = m_20185_() + m.f_82479_, ny = m_20186_() + m.f_82480_, nz = m_20189_() + m.f_82481_;
        boolean ground = false;
        if (m.f_82480_ <= 0) for (int by = (int) Math.ceil(m_20186_()) - 1; by >= Mth.m_14107_(ny - 1e-7); by--)
            if (m_9236_().m_8055_(BlockPos.m_274561_(nx, by, nz)).blocksMotion()) { ny = by + 1; ground = true; break; }
        if (!ground && m.f_82480_ < 0) fallDistance -= (float) m.f_82480_;
        m_6034_(nx, ny, nz);
        onGround = ground;
        if (ground) {
            if (fallDistance > 0) { m_142535_(fallDistance, 1.0F, m_269291_().fall()); fallDistance = 0; }
            walked += Math.sqrt(m.f_82479_ * m.f_82479_ + m.f_82481_ * m.f_82481_);
            if (walked > nextStep) { nextStep = (int) walked + 1; BlockPos below = m_20183_().m_7495_(); m_7355_(below, m_9236_().m_8055_(below)); }
        }
        double f = ground ? 0.546 : 0.91;
        m_20334_(m.f_82479_ * f, ground ? 0 : (m.f_82480_ - 0.08) * 0.98, m.f_82481_ * f);
    }

    /**
     * The game saves attributes as an Attributes list with base values and also saves active
     * effects, while this stub keeps only modifiers and health.
     */
    @Override public void m_7380_(CompoundTag t) {
        super.m_7380_(t);
        t.putFloat("Health", health);
        ListTag list = new ListTag();
        attributes.values().forEach(a -> a.modifiers().forEach(m -> {
            CompoundTag mt = new CompoundTag();
            mt.putString("Attribute", String.valueOf(BuiltInRegistries.ATTRIBUTE.getKey(a.attribute())));
            mt.putString("UUID", m.id().toString()); mt.putString("Name", m.name());
            mt.putDouble("Amount", m.amount()); mt.m_128405_("Operation", m.operation().ordinal());
            list.add(mt);
        }));
        t.m_128365_("Modifiers", list);
    }
    @Override public void m_7378_(CompoundTag t) {
        super.m_7378_(t);
        ListTag list = t.m_128437_("Modifiers", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag mt = list.m_128728_(i);
            AttributeInstance a = m_21051_(BuiltInRegistries.ATTRIBUTE.get(new ResourceLocation(mt.getString("Attribute"))));
            UUID id = UUID.fromString(mt.getString("UUID"));
            if (a != null && a.m_22111_(id) == null) a.m_22125_(new AttributeModifier(id, mt.getString("Name"), mt.getDouble("Amount"),
                    AttributeModifier.Operation.values()[mt.m_128451_("Operation")]));
        }
        if (t.m_128441_("Health")) m_21153_(t.getFloat("Health"));
    }
}
