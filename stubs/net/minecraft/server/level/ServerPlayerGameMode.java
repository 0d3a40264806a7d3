// Stand-in for the game: a server player's game mode and block breaking (posts BlockEvent.BreakEvent, removes the block, wears the tool).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public GameType gameType() { return gameType; }
    void setGameType(GameType gameType) { this.gameType = gameType; }

    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        // Sets the block to air with no drops; the game also runs the block's destroy hooks and,
        // outside creative, drops its loot.
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        if (!player.m_7500_()) player.m_21205_().m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}
