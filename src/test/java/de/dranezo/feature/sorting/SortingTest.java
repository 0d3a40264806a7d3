/*
 * Checks that the sort key and the sort buttons reorder item stacks on the server side of a
 * container screen. Checks that they leave other screens, focused text fields and non-main
 * inventory slots alone. One player, level, chest block and inventory are created once and shared
 * by every test. Because of that, reset closes any screen and empties the 41 inventory and 27
 * chest slots before each test. dump turns a slot range into a short string such as "64dirt
 * 5dirt*", so the expected layouts are compared as plain strings.
 */
package de.dranezo.feature.sorting;

import static org.junit.jupiter.api.Assertions.*;

import de.dranezo.network.ModNetwork;
import de.dranezo.network.SortPacket;
import de.dranezo.registry.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class SortingTest {
    /**
     * The block placed here in boot is the one whose block entity serves as the chest and as the
     * menu provider in openChest.
     */
    static final BlockPos POS = new BlockPos(3, 70, 3);
    static final ItemLike DIRT = Blocks.f_50493_;
    static Minecraft mc = Minecraft.m_91087_();
    static ServerPlayer player;
    static Level level;
    static Container chest, inv;

    @BeforeAll
    static void boot() {
        // These fields are set once for the whole class, so any state a test leaves in them must
        // be cleared by reset.
        player = StandInHost.boot().server().addPlayer("Host");
        level = player.m_9236_();
        level.m_46597_(POS, Blocks.f_50087_.m_49966_());
        chest = ((ChestBlockEntity) level.m_7702_(POS)).items();
        inv = player.m_150109_();
    }

    @BeforeEach
    void reset() {
        // The container screen is closed before the current screen is cleared, so the next test
        // starts with no open menu.
        if (mc.f_91080_ instanceof AbstractContainerScreen<?> s) s.onClose();
        mc.m_91152_(null);
        // Indices 0 to 40 cover every player slot that fillPlayer writes, and 27 covers all of the
        // chest's slots.
        for (int i = 0; i < 41; i++) inv.m_6836_(i, ItemStack.f_41583_);
        for (int i = 0; i < 27; i++) chest.m_6836_(i, ItemStack.f_41583_);
    }

    static AbstractContainerScreen<?> openChest() {
        // The screen is read straight after the call, so this relies on the open request reaching
        // the client before openScreen returns.
        NetworkHooks.openScreen(player, (MenuProvider) level.m_7702_(POS), buf -> {});
        return (AbstractContainerScreen<?>) mc.f_91080_;
    }

    static void put(Container c, int slot, ItemLike item, int n) { c.m_6836_(slot, new ItemStack(item, n)); }

    /**
     * Reads the half-open range [from, to). An empty slot is written as "-". Any other slot is
     * written as its count followed by the registry path, plus "*" when the stack has a tag, so
     * five tagged dirt gives "5dirt*".
     */
    static String dump(Container c, int from, int to) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < to; i++) {
            ItemStack s = c.m_8020_(i);
            b.append(s.m_41619_() ? "-" : s.m_41613_() + BuiltInRegistries.f_257033_.getKey(s.m_41720_()).m_135815_() + (s.m_41782_() ? "*" : "")).append(' ');
        }
        return b.toString().trim();
    }

    static void fillPlayer() {
        put(inv, 9, DIRT, 5);
        // The tag keeps this stack from merging with the plain dirt, so it stays a separate
        // "5dirt*" after sorting.
        inv.m_8020_(9).m_41784_().m_128405_("x", 1);
        put(inv, 10, ModItems.ROOT_SEED.get(), 3);
        put(inv, 11, DIRT, 60);
        put(inv, 35, DIRT, 10);
        // Slots 0 and 40 lie outside the 9 to 35 range that PLAYER_SORTED and the assertions
        // check, so they show whether a sort stays within the main slots.
        put(inv, 0, DIRT, 7);
        put(inv, 40, DIRT, 2);
    }

    /**
     * Slots 9 to 13 after a sort. The plain dirt in slots 11 and 35 (60 + 10 = 70) becomes 64 and
     * 6, the tagged 5 stays apart, the seeds follow, and slot 13 is empty.
     */
    static final String PLAYER_SORTED = "64dirt 6dirt 5dirt* 3root_seed -";

    static List<Button> buttons(Screen s) {
        return s.children().stream().filter(c -> c instanceof Button).map(c -> (Button) c).toList();
    }

    static String tip(Button b) { return b.getTooltip().getMessage().getString(); }

    static String text(String key) {
        // A missing translation comes back as the key itself, and the assertion catches that case.
        String s = Component.m_237115_(key).getString();
        assertNotEquals(key, s);
        return s;
    }

    @Test
    void sortKeyInChestScreenSortsTheChestOnTheServer() {
        put(chest, 0, ModItems.HEART_OF_THE_GROVE.get(), 10);
        put(chest, 1, DIRT, 40);
        put(chest, 3, ModItems.HEART_OF_THE_GROVE.get(), 10);
        put(chest, 5, DIRT, 40);
        put(chest, 26, DIRT, 1);
        AbstractContainerScreen<?> screen = openChest();
        mc.pressKey(GLFW.GLFW_KEY_R);
        // Chest dirt totals 40 + 40 + 1 = 81 and splits into 64 and 17. The two stacks of 10
        // hearts total 20 and are expected as 16 and 4. Slots 5 and 26 must end up empty.
        assertEquals("64dirt 17dirt 16heart_of_the_grove 4heart_of_the_grove - - -", dump(chest, 0, 6) + " " + dump(chest, 26, 27));
        // Reads the client's own menu copy, so the server's reorder must have been synced back.
        assertEquals(64, screen.getMenu().f_38839_.get(0).m_7993_().m_41613_(), "client copy updated");
        // The key is consumed by sorting rather than also being handled by the screen.
        assertTrue(screen.receivedKeys().isEmpty(), "key not passed on to the screen");
    }

    @Test
    void playerInventorySortTouchesOnlyMainSlots() {
        put(chest, 2, DIRT, 1);
        fillPlayer();
        AbstractContainerScreen<?> screen = openChest();
        // Menu slot 27 is the first slot after the chest's 27 slots, so hovering it aims the key
        // at the player inventory instead of the chest.
        screen.setHoveredSlot(screen.getMenu().f_38839_.get(27));
        mc.pressKey(GLFW.GLFW_KEY_R);
        assertEquals(PLAYER_SORTED, dump(inv, 9, 14));
        // Slot 35 was emptied by the merge, slots 0 and 40 keep their dirt, and chest slot 2 still
        // holds its single dirt.
        assertEquals("- 7dirt 2dirt - - 1dirt", dump(inv, 35, 36) + " " + dump(inv, 0, 1) + " " + dump(inv, 40, 41) + " " + dump(chest, 0, 3));

        reset();
        fillPlayer();
        InventoryScreen screen2 = new InventoryScreen(mc.f_91074_);
        mc.m_91152_(screen2);
        RecipeBookComponent book = (RecipeBookComponent) screen2.m_7222_();
        book.m_100384_();
        // While the search field has focus, R is typed into it instead of sorting. After the
        // second m_100384_ call on the book, the same key sorts.
        book.clickSearchField();
        mc.pressKey(GLFW.GLFW_KEY_R);
        assertEquals(List.of(GLFW.GLFW_KEY_R), screen2.receivedKeys(), "typed into the recipe search");
        assertNotEquals(PLAYER_SORTED, dump(inv, 9, 14));
        book.m_100384_();
        mc.pressKey(GLFW.GLFW_KEY_R);
        assertEquals(PLAYER_SORTED, dump(inv, 9, 14));
    }

    @Test
    void otherMenusScreensAndTypingAreLeftAlone() {
        // Slots 1 to 3 of the container behind slot 1 of the player's own menu receive stacks that
        // a sort would merge or reorder.
        Container crafting = player.f_36095_.f_38839_.get(1).f_40218_;
        put(crafting, 1, DIRT, 10);
        put(crafting, 2, ModItems.ROOT_SEED.get(), 5);
        put(crafting, 3, DIRT, 10);
        // The packet is sent directly while the player's own menu is open, and the server must
        // leave that menu's slots as they were.
        ModNetwork.CHANNEL.sendToServer(new SortPacket(false));
        assertEquals("10dirt 5root_seed 10dirt", dump(crafting, 1, 4), "inventory menu is not a sortable container");

        put(chest, 0, DIRT, 10);
        put(chest, 1, DIRT, 10);
        AbstractContainerScreen<?> screen = openChest();
        EditBox box = new EditBox(mc.f_91062_, 0, 0, 80, 12, Component.m_237119_());
        screen.addListener(box);
        // A focused edit box takes the key, so no sort happens and the screen records the R.
        screen.setFocused(box);
        mc.pressKey(GLFW.GLFW_KEY_R);
        assertEquals(List.of(GLFW.GLFW_KEY_R), screen.receivedKeys());

        // An anonymous screen subclass over the same chest menu gets no buttons and no key
        // handling.
        Screen other = new AbstractContainerScreen<ChestMenu>((ChestMenu) screen.getMenu(), mc.f_91074_.m_150109_(), Component.m_237119_()) {};
        mc.m_91152_(other);
        mc.pressKey(GLFW.GLFW_KEY_R);
        assertEquals(List.of(GLFW.GLFW_KEY_R), other.receivedKeys());
        assertTrue(buttons(other).isEmpty());
        assertEquals("10dirt 10dirt", dump(chest, 0, 2));
    }

    @Test
    void sortButtonsKeepTheirSidesAndPlaceThemselves() {
        put(chest, 0, DIRT, 10);
        put(chest, 1, DIRT, 10);
        fillPlayer();
        AbstractContainerScreen<?> screen = openChest();
        List<Button> b = buttons(screen);
        assertEquals(2, b.size());
        assertEquals(text("button.dranezo.sort_container"), tip(b.get(0)));
        assertEquals(text("button.dranezo.sort_inventory"), tip(b.get(1)));
        mc.renderGui(new GuiGraphics());
        // Both buttons sit at guiLeft + 159. The container button is at guiTop + 4, and the
        // inventory button is at guiTop + 168 - 94 - 2, which is guiTop + 72.
        int x = screen.getGuiLeft() + 176 - 17, top = screen.getGuiTop();
        assertEquals(List.of(x, top + 4, x, top + 168 - 94 - 2), List.of(b.get(0).getX(), b.get(0).getY(), b.get(1).getX(), b.get(1).getY()));
        // The first button sorts only the chest, merging 10 + 10 into slot 0, and player slot 9
        // stays unchanged.
        b.get(0).onPress();
        assertEquals("20dirt -", dump(chest, 0, 2));
        assertEquals("5dirt*", dump(inv, 9, 10));
        b.get(1).onPress();
        assertEquals(PLAYER_SORTED, dump(inv, 9, 14));

        SimpleContainer box = new SimpleContainer(27);
        put(box, 4, DIRT, 3);
        // A shulker box menu over a plain container also gets both buttons. Its first button moves
        // the 3 dirt from slot 4 to slot 0.
        NetworkHooks.openScreen(player, new SimpleMenuProvider((id, i, p) -> new ShulkerBoxMenu(id, i, box), Component.m_237119_()), buf -> {});
        List<Button> shulker = buttons(mc.f_91080_);
        assertEquals(2, shulker.size());
        shulker.get(0).onPress();
        assertEquals("3dirt", dump(box, 0, 1));

        ((AbstractContainerScreen<?>) mc.f_91080_).onClose();
        // The plain inventory screen has no container to sort, so it shows only the inventory
        // button.
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        List<Button> one = buttons(mc.f_91080_);
        assertEquals(1, one.size());
        assertEquals(text("button.dranezo.sort_inventory"), tip(one.get(0)));
    }
}
