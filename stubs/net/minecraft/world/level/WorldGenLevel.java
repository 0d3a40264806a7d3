// Stand-in for the game: the level a feature generates into (here the ServerLevel itself).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
