// Stand-in for the game: vanilla block tags (Blocks binds their members).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = tag("logs");
    public static final TagKey<Block> f_144274_ = tag("dirt");
    public static final TagKey<Block> f_13035_ = tag("leaves");
    public static final TagKey<Block> f_184228_ = tag("animals_spawnable_on");

    private static TagKey<Block> tag(String id) { return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation(id)); }
}
