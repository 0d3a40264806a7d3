package de.dranezo.client.render;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

/** Sky and fog effects of the Mistwood dimension. */
public class MistwoodEffects extends DimensionSpecialEffects {

    public MistwoodEffects() {
        // Clouds at height 220 with the NORMAL sky type.
        super(220.0F, true, SkyType.NORMAL, false, false);
    }

    /**
     * Fog is scaled by 0.55 + 0.45 * brightness: brightness 0 gives 55%, brightness 1 leaves the
     * colour unchanged.
     */
    @Override
    public Vec3 m_5927_(Vec3 fogColor, float brightness) {
        // Darkens the fog toward 55% of its colour as the brightness drops.
        return fogColor.m_82490_(0.55 + brightness * 0.45);
    }

    @Override
    public boolean m_5781_(int blockX, int blockZ) {
        // Never the vanilla thick fog.
        return false;
    }
}
