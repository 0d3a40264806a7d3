// Stand-in for the game: vanilla biome tags (members bound by the level stand-in).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> f_207611_ = TagKey.m_203882_(Registries.BIOME, new ResourceLocation("is_forest"));
}
