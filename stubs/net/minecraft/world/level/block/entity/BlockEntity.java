// Stand-in for the game: extra data living at one block position.
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
