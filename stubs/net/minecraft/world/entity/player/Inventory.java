// Stand-in for the game: the player's 41 stacks (0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand) and selected slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public int f_35977_;
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player player) { f_35978_ = player; Arrays.fill(items, ItemStack.f_41583_); }
    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_; }
    /**
     * Unlike the game, which ignores a slot past the end, an out-of-range slot throws here.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    /**
     * The game's setChanged bumps a change counter; here it does nothing.
     */
    @Override public void m_6596_() {}
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? items[f_35977_] : ItemStack.f_41583_; }

    public void m_150079_(ItemStack stack) {
        put(stack, f_35977_, 40);
        if (!stack.m_41619_()) f_35978_.m_19983_(stack.split(stack.m_41613_()));
    }

    private void put(ItemStack stack, int... first) {
        for (int pass = 0; pass < 2; pass++) {
            for (int k = pass == 0 ? -first.length : 0; k < 36 && !stack.m_41619_(); k++) {
                int i = k < 0 ? first[k + first.length] : k;
                ItemStack there = items[i];
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                    int n = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), getMaxStackSize()) - there.m_41613_());
                    if (n > 0) { there.m_41769_(n); stack.m_41774_(n); }
                } else if (pass == 1 && there.m_41619_()) {
                    items[i] = stack.split(Math.min(stack.m_41613_(), stack.m_41741_()));
                }
            }
        }
    }
}
