// Stand-in for the game: a server-side level accessor (spawn rules get one).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
