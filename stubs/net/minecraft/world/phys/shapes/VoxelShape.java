// Stand-in for the game: a block shape as one box in block-local 0..1 units (null box = empty).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(null), BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    @Nullable private final AABB box;

    public VoxelShape(@Nullable AABB box) { this.box = box; }

    @Nullable public AABB box() { return box; }
    public boolean m_83281_() { return box == null; }

    public double m_83297_(Direction.Axis axis) {
        return box == null ? Double.NEGATIVE_INFINITY : switch (axis) { case X -> box.maxX; case Y -> box.maxY; case Z -> box.maxZ; };
    }
}
