// Stand-in for the game: sky/fog settings of a dimension type; registry filled by RegisterDimensionSpecialEffectsEvent.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/**
 * Constructor arguments are dropped and unknown ids give null, where the game keeps the settings
 * and falls back to the overworld effects.
 */
public abstract class DimensionSpecialEffects {
    public enum SkyType { NORMAL }

    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {}

    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);
    public abstract boolean m_5781_(int x, int z);

    public static void register(ResourceLocation id, DimensionSpecialEffects effects) { EFFECTS.put(id, effects); }
    @Nullable public static DimensionSpecialEffects forType(ResourceLocation id) { return EFFECTS.get(id); }
}
