/*
 * Player-list overlay tests on an integrated server with two players, Zed added first and Amy
 * second. Helpers tick the server, advance to the next tick count divisible by 20 (where the tests
 * read a fresh status packet), and call move on a player. Rendering goes into a fresh GuiGraphics,
 * from which the drawn strings and their colours are read back. reset shows the overlay and clears
 * two option flags before each test. Tests change shared players and config and restore what the
 * later tests depend on.
 */
package de.dranezo.client.hud;

import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class PlayerListHudTest {
    static final Minecraft MC = Minecraft.m_91087_();
    static StandInHost host;
    static IntegratedServer server;
    static ServerPlayer zed, amy;

    @BeforeAll
    static void boot() {
        host = StandInHost.boot();
        server = host.server();
        zed = server.addPlayer("Zed"); // the host (client side), sorts after Amy by name
        amy = server.addPlayer("Amy");
    }

    @BeforeEach
    void reset() {
        // The static visible flag and both option fields persist across tests, so each test begins
        // with the overlay shown and both flags false.
        PlayerListHud.visible = true;
        MC.f_91066_.f_92062_ = MC.f_91066_.f_92063_ = false;
    }

    static void tick(int n) { for (int i = 0; i < n; i++) server.tick(); }
    /**
     * Always ticks at least once, then stops on a multiple of 20. From tick 37 it runs 3 ticks to
     * 40; from 40 it runs 20 ticks to 60.
     */
    static void toPacket() { do server.tick(); while (server.m_129921_() % 20 != 0); }
    static void move(ServerPlayer p) { p.m_6034_(p.m_20185_() + 1, p.m_20186_(), p.m_20189_()); }

    static GuiGraphics render() {
        GuiGraphics g = new GuiGraphics();
        MC.renderGui(g);
        return g;
    }

    static List<String> drawn() { return render().strings().stream().map(t -> t.text().getString()).toList(); }

    /**
     * string picks a drawn line, part picks a sibling of its component, and the first style on
     * that sibling is returned. The tests read parts 0 and 3 of the status rows.
     */
    static ChatFormatting colour(GuiGraphics g, int string, int part) {
        return ((MutableComponent) ((MutableComponent) g.strings().get(string).text()).siblings().get(part)).styles().get(0);
    }

    /**
     * A plain text replacement: if the file already holds the requested value, nothing changes.
     * Either way the config is reloaded.
     */
    static void playerList(boolean on) throws Exception {
        Path f = Path.of("run", "config", "dranezo-common.toml");
        Files.writeString(f, Files.readString(f).replace("playerList = " + !on, "playerList = " + on));
        host.reloadConfig();
    }

    @Test
    void statusPacketReachesTheOverlayHostFirst() {
        move(zed);
        move(amy);
        amy.m_21153_(6); // exactly 30% of 20
        // The latencies sit on either side of two boundaries. 149 and 150 give GREEN and YELLOW;
        // 299 and 300 give YELLOW and RED. So each boundary value takes the worse colour.
        MC.m_91403_().getPlayerInfo(zed.m_20148_()).setLatency(149);
        MC.m_91403_().getPlayerInfo(amy.m_20148_()).setLatency(150);
        toPacket();
        GuiGraphics g = render();
        // The header counts the players. The host's starred row comes first, and each player has a
        // name line followed by a status line.
        assertEquals(List.of("Players (2)", "★ Zed", "❤20 Overworld 149ms", "Amy", "❤6 Overworld 150ms"),
                g.strings().stream().map(t -> t.text().getString()).toList());
        assertTrue(g.strings().get(1).y() < g.strings().get(3).y());
        // One blit per player row is expected.
        assertEquals(2, g.blits().size());
        assertEquals(List.of(RED, GREEN, DARK_RED, YELLOW), List.of(colour(g, 2, 0), colour(g, 2, 3), colour(g, 4, 0), colour(g, 4, 3)));
        MC.m_91403_().getPlayerInfo(zed.m_20148_()).setLatency(299);
        MC.m_91403_().getPlayerInfo(amy.m_20148_()).setLatency(300);
        g = render();
        assertEquals(List.of(YELLOW, RED), List.of(colour(g, 2, 3), colour(g, 4, 3)));
        // Resets the value set above to 20 so later tests start from it.
        amy.m_21153_(20);
    }

    @Test
    void afkAfter1200StillTicksAndMovingResets() {
        while (server.m_129921_() % 20 != 19) server.tick();
        // The loop above stops one tick before a multiple of 20, so the tick after this move is
        // packet tick P.
        move(amy);
        server.tick(); // packet tick P: Amy still from here
        move(zed);
        tick(1200); // Zed still from P+1; packet at P+1200
        // At the packet sent at P+1200, Amy has been still for 1200 ticks and shows AFK. Zed,
        // still only since P+1, has 1199 ticks and does not. That places the threshold at exactly
        // 1200.
        List<String> rows = drawn();
        assertTrue(rows.contains("Amy AFK"), rows.toString());
        assertTrue(rows.contains("★ Zed"), rows.toString());
        amy.m_7678_(amy.m_20185_(), amy.m_20186_(), amy.m_20189_(), amy.m_146908_() + 90, 0); // turning alone
        // Turning alone must clear AFK by the next packet.
        toPacket();
        assertTrue(drawn().contains("Amy"));
    }

    @Test
    void logoutDropsTrackingAndClearsCache() {
        // Packets come every 20 ticks, so 1220 still ticks guarantee a packet sent after 1200 or
        // more still ticks.
        tick(1220);
        assertTrue(PlayerStatusCache.get(amy.m_20148_()).afk());
        ServerPlayer old = amy;
        server.removePlayer(old);
        // The new Amy has the old one's exact position and rotation, so her not being AFK shows
        // that tracking ended at logout and was not kept by position.
        amy = server.addPlayer("Amy"); // back on the very spot she left
        amy.m_7678_(old.m_20185_(), old.m_20186_(), old.m_20189_(), old.m_146908_(), old.m_146909_());
        toPacket();
        assertFalse(PlayerStatusCache.get(amy.m_20148_()).afk());
        // The client logout event must empty the cache, including the host's own entry.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertNull(PlayerStatusCache.get(zed.m_20148_()));
    }

    @Test
    void hidingRules() throws Exception {
        // Five lines: the header, plus a name and a status line for each of the two players.
        assertEquals(5, drawn().size());
        MC.f_91066_.f_92062_ = true;
        assertEquals(List.of(), drawn());
        MC.f_91066_.f_92062_ = false;
        MC.f_91066_.f_92063_ = true;
        assertEquals(List.of(), drawn());
        MC.f_91066_.f_92063_ = false;
        // The results are asserted only after the setting is back on and Amy has been re-added, so
        // shared state is restored even if an assertion fails.
        playerList(false);
        List<String> off = drawn();
        playerList(true);
        assertEquals(List.of(), off);
        server.removePlayer(amy);
        // With one player the overlay draws nothing. Once the server is published it draws three
        // lines: header, name and status.
        List<String> alone = drawn();
        server.setPublished(true);
        List<String> lan = drawn();
        server.setPublished(false);
        amy = server.addPlayer("Amy");
        assertEquals(List.of(), alone);
        assertEquals(3, lan.size());
    }

    @Test
    void jTogglesOncePerPress() {
        MC.pressKey(GLFW.GLFW_KEY_J);
        // Presses are handled on a tick, and a second tick with no new press must not toggle
        // again.
        MC.tick();
        MC.tick();
        assertFalse(PlayerListHud.visible);
        assertEquals(List.of(), drawn());
        MC.pressKey(GLFW.GLFW_KEY_J);
        MC.pressKey(GLFW.GLFW_KEY_J); // two presses in one tick: off, on, off
        MC.tick();
        assertFalse(PlayerListHud.visible);
        MC.tick();
        assertFalse(PlayerListHud.visible);
        // Three presses in one tick toggle three times, turning the overlay from off to on.
        for (int i = 0; i < 3; i++) MC.pressKey(GLFW.GLFW_KEY_J);
        MC.tick();
        assertTrue(PlayerListHud.visible);
        MC.tick();
        assertTrue(PlayerListHud.visible);
    }
}
