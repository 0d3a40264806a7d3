// Stand-in for the game: the client singleton (level, local player, screen, HUD overlays, boss bars, client tick) joined to the in-JVM server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    /**
     * Fixed size; the game takes the GUI size from the window, scaled by the GUI scale setting.
     */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable public ClientLevel f_91073_;
    @Nullable public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    @Nullable public Screen f_91080_;
    private final ParticleEngine particleEngine = new ParticleEngine();
    private final ForgeGui gui = new ForgeGui();
    private final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();
    private final Set<BossEvent> bossBars = new LinkedHashSet<>();
    @Nullable private IntegratedServer server;
    @Nullable private ClientPacketListener connection;
    @Nullable private ServerPlayer serverPlayer;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void setServer(IntegratedServer server) { this.server = server; }
    public ParticleEngine particleEngine() { return particleEngine; }
    public Map<ResourceLocation, IGuiOverlay> overlays() { return overlays; }
    @Nullable public ServerPlayer serverPlayer() { return serverPlayer; }
    public Set<BossEvent> bossBars() { return bossBars; }

    public void joinAs(ServerPlayer sp) {
        serverPlayer = sp;
        connection = new ClientPacketListener(sp.f_8924_);
        enter(sp);
    }

    private void enter(ServerPlayer sp) {
        f_91073_ = new ClientLevel((ServerLevel) sp.m_9236_());
        f_91074_ = new LocalPlayer(f_91073_, sp.m_36316_());
        f_91074_.follow(sp);
    }

    public void disconnect() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        m_91152_(null);
        f_91073_ = null;
        f_91074_ = null;
        bossBars.clear();
        connection = null;
        serverPlayer = null;
    }

    @Nullable public ClientPacketListener m_91403_() { return f_91074_ == null ? null : connection; }
    public boolean m_91091_() { return server != null; }
    @Nullable public IntegratedServer m_91092_() { return server; }
    public boolean m_91104_() { return m_91091_() && f_91080_ != null && f_91080_.isPauseScreen() && !server.m_6992_(); }

    /**
     * A null screen just clears here, and no Opening or Closing event is posted; the game shows
     * the title screen when there is no level, or the death screen for a dead player.
     */
    public void m_91152_(@Nullable Screen screen) {
        if (f_91080_ != null && f_91080_ != screen) f_91080_.removed();
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }

    public void tick() {
        if (serverPlayer != null && serverPlayer.m_9236_().m_46472_() != f_91073_.m_46472_()) enter(serverPlayer);
        if (serverPlayer != null) f_91074_.follow(serverPlayer);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (!m_91104_()) {
            if (f_91073_ != null) {
                f_91073_.tick();
                f_91073_.animateTick(f_91074_.m_20183_());
            }
            particleEngine.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void renderGui(GuiGraphics g) {
        // Overlays get partial tick 0 and the screen gets mouse 0,0; the game passes the frame's
        // actual values.
        for (IGuiOverlay overlay : overlays.values()) overlay.render(gui, g, 0f, GUI_WIDTH, GUI_HEIGHT);
        if (f_91080_ != null) f_91080_.m_88315_(g, 0, 0, 0f);
    }

    public void pressKey(int keyCode) {
        Screen screen = f_91080_;
        if (screen != null) {
            // No KeyPressed.Post event follows when the screen declines the key, unlike the game's
            // keyboard handler.
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, keyCode, 0, 0))) screen.keyPressed(keyCode, 0, 0);
            return;
        }
        InputConstants.Key key = InputConstants.m_84827_(keyCode, 0);
        for (KeyMapping mapping : f_91066_.keyMappings) if (mapping.getKey() == key) mapping.press();
    }

    public void releaseKey(int keyCode) {
        InputConstants.Key key = InputConstants.m_84827_(keyCode, 0);
        for (KeyMapping mapping : f_91066_.keyMappings) if (mapping.getKey() == key) mapping.m_7249_(false);
    }
}
