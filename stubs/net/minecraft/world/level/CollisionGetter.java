// Stand-in for the game: collision queries against entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public interface CollisionGetter extends BlockGetter {
    boolean m_45752_(BlockState state, BlockPos pos, CollisionContext ctx);
}
