/*
 * Breaks the connected blocks of the same block that a toggled-on player breaks, when it is an ore
 * or, with the tree option, log-tagged. setActive and onLogout maintain the set of player ids with
 * the feature on. onBreak checks that set, the block and the tool, asks findVein for connected
 * positions, and breaks each through the player's game mode. The static breaking flag is held
 * during that loop so the break events those calls raise are ignored here.
 */
package de.dranezo.feature.veinmine;

import de.dranezo.config.ModConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Breaks an entire vein of same-type ores (and, if configured, logs). Activation is
 * toggled per player; the extra blocks are broken through the player's game mode.
 */
@Mod.EventBusSubscriber(modid = "dranezo")
public final class VeinmineHandler {

    /**
     * Holds the UUIDs of players with veinmining on; onLogout removes a player's entry so the set
     * keeps no departed players.
     */
    private static final Set<UUID> ACTIVE = new HashSet<>();
    /** Re-entrancy guard so breaking extra blocks via gameMode doesn't recurse. */
    private static boolean breaking = false;

    public static void setActive(Player player, boolean active) {
        if (active) {
            ACTIVE.add(player.m_20148_());
        } else {
            ACTIVE.remove(player.m_20148_());
        }
    }

    public static boolean isVeinmineable(BlockState state) {
        return state.m_204336_(Tags.Blocks.ORES)
                || (ModConfig.VEINMINE_TREES.get() && state.m_204336_(BlockTags.f_13106_));
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        ACTIVE.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        // Nested break events fired from the loop below return here because breaking is set.
        if (breaking || !(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }
        if (!ACTIVE.contains(player.m_20148_())) {
            return;
        }
        BlockState state = event.getState();
        if (!isVeinmineable(state)) {
            return;
        }
        // Outside creative mode, the player must be able to harvest the block for drops; otherwise
        // only the single block breaks normally.
        if (!player.m_7500_() && !player.m_36298_(state)) {
            return;
        }

        Level level = player.m_9236_();
        // One is subtracted because the event itself breaks the origin block; with a maximum of 8,
        // findVein returns at most 7 extra positions.
        List<BlockPos> vein = findVein(level, event.getPos(), state.m_60734_(), ModConfig.VEINMINE_MAX_BLOCKS.get() - 1);

        // The flag is shared by all players, so it is cleared in finally to keep an exception from
        // leaving it set.
        breaking = true;
        try {
            for (BlockPos pos : vein) {
                ItemStack tool = player.m_21205_();
                // The held tool is read again each iteration because every break wears it.
                // Remaining durability is max damage minus damage, so a tool with 1 point left
                // stops the vein instead of breaking.
                if (!player.m_7500_() && tool.m_41763_()
                        && tool.m_41776_() - tool.m_41773_() <= 1) {
                    break;
                }
                player.f_8941_.m_9280_(pos);
            }
        } finally {
            breaking = false;
        }
    }

    /** Flood-fills the vein, ordered by distance to the mined block. */
    public static List<BlockPos> findVein(Level level, BlockPos origin, Block block, int limit) {
        List<BlockPos> found = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        Deque<BlockPos> queue = new ArrayDeque<>();
        visited.add(origin);
        queue.add(origin);

        // Breadth-first search over all 26 neighbours, diagonals included. The origin is
        // pre-marked visited, so it never enters the result, and a limit of zero or less returns
        // an empty list.
        while (!queue.isEmpty() && found.size() < limit) {
            BlockPos current = queue.poll();
            // The cube from -1 to +1 also contains current itself, which the visited set skips.
            for (BlockPos next : BlockPos.m_121940_(current.m_7918_(-1, -1, -1), current.m_7918_(1, 1, 1))) {
                if (found.size() >= limit) {
                    break;
                }
                // Positions from the iteration are copied to immutable ones before being stored in
                // the set and the lists.
                BlockPos immutable = next.m_7949_();
                if (!visited.add(immutable)) {
                    continue;
                }
                // Only the exact same block counts. Non-matching positions stay in visited, so
                // they are not checked again.
                if (!level.m_8055_(immutable).m_60713_(block)) {
                    continue;
                }
                found.add(immutable);
                queue.add(immutable);
            }
        }

        // Squared distance puts the nearest blocks first, so a durability stop leaves the farthest
        // ones standing.
        found.sort(Comparator.comparingDouble(p -> p.m_123331_(origin)));
        return found;
    }

    private VeinmineHandler() {}
}
