// Stand-in for the game: a biome, known by its id (tag membership through TagKey.bind).
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;

public class Biome {
    public Biome(ResourceLocation id) {}
}
