// Stand-in for the game: Forge's common tags (members bound by Blocks).
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES = tag("ores"), GLASS = tag("glass");

        private static TagKey<Block> tag(String path) { return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("forge", path)); }
    }
}
