// Stand-in for the game: one menu slot showing index `slot` of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;

    public Slot(Container container, int slot) { f_40218_ = container; this.slot = slot; }
    public int m_150661_() { return slot; }
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    public boolean hasItem() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); setChanged(); }
    public void setChanged() { f_40218_.m_6596_(); }
    /**
     * Splits the stored stack directly, whereas the game's Slot asks the container's removeItem to
     * do it.
     */
    public ItemStack remove(int n) {
        ItemStack s = m_7993_(), taken = s.split(n);
        if (s.m_41619_()) m_5852_(ItemStack.f_41583_); else setChanged();
        return taken;
    }
    public int m_6641_() { return f_40218_.getMaxStackSize(); }
    public int getMaxStackSize(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
    public boolean mayPlace(ItemStack stack) { return true; }
}
