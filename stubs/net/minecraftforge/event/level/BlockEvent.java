// Stand-in for the game: Forge's block events (break by a player, placement by an entity).
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Event;
import org.jetbrains.annotations.Nullable;

public class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    public static class BreakEvent extends BlockEvent {
        private final Player player;

        /**
         * Forge's break event also carries the experience to drop, absent here.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state); this.player = player; }

        public Player getPlayer() { return player; }
        @Override public boolean isCancelable() { return true; }
    }

    /**
     * Unlike Forge's event, this keeps neither the snapshot nor the placed-against state.
     */
    public static class EntityPlaceEvent extends BlockEvent {
        @Nullable private final Entity entity;

        public EntityPlaceEvent(BlockSnapshot snapshot, @Nullable Entity entity) {
            super(snapshot.getLevel(), snapshot.getPos(), snapshot.getLevel().m_8055_(snapshot.getPos()));
            this.entity = entity;
        }

        @Nullable public Entity getEntity() { return entity; }
        @Override public boolean isCancelable() { return true; }
    }
}
