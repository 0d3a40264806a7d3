// Stand-in for the game: how pistons treat a block.
package net.minecraft.world.level.material;

public enum PushReaction { BLOCK }
