/*
 * Sorts either the slots of an open chest or shulker box menu, or the 27 main slots of the
 * player's own inventory, on the server. sort collects the target slots from the player's current
 * menu. merge copies their stacks and folds equal ones together up to the stack limit. ORDER sorts
 * the result, which is written back in slot order, with leftover slots emptied. The change is then
 * broadcast through the menu and a sound is played at the player.
 */
package de.dranezo.feature.sorting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Sorts item containers on the server: the open container (chest / shulker) or the
 * player's main inventory. Items are combined into full stacks, then ordered by item
 * registry id, NBT and descending count, and repacked from the top-left.
 */
public final class InventorySorter {

    /**
     * Sort key: the item's registry id, then the tag's string form so differently tagged stacks of
     * one item stay grouped, then larger counts first, so a stack of 64 comes before a remainder
     * of 10.
     */
    private static final Comparator<ItemStack> ORDER = Comparator
            .comparingInt((ItemStack s) -> BuiltInRegistries.f_257033_.m_7447_(s.m_41720_()))
            .thenComparing(s -> s.m_41782_() ? s.m_41783_().toString() : "")
            .thenComparing(Comparator.comparingInt(ItemStack::m_41613_).reversed());

    /**
     * Any other menu type returns false, which makes sort leave the container untouched.
     */
    public static boolean canSortContainer(AbstractContainerMenu menu) {
        return menu instanceof ChestMenu || menu instanceof ShulkerBoxMenu;
    }

    public static void sort(ServerPlayer player, boolean playerInventory) {
        AbstractContainerMenu menu = player.f_36096_;
        Inventory inv = player.m_150109_();

        List<Slot> slots = new ArrayList<>();
        // Slots are kept in menu order, and that order decides which slot receives which sorted
        // stack.
        for (Slot slot : menu.f_38839_) {
            if (playerInventory) {
                // main inventory only: slots 9..35 of the player's own inventory
                if (slot.f_40218_ == inv && slot.m_150661_() >= 9 && slot.m_150661_() < 36) {
                    slots.add(slot);
                }
            } else {
                // container: everything that isn't the player's inventory
                if (slot.f_40218_ != inv) {
                    slots.add(slot);
                }
            }
        }
        // This check runs after slot collection, so an unsortable container returns here without
        // any slot having been changed.
        if (!playerInventory && !canSortContainer(menu)) {
            return;
        }
        if (slots.isEmpty()) {
            return;
        }

        // merge works on copies, so the slots keep their contents until the write-back loop below.
        List<ItemStack> merged = merge(slots);
        merged.sort(ORDER);

        // Each slot adds at most one stack to merged, so merged is never longer than slots; any
        // index past its end clears the slot.
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).m_5852_(i < merged.size() ? merged.get(i) : ItemStack.f_41583_);
        }
        // Broadcasting makes the client see the new slot contents.
        menu.m_38946_();
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_184215_,
                SoundSource.PLAYERS, 0.6F, 1.2F);
    }

    /** Folds all stacks of the given slots into shared stacks, respecting stack size. */
    private static List<ItemStack> merge(List<Slot> slots) {
        // The first stack of each kind opens an entry, and later equal stacks top up existing
        // entries before any remainder opens a new one.
        List<ItemStack> result = new ArrayList<>();
        for (Slot slot : slots) {
            // The stack is copied so that growing and shrinking here never touches the slot's own
            // stack.
            ItemStack stack = slot.m_7993_().m_41777_();
            if (stack.m_41619_()) {
                continue;
            }
            for (ItemStack existing : result) {
                if (stack.m_41619_()) {
                    break;
                }
                if (!ItemStack.m_150942_(existing, stack)) {
                    continue;
                }
                // The limit is the smaller of the item's and this slot's maximum. For example, 30
                // existing plus 50 new with a limit of 64 gives space 34 and moves 34, leaving 16
                // as a new entry.
                int limit = Math.min(existing.m_41741_(), slot.m_6641_());
                int space = limit - existing.m_41613_();
                if (space <= 0) {
                    continue;
                }
                int move = Math.min(space, stack.m_41613_());
                existing.m_41769_(move);
                stack.m_41774_(move);
            }
            if (!stack.m_41619_()) {
                result.add(stack);
            }
        }
        return result;
    }

    private InventorySorter() {}
}
