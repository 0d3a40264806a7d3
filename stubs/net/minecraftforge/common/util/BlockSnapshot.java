// Stand-in for the game: the state (and block entity) at a position, captured so it can be put back.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class BlockSnapshot {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;
    @Nullable private final BlockEntity blockEntity;

    private BlockSnapshot(LevelAccessor level, BlockPos pos) {
        this.level = level; this.pos = pos.m_7949_(); state = level.m_8055_(pos); blockEntity = level.m_7702_(pos);
    }

    /**
     * The dimension key is ignored; Forge keeps it.
     */
    public static BlockSnapshot create(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos) { return new BlockSnapshot(level, pos); }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }

    public boolean restore(boolean force, boolean notifyNeighbors) {
        if (!force && !level.m_8055_(pos).m_60713_(state.m_60734_())) return false;
        level.m_7731_(pos, state, notifyNeighbors ? 3 : 2);
        if (level instanceof Level l) {
            // Reinserts the captured object; Forge reloads data saved at capture.
            if (blockEntity != null) l.blockEntities().put(pos, blockEntity); else l.blockEntities().remove(pos);
        }
        return true;
    }
}
