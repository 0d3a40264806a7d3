// Stand-in for the game: Forge's extra BlockState methods.
package net.minecraftforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public interface IForgeBlockState {
    /**
     * Ignores the arguments Forge hands to the block.
     */
    default SoundType getSoundType(LevelReader level, BlockPos pos, @Nullable Entity entity) { return ((BlockState) this).m_60734_().soundType(); }
}
