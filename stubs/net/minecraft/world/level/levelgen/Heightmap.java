// Stand-in for the game: heightmap kinds; each says which block states count as the surface.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        OCEAN_FLOOR_WG(BlockState::blocksMotion),
        MOTION_BLOCKING_NO_LEAVES(s -> (s.blocksMotion() || !s.getFluidState().m_76178_()) && !s.m_204336_(BlockTags.f_13035_));

        private final Predicate<BlockState> surface;

        Types(Predicate<BlockState> surface) { this.surface = surface; }

        public boolean isSurface(BlockState state) { return surface.test(state); }
    }
}
