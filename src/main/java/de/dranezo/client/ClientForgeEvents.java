/*
 * Client-side Forge event handlers that turn local input into server packets and draw client-only
 * visuals. At the end of each client tick, a veinmine packet goes out only when the key's state
 * differs from veinmineWasDown, and queued toggle presses flip PlayerListHud.visible. Logging out
 * resets that flag and clears PlayerStatusCache, so the next session starts fresh. On container,
 * shulker box and inventory screens, the sort key or a SortButton click sends a SortPacket
 * carrying a player-inventory flag. While a BuildingWandItem is held, the block highlight outlines
 * each position that BuildingWandItem.computeTargets returns.
 */
package de.dranezo.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import de.dranezo.client.hud.PlayerListHud;
import de.dranezo.client.hud.PlayerStatusCache;
import de.dranezo.client.keys.ModKeys;
import de.dranezo.feature.building.BuildingWandItem;
import de.dranezo.network.ModNetwork;
import de.dranezo.network.SortPacket;
import de.dranezo.network.VeinmineKeyPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = "dranezo", value = Dist.CLIENT)
public final class ClientForgeEvents {

    /**
     * The last veinmine state sent to the server. It starts false, so the first tick with the key
     * down sends true.
     */
    private static boolean veinmineWasDown = false;

    // --- Key handling ----------------------------------------------------

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick handlers fire at both phases; returning on anything but END makes the work run once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Returns early while either is null. veinmineWasDown then keeps its last value until a
        // tick gets past this check.
        if (mc.f_91074_ == null || mc.m_91403_() == null) return;

        // The veinmine key state is polled and sent to the server only when it changes.
        boolean down = ModKeys.VEINMINE.m_90857_();
        // Edge detection: holding the key for 40 ticks sends one true packet on the first tick and
        // one false packet on release, not 40 packets.
        if (down != veinmineWasDown) {
            veinmineWasDown = down;
            ModNetwork.CHANNEL.sendToServer(new VeinmineKeyPacket(down));
        }

        // Each press of the key toggles the player list overlay.
        while (ModKeys.TOGGLE_PLAYER_LIST.m_90859_()) {
            // Two presses counted in the same tick flip the flag twice and leave it as it was.
            PlayerListHud.visible = !PlayerListHud.visible;
        }
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Without this reset, a new connection could begin with the key treated as held and never
        // send the initial true, because the state would not appear to change.
        veinmineWasDown = false;
        PlayerStatusCache.clear();
    }

    // --- Sort keybind inside/next to containers ---------------------------

    private static boolean isSortable(Screen screen) {
        // Only these three screen types get the sort key and sort buttons; every other
        // AbstractContainerScreen subclass is left alone by both handlers.
        return screen instanceof ContainerScreen
                || screen instanceof ShulkerBoxScreen
                || screen instanceof InventoryScreen;
    }

    @SubscribeEvent
    public static void onScreenKey(ScreenEvent.KeyPressed.Pre event) {
        // The pattern binds screen for the rest of the method; non-container screens return before
        // any field checks.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen) || !isSortable(screen)) {
            return;
        }
        // Don't hijack typing into a focused text field, nor into the shown recipe book's search
        // field (the book, not the field, is the screen's focused child).
        if (screen.m_7222_() instanceof EditBox) return;
        // The search field is private, so it is read by reflection. The && order skips that read
        // unless the first condition holds.
        if (screen.m_7222_() instanceof RecipeBookComponent book && book.m_100385_()
                && ObfuscationReflectionHelper.<EditBox, RecipeBookComponent>getPrivateValue(
                        RecipeBookComponent.class, book, "f_100281_").m_93696_()) return;
        // Any other key falls through here untouched, so the screen handles it as usual.
        if (!ModKeys.SORT.isActiveAndMatches(InputConstants.m_84827_(event.getKeyCode(), event.getScanCode()))) {
            return;
        }
        // Sort the player inventory in the inventory screen or when a player
        // inventory slot is hovered; otherwise sort the container.
        boolean playerInv = screen instanceof InventoryScreen;
        // In a chest screen, for example, hovering a hotbar slot sorts the player inventory
        // instead of the chest.
        Slot hovered = screen.getSlotUnderMouse();
        if (hovered != null && Minecraft.m_91087_().f_91074_ != null
                && hovered.f_40218_ == Minecraft.m_91087_().f_91074_.m_150109_()) {
            playerInv = true;
        }
        ModNetwork.CHANNEL.sendToServer(new SortPacket(playerInv));
        // Canceling keeps the screen's own key handling from also acting on this press.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen) || !isSortable(screen)) {
            return;
        }
        // Sort buttons for the container and the player inventory; the plain
        // inventory screen only gets the player inventory one.
        if (!(screen instanceof InventoryScreen)) {
            event.addListener(new SortButton(screen, false));
        }
        // The click and the sort key send the same packet, so both buttons follow the same
        // server-side path.
        event.addListener(new SortButton(screen, true));
    }

    /** A small sort button that places itself relative to its screen. */
    private static class SortButton extends Button {
        /**
         * Kept so the button can recompute its position each frame from the screen's current left,
         * top and size.
         */
        private final AbstractContainerScreen<?> screen;
        private final boolean playerInv;

        SortButton(AbstractContainerScreen<?> screen, boolean playerInv) {
            // The click lambda captures the constructor's playerInv argument, so each button
            // always sends the flag it was built with.
            super(Button.m_253074_(Component.m_237113_("⇅"), btn ->
                    ModNetwork.CHANNEL.sendToServer(new SortPacket(playerInv)))
                    .m_253046_(10, 10));
            this.screen = screen;
            this.playerInv = playerInv;
            m_257544_(Tooltip.m_257550_(Component.m_237115_(playerInv
                    ? "button.dranezo.sort_inventory"
                    : "button.dranezo.sort_container")));
        }

        @Override
        public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // The position is recomputed every frame from the screen's current layout.
            m_252865_(screen.getGuiLeft() + screen.getXSize() - 17);
            // For a screen 166 tall, the player-inventory button uses offset 166 - 94 = 72 and
            // sits at top + 70. The container button uses offset 6 and sits at top + 4.
            // InventoryScreen forces 69 for its single button.
            int labelY = playerInv ? screen.getYSize() - 94 : 6;
            if (screen instanceof InventoryScreen) labelY = 69;
            // Level with the section's title label.
            m_253211_(screen.getGuiTop() + labelY - 2);
            super.m_87963_(g, mouseX, mouseY, partialTick);
        }
    }

    // --- Building Wand preview outlines ----------------------------------

    @SubscribeEvent
    public static void onBlockHighlight(RenderHighlightEvent.Block event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        ItemStack held = mc.f_91074_.m_21205_();
        if (!(held.m_41720_() instanceof BuildingWandItem)) return;

        // Recomputed on every frame the highlight is drawn, from the current hit and the held
        // wand's radius.
        List<BlockPos> targets = BuildingWandItem.computeTargets(mc.f_91073_,
                event.getTarget().m_82425_(), event.getTarget().m_82434_(),
                BuildingWandItem.getRadius(held));
        // Boxes are shifted into camera-relative space before drawing.
        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        VertexConsumer lines = event.getMultiBufferSource().m_6299_(RenderType.m_110504_());
        // The event is never canceled, so the normal block outline is still drawn alongside these
        // boxes.
        for (BlockPos pos : targets) {
            AABB box = new AABB(pos).m_82400_(0.02).m_82386_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
            LevelRenderer.m_109646_(pose, lines, box, 0.35f, 0.9f, 1.0f, 0.8f);
        }
    }

    private ClientForgeEvents() {}
}
