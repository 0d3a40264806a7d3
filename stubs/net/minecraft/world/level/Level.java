// Stand-in for the game: a dimension's world: blocks in a map (absent = air), block entities, entities, time, sounds.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.*;
import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    private static final int MIN_Y = -64, MAX_Y = 320;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<SoundEvent> sounds = new ArrayList<>();
    private Holder<Biome> biome = Holder.direct(new Biome(new ResourceLocation("plains")));
    private long gameTime;
    private boolean night;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.f_46443_ = clientSide; }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    /**
     * A flag set through setNight here; the game derives night from the time of day.
     */
    public boolean m_46462_() { return night; }
    @Override public int m_141937_() { return MIN_Y; }
    @Override public int m_5736_() { return 63; }
    /**
     * One biome for every position here; the game looks the biome up per position.
     */
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }

    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState state = inRange(pos) ? blocks.get(pos) : null;
        // Positions outside the build height read as plain air here; the game gives void air
        // there.
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }
    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored here, so no neighbour updates, onPlace or onRemove calls or client
     * sync happen, as they do in the game.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (!inRange(pos) || old == state) return false;
        pos = pos.m_7949_();
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (!old.m_60713_(state.m_60734_())) blockEntities.remove(pos);
        if (!blockEntities.containsKey(pos)) {
            BlockEntity be = state.m_60734_().newBlockEntity(pos, state);
            if (be != null) blockEntities.put(pos, be);
        }
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) if (type.isSurface(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        return MIN_Y;
    }

    @Override public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        return entities.add(entity);
    }

    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    @Override public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext ctx) {
        VoxelShape shape = state.m_60812_(this, pos);
        if (shape.m_83281_()) return true;
        AABB box = shape.box().m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        // Any entity touching the box blocks placement here, dropped items included; the game
        // counts only entities that block building.
        return m_6443_(Entity.class, box, e -> true).isEmpty();
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        if (f_46443_) sounds.add(sound);
    }
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (!f_46443_ || except != null) sounds.add(sound);
    }
    public void m_7605_(Entity entity, byte event) {}

    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.isRemoved() || e.m_9236_() != this) continue;
            e.m_8119_();
            AABB b = e.m_20191_();
            for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(b.minX + 1e-7, b.minY + 1e-7, b.minZ + 1e-7),
                    BlockPos.m_274561_(b.maxX - 1e-7, b.maxY - 1e-7, b.maxZ - 1e-7))) {
                if (e.isRemoved() || e.m_9236_() != this) break;
                BlockState s = m_8055_(p);
                if (!s.m_60795_()) s.m_60734_().m_7892_(s, this, p.m_7949_(), e);
            }
        }
    }

    private static boolean inRange(BlockPos pos) { return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y; }
    public List<Entity> entities() { return entities; }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public void setNight(boolean night) { this.night = night; }
    public void setBiome(Holder<Biome> biome) { this.biome = biome; }
    public List<SoundEvent> playedSounds() { return sounds; }
    public Map<BlockPos, BlockState> blocks() { return blocks; }
    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }
}
