package de.dranezo.feature.backpack;

import de.dranezo.registry.ModMenus;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Chest-style menu for a backpack. The backpack contents live directly in the NBT of the held
 * backpack stack.
 *
 * The player's inventory slot holding this backpack is locked: clicks on it, hotbar swaps with it
 * and shift-clicks on it are ignored. Any backpack put into the backpack is ejected back into the
 * player inventory.
 */
public class BackpackMenu extends ChestMenu {
    private static final String TAG_ITEMS = "BackpackItems";

    private final ItemStack backpack;
    private final int lockedInvSlot;
    private final Player player;

    public BackpackMenu(int id, Inventory playerInventory, ItemStack backpack, int rows, int lockedInvSlot) {
        super(ModMenus.BACKPACK.get(), id, playerInventory, new BackpackContainer(backpack, rows * 9), rows);
        this.backpack = backpack;
        this.lockedInvSlot = lockedInvSlot;
        this.player = playerInventory.f_35978_;
    }

    /** Client-side factory, reading the row count and held-slot lock the server writes first. */
    public static BackpackMenu fromNetwork(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        int rows = buf.m_130242_();
        int lockedInvSlot = buf.m_130242_();
        // The client gets an empty stack, so its container neither loads nor saves NBT; contents
        // reach it through normal menu sync.
        return new BackpackMenu(id, playerInventory, ItemStack.f_41583_, rows, lockedInvSlot);
    }

    private boolean isLockedSlot(Slot slot) {
        // Only the player's own inventory slot at that index is locked, not a backpack slot with
        // the same index.
        return slot.f_40218_ == player.m_150109_() && slot.m_150661_() == lockedInvSlot;
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType type, Player clicker) {
        // slotId can lie outside the slot list, so it is bounds-checked before lookup; clicks on
        // the locked slot are dropped entirely.
        if (slotId >= 0 && slotId < f_38839_.size() && isLockedSlot(f_38839_.get(slotId))) {
            return;
        }
        // For SWAP the button names the inventory slot swapped with, so a swap aimed at the locked
        // slot is refused too.
        if (type == ClickType.SWAP && button == lockedInvSlot) {
            return;
        }
        super.m_150399_(slotId, button, type, clicker);
        // Runs after the normal click so a backpack just put into the container is moved out
        // again.
        ejectNestedBackpacks();
    }

    @Override
    public ItemStack m_7648_(Player clicker, int index) {
        // Shift-clicking the held-backpack slot does nothing.
        if (index >= 0 && index < f_38839_.size() && isLockedSlot(f_38839_.get(index))) {
            return ItemStack.f_41583_;
        }
        // No ejection here: the game repeats this while the slot still holds the same item, and an
        // ejected backpack can land back in that slot. m_150399_ ejects after the whole shift-click.
        return super.m_7648_(clicker, index);
    }

    /** Kicks any backpack that was put into the backpack back out into the player inventory. */
    private void ejectNestedBackpacks() {
        // Server only; the client sees the result through sync.
        if (player.m_9236_().f_46443_) return;
        Container container = m_39261_();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof BackpackItem) {
                // The slot is cleared before the stack goes to the player inventory, so it never
                // sits in both.
                container.m_6836_(i, ItemStack.f_41583_);
                player.m_150109_().m_150079_(stack);
            }
        }
    }

    @Override
    public boolean m_6875_(Player p) {
        // The server check uses instance identity, so an equal copy in the slot still ends the
        // menu.
        if (p.m_9236_().f_46443_) return true;
        // Only valid while the same backpack stack still occupies the held-backpack slot.
        return p.m_150109_().m_8020_(lockedInvSlot) == backpack;
    }

    @Override
    public void m_6877_(Player p) {
        super.m_6877_(p);
        // Final save on close, on top of the save on every change.
        if (m_39261_() instanceof BackpackContainer bc) bc.save();
    }

    /** A {@link SimpleContainer} that round-trips its contents through the item's NBT. */
    static class BackpackContainer extends SimpleContainer {
        private final ItemStack stack;

        BackpackContainer(ItemStack stack, int size) {
            super(size);
            this.stack = stack;
            if (!stack.m_41619_() && stack.m_41782_()) {
                // 10 = compound tag type
                ListTag list = stack.m_41783_().m_128437_(TAG_ITEMS, 10);
                for (int i = 0; i < list.size(); i++) {
                    CompoundTag entry = list.m_128728_(i);
                    int slot = entry.m_128448_("Slot");
                    // Entries whose Slot lies outside this container's size are skipped.
                    if (slot >= 0 && slot < size) {
                        super.m_6836_(slot, ItemStack.m_41712_(entry));
                    }
                }
            }
        }

        @Override
        public void m_6596_() {
            // Every change is written back to the stack at once, so contents persist without a
            // normal close.
            super.m_6596_();
            save();
        }

        void save() {
            // The client's empty stack never gets a tag written.
            if (stack.m_41619_()) return;
            ListTag list = new ListTag();
            for (int i = 0; i < m_6643_(); i++) {
                ItemStack item = m_8020_(i);
                if (!item.m_41619_()) {
                    CompoundTag entry = item.m_41739_(new CompoundTag());
                    // Only non-empty slots are stored, each tagged with its index so gaps survive
                    // a reload.
                    entry.m_128376_("Slot", (short) i);
                    list.add(entry);
                }
            }
            // The whole list is replaced, so removed items do not linger.
            stack.m_41784_().m_128365_(TAG_ITEMS, list);
        }
    }
}
