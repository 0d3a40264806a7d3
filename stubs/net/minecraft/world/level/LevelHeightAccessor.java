// Stand-in for the game: the vertical build range of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141937_();
}
