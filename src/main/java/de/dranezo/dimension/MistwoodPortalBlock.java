/*
 * A mist portal block that moves a ServerPlayer to the other of two dimensions once they have
 * stayed in it long enough. m_7892_ receives an entity and keeps a per-player warmup timer and a
 * cooldown stamp in two static maps keyed by UUID. When the warmup completes, it calls travel,
 * which picks the target level and hands the move to MistwoodTeleporter. m_214162_ only emits mist
 * and sparkle particles and an occasional sound around the block.
 */
package de.dranezo.dimension;

import de.dranezo.registry.ModParticles;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Durchquerbares Nebeltor ins Mistwood. Wer sich im Tor aufhaelt, wird teleportiert. */
public class MistwoodPortalBlock extends Block {

    private static final VoxelShape SHAPE = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);

    /**
     * Both constants are compared against differences of the now value read in m_7892_. Warmup
     * counts from the start of a charge, and cooldown counts from the last travel.
     */
    private static final int WARMUP_TICKS = 30;
    private static final int COOLDOWN_TICKS = 100;

    /** Wartezeit pro Spieler - nur server-seitig, daher statisch. */
    private static final Map<UUID, long[]> warmup = new HashMap<>();
    /**
     * Holds the now value of each player's last teleport. A player missing from the map defaults
     * to -1000, so the cooldown check lets them through at once.
     */
    private static final Map<UUID, Long> lastTravel = new HashMap<>();

    public MistwoodPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only a ServerPlayer that passes the level flag and both m_ checks continues. Anything
        // else returns before either map is touched.
        if (level.f_46443_ || !(entity instanceof ServerPlayer player) || player.m_20159_() || player.m_20160_()) {
            return;
        }
        long now = level.m_46467_();
        // Example: travel at 500 and contact at 560 gives 60, which is below 100, so it returns.
        // At 600 the difference reaches 100 and it continues.
        if (now - lastTravel.getOrDefault(player.m_20148_(), -1000L) < COOLDOWN_TICKS) {
            return;
        }
        // timer[0] holds when the current charge began, and timer[1] holds the last contact seen.
        long[] timer = warmup.get(player.m_20148_());
        // A gap of more than 2 since the last contact counts as having left the portal. The charge
        // restarts from now and the charging message is sent once per restart.
        if (timer == null || now - timer[1] > 2) {
            timer = new long[]{ now, now };
            warmup.put(player.m_20148_(), timer);
            player.m_5661_(Component.m_237115_("message.dranezo.portal_charging"), true);
        }
        // Refreshing timer[1] on every call keeps a continuous stay from looking like a gap.
        timer[1] = now;
        ((ServerLevel) level).m_8767_(ModParticles.MIST.get(), player.m_20185_(),
                player.m_20186_() + 1, player.m_20189_(), 3, 0.4, 0.6, 0.4, 0.02);
        // Example: a charge that began at 1000 reaches 30 at 1030 and travels. Removing the timer
        // and stamping lastTravel first keeps the arrival portal from sending the player straight
        // back within 100.
        if (now - timer[0] >= WARMUP_TICKS) {
            warmup.remove(player.m_20148_());
            lastTravel.put(player.m_20148_(), now);
            travel(player);
        }
    }

    private static void travel(ServerPlayer player) {
        ResourceKey<Level> targetKey = player.m_9236_().m_46472_() == ModDimensions.MISTWOOD
                ? Level.f_46428_ : ModDimensions.MISTWOOD;
        ServerLevel target = player.f_8924_.m_129880_(targetKey);
        // A null target returns silently. lastTravel was already stamped, so the player waits out
        // the cooldown before another attempt.
        if (target == null) {
            return;
        }
        player.changeDimension(target, new MistwoodTeleporter());
        // The two sounds play in the target level after the move, at the player's new position.
        // MistwoodTeleporter returns false from playTeleportSound, so these are the only arrival
        // sounds.
        target.m_5594_(null, player.m_20183_(), SoundEvents.f_276532_, SoundSource.PLAYERS, 1.0f, 0.6f);
        target.m_5594_(null, player.m_20183_(), SoundEvents.f_12287_, SoundSource.PLAYERS, 0.25f, 1.4f);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Each call emits two mist particles at random points inside the block. It adds a sparkle
        // just above the top when m_188503_(4) returns 0, and a sound when m_188503_(80) returns
        // 0.
        for (int i = 0; i < 2; i++) {
            level.m_7106_(ModParticles.MIST.get(),
                    pos.m_123341_() + random.m_188500_(),
                    pos.m_123342_() + random.m_188500_(),
                    pos.m_123343_() + random.m_188500_(),
                    0, 0.02, 0);
        }
        if (random.m_188503_(4) == 0) {
            level.m_7106_(ModParticles.SPARKLE.get(),
                    pos.m_123341_() + random.m_188500_(), pos.m_123342_() + 1.1,
                    pos.m_123343_() + random.m_188500_(), 0, 0.05, 0);
        }
        if (random.m_188503_(80) == 0) {
            level.m_245747_(pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 0.6f,
                    0.5f + random.m_188501_() * 0.4f, false);
        }
    }
}
