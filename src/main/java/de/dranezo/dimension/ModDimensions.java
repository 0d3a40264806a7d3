/*
 * Holds the resource key for the Mistwood level, built from DraneZo.id("mistwood"). The portal
 * compares against it and uses it for lookup.
 */
package de.dranezo.dimension;

import de.dranezo.DraneZo;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class ModDimensions {

    public static final ResourceKey<Level> MISTWOOD = ResourceKey.m_135785_(
            Registries.f_256858_, DraneZo.id("mistwood"));

    private ModDimensions() {
    }
}
