// Stand-in for the game: a barrel: facing any of six directions, holds a BarrelBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BarrelBlock extends Block {
    public static final DirectionProperty f_49042_ = new DirectionProperty("facing", Direction.values());

    public BarrelBlock(Properties properties) { super(properties, f_49042_, Direction.NORTH); }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BarrelBlockEntity(pos, state); }
}
