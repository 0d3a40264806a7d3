/*
 * Spawns server-side particles for block breaks, attacks, non-player deaths, and right-clicks on
 * doors or blocks whose block entity provides a menu. Each handler first checks the particle
 * config option and that it runs on a server level, then sends particles centred on the block or
 * entity. The break and hurt handlers run at lowest priority and skip events another handler has
 * already cancelled.
 */
package de.dranezo.particle;

import de.dranezo.config.ModConfig;
import de.dranezo.registry.ModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fires the custom particle effects from vanilla and mod events: block breaks, hits,
 * kills and interactions with doors and menu-providing blocks.
 */
@Mod.EventBusSubscriber(modid = "dranezo")
public final class EffectEvents {

    /**
     * Lowest priority means handlers at other priorities run first, so a cancellation by them is
     * visible through isCanceled.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBreak(BlockEvent.BreakEvent event) {
        if (event.isCanceled() || !ModConfig.PARTICLES_ENABLED.get()) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        // Adding 0.5 centres the particles in the block, so a block at x=10 gives 10.5.
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.5;
        double z = pos.m_123343_() + 0.5;

        // The branches are exclusive and checked in order, so a block with several of these tags
        // gets only the first match, and a block matching none spawns nothing.
        if (state.m_204336_(Tags.Blocks.ORES)) {
            level.m_8767_(ModParticles.SPARKLE.get(), x, y, z, 10, 0.35, 0.35, 0.35, 0.08);
        } else if (state.m_204336_(BlockTags.f_13106_)) {
            // Blocks with the same tag the veinmine tree option uses spawn leaves 0.6 above the
            // block centre.
            level.m_8767_(ModParticles.LEAF.get(), x, y + 0.6, z, 6, 0.5, 0.3, 0.5, 0.02);
        } else if (state.m_204336_(BlockTags.f_13035_)) {
            level.m_8767_(ModParticles.LEAF.get(), x, y, z, 4, 0.4, 0.4, 0.4, 0.02);
        } else if (state.m_204336_(Tags.Blocks.GLASS)) {
            level.m_8767_(ParticleTypes.f_123810_, x, y, z, 4, 0.3, 0.3, 0.3, 0.03);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingHurtEvent event) {
        if (event.isCanceled() || !ModConfig.PARTICLES_ENABLED.get()) {
            return;
        }
        LivingEntity victim = event.getEntity();
        if (!(victim.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // only for attacks from another living entity
        if (!(event.getSource().m_7639_() instanceof LivingEntity)) {
            return;
        }
        // Particles sit at 60% of the victim's height, so a victim 2.0 tall standing at y=64 gives
        // 65.2.
        double y = victim.m_20186_() + victim.m_20206_() * 0.6;
        level.m_8767_(ModParticles.IMPACT.get(), victim.m_20185_(), y, victim.m_20189_(), 1, 0, 0, 0, 0);
        // a few sparks scale with damage, capped at 12
        int sparks = Math.min(12, 2 + (int) event.getAmount());
        level.m_8767_(ParticleTypes.f_123797_,
                victim.m_20185_(), y, victim.m_20189_(), sparks, 0.3, 0.3, 0.3, 0.25);
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!ModConfig.PARTICLES_ENABLED.get()) {
            return;
        }
        LivingEntity victim = event.getEntity();
        // Player deaths produce no particles; only other living entities get the effect.
        if (!(victim.m_9236_() instanceof ServerLevel level) || (victim instanceof Player)) {
            return;
        }
        // The spread scales with the entity's width and height, so larger mobs get a wider cloud
        // around their middle.
        level.m_8767_(ModParticles.SPARKLE.get(),
                victim.m_20185_(), victim.m_20186_() + victim.m_20206_() * 0.5, victim.m_20189_(),
                12, victim.m_20205_() * 0.4, victim.m_20206_() * 0.3, victim.m_20205_() * 0.4, 0.05);
    }

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.RightClickBlock event) {
        if (!ModConfig.PARTICLES_ENABLED.get()) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        // The block is read from the level at the clicked position and counts if it is a door or
        // carries a menu-providing block entity.
        boolean interesting = state.m_60734_() instanceof DoorBlock
                || level.m_7702_(pos) instanceof MenuProvider;
        // Sneaking right-clicks get no particles; others get a small cloud one block above the
        // block's base, centred horizontally.
        if (interesting && !event.getEntity().m_6144_()) {
            level.m_8767_(ModParticles.SPARKLE.get(),
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 4, 0.3, 0.2, 0.3, 0.02);
        }
    }

    private EffectEvents() {}
}
