// Stand-in for the game: a named render type (value equality on name and texture).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public record RenderType(String name, @Nullable ResourceLocation texture) {
    public static RenderType m_110504_() { return new RenderType("lines", null); }
    public static RenderType m_110488_(ResourceLocation tex) { return new RenderType("eyes", tex); }
    public static RenderType m_110473_(ResourceLocation tex) { return new RenderType("entity_translucent", tex); }
}
