// Stand-in for the game: a menu of slots with a carried stack; handles PICKUP, QUICK_MOVE and SWAP clicks and syncs to its client copy.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    @Nullable public AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType) { this.menuType = menuType; }
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }
    protected Slot addSlot(Slot slot) { f_38839_.add(slot); return slot; }
    public ItemStack getCarried() { return carried; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {
        // The game drops the carried stack if the player is dead or disconnected; here it always
        // goes back to the inventory on the server.
        if (!carried.m_41619_() && !player.m_9236_().f_46443_) player.m_150109_().m_150079_(carried);
        carried = ItemStack.f_41583_;
    }

    public void m_38946_() {
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size() && i < remote.f_38839_.size(); i++) {
            ItemStack s = f_38839_.get(i).m_7993_();
            Slot r = remote.f_38839_.get(i);
            if (!ItemStack.m_150942_(s, r.m_7993_()) || s.m_41613_() != r.m_7993_().m_41613_()) r.m_5852_(s.m_41777_());
        }
        remote.carried = carried.m_41777_();
    }

    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (type == ClickType.PICKUP && slotId == -999) {
            if (!carried.m_41619_()) player.m_19983_(button == 0 ? carried.split(carried.m_41613_()) : carried.split(1));
        } else if (slotId >= 0 && slotId < f_38839_.size()) {
            Slot slot = f_38839_.get(slotId);
            ItemStack in = slot.m_7993_();
            switch (type) {
                // Unlike the game, no slot's pickup permission is checked before taking or
                // swapping.
                case PICKUP -> {
                    if (in.m_41619_()) {
                        if (!carried.m_41619_() && slot.mayPlace(carried))
                            slot.m_5852_(carried.split(Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(carried))));
                    } else if (carried.m_41619_()) {
                        carried = slot.remove(button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2);
                    } else if (ItemStack.m_150942_(in, carried)) {
                        int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(in) - in.m_41613_());
                        if (n > 0) { in.m_41769_(n); carried.m_41774_(n); slot.setChanged(); }
                    } else if (slot.mayPlace(carried) && carried.m_41613_() <= slot.getMaxStackSize(carried)) {
                        slot.m_5852_(carried);
                        carried = in;
                    }
                }
                case QUICK_MOVE -> {
                    for (ItemStack r = m_7648_(player, slotId); !r.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), r); r = m_7648_(player, slotId)) {}
                }
                case SWAP -> {
                    Inventory inv = player.m_150109_();
                    ItemStack held = inv.m_8020_(button);
                    if (held.m_41619_() && in.m_41619_()) return;
                    // When both hold items and the held stack exceeds the slot limit, the game
                    // places the limit and moves the slot's stack to the inventory; here nothing
                    // moves.
                    if (held.m_41619_() || slot.mayPlace(held) && held.m_41613_() <= slot.getMaxStackSize(held)) {
                        inv.m_6836_(button, in);
                        slot.m_5852_(held);
                    } else if (in.m_41619_() && slot.mayPlace(held)) slot.m_5852_(held.split(slot.getMaxStackSize(held)));
                }
            }
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
    }

    protected ItemStack moveSlot(int index, int start, int end, boolean reverse) {
        Slot slot = f_38839_.get(index);
        if (!slot.hasItem()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), before = stack.m_41777_();
        if (!moveItemStackTo(stack, start, end, reverse)) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.setChanged();
        return before;
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot s = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack there = s.m_7993_();
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                    int n = Math.min(stack.m_41613_(), s.getMaxStackSize(there) - there.m_41613_());
                    if (n > 0) { there.m_41769_(n); stack.m_41774_(n); s.setChanged(); moved = true; }
                } else if (pass == 1 && there.m_41619_() && s.mayPlace(stack)) {
                    s.m_5852_(stack.split(s.getMaxStackSize(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
