// Stand-in for the game: read access to a level (heights, sea level, biomes).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends CollisionGetter {
    int m_6924_(Heightmap.Types type, int x, int z);
    int m_5736_();
    Holder<Biome> m_204166_(BlockPos pos);

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
