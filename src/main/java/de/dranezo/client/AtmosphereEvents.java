package de.dranezo.client;

import de.dranezo.config.ModConfig;
import de.dranezo.dimension.ModDimensions;
import de.dranezo.registry.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Mistwood's atmosphere: thick terrain fog set through the fog render event,
 * plus ambient firefly particles around the player.
 */
@Mod.EventBusSubscriber(modid = "dranezo", value = Dist.CLIENT)
public final class AtmosphereEvents {

    /** Upper bound for the fog's far plane in Mistwood. */
    private static final float FOG_DISTANCE = 72f;

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // Nothing changes outside Mistwood, so vanilla and other dimensions keep their own fog.
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || level.m_46472_() != ModDimensions.MISTWOOD) return;

        // Only the terrain fog, and only while the camera isn't inside a fluid.
        if (event.getMode() != FogRenderer.FogMode.FOG_TERRAIN) return;
        if (event.getCamera().m_167685_() != FogType.NONE) return;

        // The far plane is only ever lowered: a vanilla value of 48 stays 48, and 192 is capped to
        // 72.
        float far = Math.min(event.getFarPlaneDistance(), FOG_DISTANCE);
        // The near plane sits at 5% of the far plane, so 72 gives 3.6 and 48 gives 2.4.
        event.setNearPlaneDistance(far * 0.05f);
        event.setFarPlaneDistance(far);
        // Forge only applies the new fog distances when this event is canceled.
        event.setCanceled(true);
    }

    // --- Fireflies ----------------------------------------------------------
    // Ambient particles with no gameplay state: a few fireflies drift around
    // the player above the ground, in Mistwood always, in the overworld only
    // at night. The config setting turns them off entirely.

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both phases, so without this check the spawning would run twice
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null || mc.f_91074_ == null || mc.m_91104_()) return;
        // The setting is read every tick, so changing it takes effect without a restart.
        if (!ModConfig.AMBIENT_FIREFLIES.get()) return;

        boolean mistwood = level.m_46472_() == ModDimensions.MISTWOOD;
        boolean overworldNight = level.m_46472_() == Level.f_46428_ &&
                level.m_46462_();
        if (!mistwood && !overworldNight) return;

        RandomSource random = level.f_46441_;
        BlockPos center = mc.f_91074_.m_20183_();
        // Outside Mistwood, fireflies only appear in biomes carrying this tag.
        if (!mistwood && !level.m_204166_(center).m_203656_(BiomeTags.f_207611_)) return;
        // Spawn on half of the ticks in Mistwood, a quarter in the overworld.
        if (random.m_188503_(mistwood ? 2 : 4) != 0) return;

        // At most two fireflies per spawning tick, and each attempt can still be skipped below.
        for (int i = 0; i < 2; i++) {
            int x = center.m_123341_() + random.m_188503_(33) - 16;
            int z = center.m_123343_() + random.m_188503_(33) - 16;
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // Columns whose surface is far from the player's height are skipped: at y 64, a
            // surface at 80 (16 above) gets nothing.
            if (Math.abs(y - center.m_123342_()) > 12) continue;

            // Only above ground carrying either tag, hovering a little over the surface.
            BlockPos ground = new BlockPos(x, y - 1, z);
            if (level.m_8055_(ground).m_204336_(BlockTags.f_144274_) ||
                    level.m_8055_(ground).m_204336_(BlockTags.f_13035_)) {
                // The three zero arguments start the particle motionless; any movement must come
                // from the particle itself.
                level.m_7106_(ModParticles.FIREFLY.get(),
                        x + random.m_188500_(), y + 0.5 + random.m_188500_() * 2.5,
                        z + random.m_188500_(), 0, 0, 0);
            }
        }
    }

    /**
     * Holds only static event handlers and is never instantiated.
     */
    private AtmosphereEvents() {}
}
