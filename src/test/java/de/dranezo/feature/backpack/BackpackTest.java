/*
 * Opens the mod's backpacks by item use with one shared player and checks both the server menu and
 * the client screen that mirrors it. hold resets the whole inventory and places a backpack plus
 * five berries in hotbar slot 5, use opens the menu and returns the server side, and click sends
 * one slot click to it, so each scenario calls hold, then use, then click. The menu lists the
 * backpack's slots first, then the player's 27 main slots, then the 9 hotbar slots; indices such
 * as 54 + 27 + 5 come from that order. Pressing key 256 between scenarios returns the player to
 * its own inventory menu.
 */
package de.dranezo.feature.backpack;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import de.dranezo.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class BackpackTest {
    /**
     * Set once in boot; each scenario starts with hold, which empties the inventory, so contents
     * never carry over.
     */
    static ServerPlayer sp;
    static Inventory inv;

    @BeforeAll
    static void boot() {
        sp = StandInHost.boot().server().addPlayer("Dev");
        inv = sp.m_150109_();
    }

    /** Fresh inventory: the backpack in {@code slot} (selected when a hotbar slot), berries in hotbar slot 5. */
    static ItemStack hold(int slot, boolean large) {
        // Clears every slot the inventory reports, armour and offhand included.
        for (int i = 0; i < inv.m_6643_(); i++) inv.m_6836_(i, ItemStack.f_41583_);
        ItemStack bp = new ItemStack((large ? ModItems.LARGE_BACKPACK : ModItems.BACKPACK).get());
        inv.m_6836_(slot, bp);
        inv.m_6836_(5, new ItemStack(Items.f_42780_, 5));
        // Only hotbar slots 0 to 8 can be selected; for slot 40 the selection is left as it was.
        if (slot < 9) inv.f_35977_ = slot;
        return bp;
    }

    static BackpackMenu use(ItemStack bp, InteractionHand hand) {
        // A successful open returns CONSUME and leaves the new menu as the player's open
        // container, which is cast here.
        assertEquals(InteractionResult.CONSUME, bp.m_41720_().m_7203_(sp.m_9236_(), sp, hand).getResult());
        return (BackpackMenu) sp.f_36096_;
    }

    static void click(BackpackMenu m, int slot, int button, ClickType type) { m.m_150399_(slot, button, type, sp); }

    @Test
    void useStoreCloseReopen() {
        ItemStack bp = hold(2, true);
        BackpackMenu m = use(bp, InteractionHand.MAIN_HAND);
        Minecraft mc = Minecraft.m_91087_();
        ContainerScreen screen = assertInstanceOf(ContainerScreen.class, mc.f_91080_);
        BackpackMenu client = assertInstanceOf(BackpackMenu.class, screen.getMenu());
        assertSame(client, mc.f_91074_.f_36096_);
        // A large backpack has 54 slots; with the player's 36 that makes 90 menu slots, and the
        // client menu must match.
        assertEquals(54, client.m_39261_().m_6643_());
        assertEquals(54 + 36, m.f_38839_.size());
        assertEquals(m.f_38839_.size(), client.f_38839_.size());
        click(m, 54 + 27 + 5, 0, ClickType.PICKUP);     // berries from hotbar slot 5
        click(m, 40, 0, ClickType.PICKUP);              // into backpack slot 40
        // The move is written into the backpack stack's tag at once, as a single BackpackItems
        // entry whose Slot is 40.
        ListTag saved = bp.m_41783_().m_128437_("BackpackItems", 10);
        assertEquals(1, saved.size());
        assertEquals(40, saved.m_128728_(0).m_128448_("Slot"));
        StandInHost.boot().server().tick();            // the server syncs the open menu to the client
        assertEquals(5, client.m_39261_().m_8020_(40).m_41613_());
        mc.pressKey(256);                               // Escape closes screen and server menu
        assertNull(mc.f_91080_);
        assertSame(sp.f_36095_, sp.f_36096_);

        // Reopening builds a new menu that reads the five berries back from the stack's tag, on
        // both server and client.
        BackpackMenu again = use(bp, InteractionHand.MAIN_HAND);
        assertNotSame(m, again);
        assertEquals(5, again.m_39261_().m_8020_(40).m_41613_());
        assertSame(Items.f_42780_, again.m_39261_().m_8020_(40).m_41720_());
        assertEquals(5, ((BackpackMenu) mc.f_91074_.f_36096_).m_39261_().m_8020_(40).m_41613_());
        inv.m_6836_(2, ItemStack.f_41583_);             // the backpack leaves the hand: the next tick closes both sides
        StandInHost.boot().server().tick();
        assertNull(mc.f_91080_);
        assertSame(sp.f_36095_, sp.f_36096_);
        assertSame(mc.f_91074_.f_36095_, mc.f_91074_.f_36096_);

        List<Component> tip = new ArrayList<>();
        ModItems.BACKPACK.get().m_7373_(bp, sp.m_9236_(), tip, TooltipFlag.NORMAL);
        // The tooltip comes from the BACKPACK item while the stack passed is the large one. It
        // reads 27 slots, so the text follows the item asked.
        assertEquals("Storage: 27 slots", tip.get(0).getString());
    }

    @Test
    void heldSlotIsLocked() {
        ItemStack bp = hold(0, false);
        inv.m_6836_(1, new ItemStack(Items.f_42780_, 3));
        BackpackMenu m = use(bp, InteractionHand.MAIN_HAND);
        // Small backpack: 27 backpack slots then 27 main slots, so hotbar slot 0, which holds the
        // open backpack, is menu index 54.
        int held = 27 + 27;                              // menu index of hotbar slot 0
        // Picking it up, swapping it into backpack slot 3 with hotbar button 0, and shift-clicking
        // it must all leave the backpack in place and nothing carried.
        click(m, held, 0, ClickType.PICKUP);
        click(m, 3, 0, ClickType.SWAP);
        click(m, held, 0, ClickType.QUICK_MOVE);
        // m_7648_ on the held index returns an empty stack, and slot 0 still holds the very same
        // stack object.
        assertTrue(m.m_7648_(sp, held).m_41619_());
        assertSame(bp, inv.m_8020_(0));
        assertTrue(m.getCarried().m_41619_());
        assertTrue(m.m_39261_().m_8020_(3).m_41619_());
        // backpack slot 0 has the locked index but is not the player's slot; other swaps work
        click(m, 0, 1, ClickType.SWAP);
        // A swap with hotbar button 1 moves the three berries into backpack slot 0.
        assertEquals(3, m.m_39261_().m_8020_(0).m_41613_());
        assertTrue(inv.m_8020_(1).m_41619_());
        Minecraft.m_91087_().pressKey(256);

        // With the backpack in the offhand, slot 40, swap button 40 on slot 3 must not move it.
        // Shift-clicking hotbar slot 5 moves its five berries into the first backpack slot.
        ItemStack off = hold(40, false);
        inv.f_35977_ = 0;
        BackpackMenu o = use(off, InteractionHand.OFF_HAND);
        click(o, 3, 40, ClickType.SWAP);
        assertSame(off, inv.m_8020_(40));
        assertTrue(o.m_39261_().m_8020_(3).m_41619_());
        click(o, 54 + 5, 0, ClickType.QUICK_MOVE);      // hotbar slot 5 is free to move
        assertEquals(5, o.m_39261_().m_8020_(0).m_41613_());
        Minecraft.m_91087_().pressKey(256);
    }

    @Test
    @Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)   // a shift-click loop must end
    void nestedBackpackIsEjectedAndMenuNeedsSameStack() {
        ItemStack bp = hold(0, false);
        Item inner = ModItems.LARGE_BACKPACK.get();
        inv.m_6836_(7, new ItemStack(inner));
        BackpackMenu m = use(bp, InteractionHand.MAIN_HAND);
        // Dropping the carried large backpack on backpack slot 2 ejects it. The slot stays empty,
        // nothing is carried, exactly one such backpack is back in the inventory, and nothing is
        // saved to the tag.
        click(m, 54 + 7, 0, ClickType.PICKUP);
        click(m, 2, 0, ClickType.PICKUP);
        assertTrue(m.m_39261_().m_8020_(2).m_41619_());
        assertTrue(m.getCarried().m_41619_());
        assertEquals(1, count(inner));
        assertEquals(0, bp.m_41783_().m_128437_("BackpackItems", 10).size());
        int at = slotOf(inner);
        // Maps the inventory slot to its menu index: hotbar i becomes 54 + i and main slot i
        // becomes 27 + i - 9.
        click(m, at < 9 ? 54 + at : 27 + at - 9, 0, ClickType.QUICK_MOVE);   // shift-click in, ejected too
        assertEquals(1, count(inner));
        for (int i = 0; i < 27; i++) assertTrue(m.m_39261_().m_8020_(i).m_41619_());

        // m_6875_ fails when slot 0 holds a copy and passes again with the original, even after
        // selection moves to slot 3. What counts is the exact opened stack, not the selected slot.
        assertTrue(m.m_6875_(sp));
        inv.m_6836_(0, bp.m_41777_());
        assertFalse(m.m_6875_(sp));
        inv.m_6836_(0, bp);
        inv.f_35977_ = 3;
        assertTrue(m.m_6875_(sp));
        Minecraft.m_91087_().pressKey(256);
    }

    static int slotOf(Item item) {
        // Scans all 41 player slots and returns -1 when the item is absent.
        for (int i = 0; i < 41; i++) if (inv.m_8020_(i).m_41720_() == item) return i;
        return -1;
    }

    static int count(Item item) {
        int n = 0;
        // Counts slots holding the item, not the number of items in them.
        for (int i = 0; i < 41; i++) if (inv.m_8020_(i).m_41720_() == item) n++;
        return n;
    }
}
