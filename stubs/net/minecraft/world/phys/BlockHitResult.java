// Stand-in for the game: the block face a click or look ray hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Direction direction;
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        this.direction = direction; this.pos = pos;
    }

    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return direction; }
}
