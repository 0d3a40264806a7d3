// Stand-in for the game: a level as seen by events and block snapshots.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
}
