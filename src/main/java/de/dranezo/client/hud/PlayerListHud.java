/*
 * Draws a boxed list of the online players in the top-left corner of the HUD as a Forge overlay.
 * On each render call it takes the client connection's player list and orders it by host status
 * from PlayerStatusCache. It then builds a name component and an info component per player with
 * nameOf and infoOf. All components are measured first to size the box, and the same components
 * are then drawn row by row. Players with no cache entry still get a row, styled only by game mode
 * and showing just their ping.
 */
package de.dranezo.client.hud;

import de.dranezo.config.ModConfig;
import de.dranezo.network.PlayerStatusPacket;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.PlayerFaceRenderer;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Compact player list: head icon + name + health + dimension + ping.
 * Only renders when the list actually shows something (more than the player alone in a private
 * world). Toggle on/off via a config option and the {@link #visible} flag.
 */
public final class PlayerListHud implements IGuiOverlay {

    /**
     * Shared single instance; the constructor is private, so any registration has to use this
     * object.
     */
    public static final PlayerListHud INSTANCE = new PlayerListHud();

    /**
     * Static and mutable. render draws nothing while this is false, and the config option must
     * also be on.
     */
    public static boolean visible = true;

    /**
     * Height in pixels of the title and of each row. It is also the horizontal offset of the name
     * past the left padding, which leaves room for the 8-pixel face.
     */
    private static final int ROW = 11;
    private static final int PAD = 3;

    private PlayerListHud() {}

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth,
                       int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns early when either switch is off, when the two option flags checked here are set,
        // or when there is no local player or connection. The code below therefore never checks
        // these for null.
        if (!visible || !ModConfig.PLAYER_HUD_ENABLED.get() || mc.f_91066_.f_92062_
                || mc.f_91066_.f_92063_ || mc.f_91074_ == null || mc.m_91403_() == null) {
            return;
        }
        // True only when the client runs its own singleplayer server and m_6992_ on it returns
        // false; in that case a list of one is just the local player.
        boolean privateWorld = mc.m_91091_()
                && mc.m_91092_() != null && !mc.m_91092_().m_6992_();
        // Copied because the sort below reorders the list in place.
        List<PlayerInfo> infos = new ArrayList<>(mc.m_91403_().m_246170_());
        if (privateWorld && infos.size() <= 1) {
            return; // alone: no clutter on screen
        }

        Font font = mc.f_91062_;
        // Host first, then alphabetical
        infos.sort(Comparator
                .comparing((PlayerInfo p) -> {
                    // The key is false only for players whose cached entry says host, and false
                    // sorts before true, so a missing entry counts as not host. Example: host
                    // "zed" with "Bob" and "alice" gives zed, alice, Bob after the
                    // case-insensitive tiebreak.
                    PlayerStatusPacket.Entry s = PlayerStatusCache.get(p.m_105312_().getId());
                    return s == null || !s.host();
                })
                .thenComparing(p -> p.m_105312_().getName(), String.CASE_INSENSITIVE_ORDER));

        // Each component is built once, so the widths measured here match what is drawn below.
        List<Component[]> rows = new ArrayList<>();
        int nameWidth = 0;
        int infoWidth = 0;
        for (PlayerInfo info : infos) {
            Component name = nameOf(info);
            Component extra = infoOf(info);
            rows.add(new Component[] {name, extra});
            nameWidth = Math.max(nameWidth, font.m_92852_(name));
            infoWidth = Math.max(infoWidth, font.m_92852_(extra));
        }

        Component title = Component.m_237110_("hud.dranezo.players", infos.size())
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD);
        // The 10 and 8 reserve the face column and a gap between name and info. Example: title 60,
        // widest name 50 and widest info 70 give max(60, 138) + 6 = 144 pixels.
        int width = Math.max(font.m_92852_(title), 10 + nameWidth + 8 + infoWidth) + PAD * 2;
        // One title row, one row per player, plus padding: three players give 11 + 33 + 6 = 50
        // pixels.
        int height = ROW + rows.size() * ROW + PAD * 2;

        int x = 4;
        int y = 4;
        graphics.m_280509_(x, y, x + width, y + height, 0x90000000);
        // A one-pixel accent line along the top edge, drawn over the background and before the
        // text.
        graphics.m_280509_(x, y, x + width, y + 1, 0xFF5FBF6A);
        graphics.m_280614_(font, title, x + PAD, y + PAD + 1, 0xFFFFFF, true);

        int rowY = y + PAD + ROW + 1;
        for (int i = 0; i < infos.size(); i++) {
            PlayerInfo info = infos.get(i);
            // infos and rows share indices because both were filled in the same sorted order.
            PlayerFaceRenderer.m_280354_(graphics, info.m_105337_(), x + PAD, rowY, 8);
            graphics.m_280614_(font, rows.get(i)[0], x + PAD + ROW, rowY, 0xFFFFFF, true);
            // Right-aligned: the left edge is the box's right edge minus the padding and the
            // text's own width.
            graphics.m_280614_(font, rows.get(i)[1],
                    x + width - PAD - font.m_92852_(rows.get(i)[1]), rowY, 0xFFFFFF, true);
            rowY += ROW;
        }
    }

    /**
     * Spectator styling is checked before AFK, so an AFK spectator stays gray italic. Host adds a
     * yellow star prefix, AFK a dark gray suffix and creative mode an aqua " [K]", so an AFK host
     * in creative reads "★ name AFK [K]".
     */
    private static Component nameOf(PlayerInfo info) {
        PlayerStatusPacket.Entry status = PlayerStatusCache.get(info.m_105312_().getId());
        MutableComponent name = Component.m_237113_(info.m_105312_().getName());
        if (info.m_105325_() == GameType.SPECTATOR) {
            name.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC);
        } else if (status != null && status.afk()) {
            name.m_130940_(ChatFormatting.GRAY);
        } else {
            name.m_130940_(ChatFormatting.WHITE);
        }
        MutableComponent line = Component.m_237119_();
        if (status != null && status.host()) {
            line.m_7220_(Component.m_237113_("★ ").m_130940_(ChatFormatting.YELLOW));
        }
        line.m_7220_(name);
        if (status != null && status.afk()) {
            line.m_7220_(Component.m_237113_(" AFK").m_130940_(ChatFormatting.DARK_GRAY));
        }
        if (info.m_105325_() == GameType.CREATIVE) {
            line.m_7220_(Component.m_237113_(" [K]").m_130940_(ChatFormatting.AQUA));
        }
        return line;
    }

    private static Component infoOf(PlayerInfo info) {
        MutableComponent extra = Component.m_237119_();
        PlayerStatusPacket.Entry status = PlayerStatusCache.get(info.m_105312_().getId());
        if (status != null) {
            int hp = Mth.m_14167_(status.health());
            // Compares the unrounded health: with a max of 20, any health of 6 or less is dark
            // red.
            ChatFormatting hpColor = status.health() <= status.maxHealth() * 0.3F
                    ? ChatFormatting.DARK_RED : ChatFormatting.RED;
            extra.m_7220_(Component.m_237113_("\u2764" + hp + " ").m_130940_(hpColor));
            extra.m_7220_(dimensionName(status.dimension()));
            extra.m_130946_(" ");
        }
        // Ping is shown even without a cache entry. Below 150 it is green, 150 to 299 yellow, and
        // 300 or more red, so 180 ms shows yellow.
        int ping = info.m_105330_();
        ChatFormatting pingColor = ping < 150 ? ChatFormatting.GREEN
                : ping < 300 ? ChatFormatting.YELLOW : ChatFormatting.RED;
        extra.m_7220_(Component.m_237113_(ping + "ms").m_130940_(pingColor));
        return extra;
    }

    /**
     * The key is hud.dranezo.dim.<namespace>.<path>. The colour switch looks only at the
     * path, so equal paths in different namespaces share a colour.
     */
    private static Component dimensionName(ResourceLocation dim) {
        String key = "hud.dranezo.dim." + dim.m_135827_() + "." + dim.m_135815_();
        ChatFormatting color = switch (dim.m_135815_()) {
            case "the_nether" -> ChatFormatting.DARK_RED;
            case "the_end" -> ChatFormatting.LIGHT_PURPLE;
            case "mistwood" -> ChatFormatting.DARK_AQUA;
            default -> ChatFormatting.GREEN;
        };
        // The path is passed along as fallback text, so a dimension without a translation shows
        // its raw path, for example "mistwood".
        return Component.m_264568_(key, dim.m_135815_()).m_130940_(color);
    }
}
