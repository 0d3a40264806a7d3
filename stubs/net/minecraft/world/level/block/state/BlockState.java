// Stand-in for the game: one immutable state of a block (block + property values, interned per block).
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.common.extensions.IForgeBlockState;

/**
 * Unlike the game's BlockState, this one extends no shared state base class.
 */
public final class BlockState implements IForgeBlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
    public boolean m_60795_() { return block.properties.air; }
    public boolean m_247087_() { return block.properties.replaceable; }
    public boolean blocksMotion() { return block.properties.hasCollision; }
    public FluidState getFluidState() { return block.properties.fluid; }
    public boolean requiresCorrectToolForDrops() { return block.properties.requiresTool; }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        return block.stateOf(next);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return block.properties.hasCollision ? block.m_5940_(this, level, pos, CollisionContext.m_82749_()) : VoxelShape.EMPTY;
    }

    public boolean m_280296_() {
        VoxelShape shape = m_60812_(null, null);
        if (shape.m_83281_()) return false;
        AABB b = shape.box();
        double h = b.maxY - b.minY;
        return h >= 1 || (b.maxX - b.minX + h + b.maxZ - b.minZ) / 3 >= 0.75;
    }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        VoxelShape shape = m_60812_(level, pos);
        if (shape.m_83281_()) return false;
        AABB b = shape.box();
        double[] min = {b.minX, b.minY, b.minZ}, max = {b.maxX, b.maxY, b.maxZ};
        int axis = face.m_122434_().ordinal(), step = face.stepX() + face.stepY() + face.stepZ();
        for (int i = 0; i < 3; i++) {
            boolean ok = i != axis ? min[i] <= 0 && max[i] >= 1 : step > 0 ? max[i] >= 1 : min[i] <= 0;
            if (!ok) return false;
        }
        return true;
    }

    /**
     * Property values print in Map form, in braces with comma-space, rather than the game's
     * bracketed name=value list.
     */
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
