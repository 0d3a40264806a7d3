/*
 * Checks vein mining: while the grave-accent key is held, mining one block also breaks the
 * connected blocks of the same kind. key presses or releases the key and ticks the client so the
 * state reaches the server. place builds each layout at a fresh spot, and mine breaks the first
 * block and reports each position as '-' for air or '#' for still present. config writes the
 * common TOML and reloads it. reset restores the defaults, releases the key, sets survival mode
 * and gives a fresh pickaxe before each test.
 */
package de.dranezo.feature.veinmine;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class VeinmineTest {
    static final StandInHost HOST = StandInHost.boot();
    /**
     * Uses the client's server-side player when one exists, and otherwise adds one named "Miner".
     */
    static final ServerPlayer P = Minecraft.m_91087_().serverPlayer() != null ? Minecraft.m_91087_().serverPlayer() : HOST.server().addPlayer("Miner");
    /**
     * Six positions one block apart in a straight row along x. The first is mined, and the rest
     * are ordered by distance.
     */
    static final int[][] LINE = {{0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0}, {4, 0, 0}, {5, 0, 0}};
    /**
     * Grows by 20 before each placement, so the first layout starts at x 220 and later layouts
     * never overlap.
     */
    static int nextX = 200;

    static void config(String toml) throws Exception {
        Files.createDirectories(Path.of("run/config"));
        Files.writeString(Path.of("run/config/dranezo-common.toml"), toml);
        // The file has to be written before the reload. An empty string leaves every option at its
        // default.
        HOST.reloadConfig();
    }

    static void key(boolean down) {
        if (down) Minecraft.m_91087_().pressKey(GLFW.GLFW_KEY_GRAVE_ACCENT); else Minecraft.m_91087_().releaseKey(GLFW.GLFW_KEY_GRAVE_ACCENT);
        // The tick lets the client notice the change and send the key state. Pressing without a
        // tick would not reach the server.
        Minecraft.m_91087_().tick();
    }

    static ItemStack hold(ItemStack stack) {
        P.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    // places the block at the offsets (a fresh spot each call); the first is the one mined
    static List<BlockPos> place(Block block, int[]... offsets) {
        BlockPos origin = new BlockPos(nextX += 20, 80, 0);
        List<BlockPos> out = new ArrayList<>();
        for (int[] o : offsets) {
            out.add(origin.m_7918_(o[0], o[1], o[2]));
            P.m_9236_().m_46597_(out.get(out.size() - 1), block.m_49966_());
        }
        return out;
    }

    // mines the first block through the game mode; returns which of the blocks are still there
    static String mine(ServerPlayer player, List<BlockPos> blocks) {
        // Only the first block is broken through the game mode. Any other '-' in the result comes
        // from vein mining.
        player.f_8941_.m_9280_(blocks.get(0));
        StringBuilder s = new StringBuilder();
        for (BlockPos p : blocks) s.append(P.m_9236_().m_8055_(p).m_60795_() ? '-' : '#');
        return s.toString();
    }

    @BeforeEach
    void reset() throws Exception {
        config("");
        key(false);
        P.setGameMode(GameType.SURVIVAL);
        // A fresh pickaxe each time keeps damage from earlier tests out of the wear counts.
        hold(new ItemStack(Items.DIAMOND_PICKAXE));
    }

    @Test
    void heldKeyMinesTheWholeConnectedVein() {
        key(true);
        ItemStack pick = hold(new ItemStack(Items.DIAMOND_PICKAXE));
        // diagonal links included; the iron ore beside it is another block
        List<BlockPos> vein = place(Blocks.COAL_ORE, new int[] {0, 0, 0}, new int[] {1, 0, 0}, new int[] {1, 1, 0},
                new int[] {2, 2, 1}, new int[] {3, 2, 1}, new int[] {4, 3, 2});
        // Iron ore touching the first block must survive, which shows the vein only follows the
        // mined block's type.
        BlockPos iron = vein.get(0).m_7918_(-1, 0, 0);
        P.m_9236_().m_46597_(iron, Blocks.IRON_ORE.m_49966_());
        assertEquals("------", mine(P, vein));
        assertTrue(P.m_9236_().m_8055_(iron).m_60713_(Blocks.IRON_ORE));
        // Six blocks give six damage, because the first block counts as well.
        assertEquals(6, pick.m_41773_(), "every block wears the pickaxe once");
    }

    @Test
    void maxBlocksCountsTheMinedBlockAndTakesTheNearest() throws Exception {
        config("[veinminer]\nmaxBlocks = 3\n");
        key(true);
        // With maxBlocks 3 the mined block plus the two nearest in the row break, leaving the last
        // three standing.
        assertEquals("---###", mine(P, place(Blocks.COAL_ORE, LINE)));
    }

    @Test
    void logsOnlyWhenTreesIsOnAndNoOtherBlocks() throws Exception {
        key(true);
        // Four logs break, including the diagonal step at the top. Stone only loses the block that
        // was mined.
        assertEquals("----", mine(P, place(Blocks.f_49999_, new int[] {0, 0, 0}, new int[] {0, 1, 0}, new int[] {0, 2, 0}, new int[] {1, 3, 0})));
        assertEquals("-##", mine(P, place(Blocks.STONE, new int[] {0, 0, 0}, new int[] {1, 0, 0}, new int[] {0, 1, 0})));
        config("[veinminer]\ntrees = false\n");
        // With trees off only the first log breaks, while ore still mines as a vein.
        assertEquals("-###", mine(P, place(Blocks.f_49999_, new int[] {0, 0, 0}, new int[] {0, 1, 0}, new int[] {0, 2, 0}, new int[] {1, 3, 0})));
        assertEquals("------", mine(P, place(Blocks.COAL_ORE, LINE)));
    }

    @Test
    void oneStatePacketPerPressAndReleaseAndLogoutResets() {
        key(true);
        // The server is forced inactive while the key stays down. The client only sends on a
        // change, so the next key(true) sends nothing.
        VeinmineHandler.setActive(P, false);
        key(true); // still held: no new packet, so the server stays inactive
        assertEquals("-#####", mine(P, place(Blocks.COAL_ORE, LINE)));
        key(false);
        key(true);
        assertEquals("------", mine(P, place(Blocks.COAL_ORE, LINE)));
        key(false);
        // After release, only the mined block breaks.
        assertEquals("-#####", mine(P, place(Blocks.COAL_ORE, LINE)));
        // client logout forgets what was sent: held again on a fresh connection, it is sent again
        key(true);
        VeinmineHandler.setActive(P, false);
        // The logging-out event clears the client's memory of what it sent, so the next key(true)
        // sends the state again.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        key(true);
        assertEquals("------", mine(P, place(Blocks.COAL_ORE, LINE)));
        // server logout forgets the player's state
        ServerPlayer other = HOST.server().addPlayer("VeinOther");
        VeinmineHandler.setActive(other, true);
        HOST.server().removePlayer(other);
        other = HOST.server().addPlayer("VeinOther");
        other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_PICKAXE));
        // The player was removed and re-added, so the new player starts inactive and only the
        // first block breaks.
        assertEquals("-#####", mine(other, place(Blocks.COAL_ORE, LINE)));
    }

    @Test
    void stopsBeforeTheToolBreaksAndNeedsTheRightTool() {
        key(true);
        int[][] vein = {{0, 0, 0}, {-1, -1, -1}, {1, 0, 0}, {2, 0, 0}};
        ItemStack pick = hold(new ItemStack(Items.DIAMOND_PICKAXE));
        // Damage is set to the maximum minus 2. Mining the first block uses one of the two
        // remaining uses, and (1,0,0) at distance 1 is nearer than the diagonal (-1,-1,-1) at
        // about 1.73, so it takes the last use before the vein stops.
        pick.setDamageValue(pick.m_41776_() - 2);
        // one use spent on the nearest block, then the vein stops
        assertEquals("-#-#", mine(P, place(Blocks.COAL_ORE, vein)));
        P.setGameMode(GameType.CREATIVE);
        hold(new ItemStack(Items.DIAMOND_PICKAXE)).setDamageValue(pick.m_41776_() - 2);
        // In creative mode the same worn pickaxe mines all four blocks, and so does an empty hand.
        assertEquals("----", mine(P, place(Blocks.COAL_ORE, vein)));
        hold(ItemStack.f_41583_);
        assertEquals("----", mine(P, place(Blocks.COAL_ORE, vein)));
        P.setGameMode(GameType.SURVIVAL);
        // In survival an empty hand is not the right tool, so only the mined block goes.
        assertEquals("-###", mine(P, place(Blocks.COAL_ORE, vein)));
    }
}
