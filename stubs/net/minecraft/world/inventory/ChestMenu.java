// Stand-in for the game: chest menu; slots are container rows x 9, then the player's 27, then the hotbar 9.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type);
        this.container = container;
        this.rows = rows;
        // The game first checks that the container has at least rows x 9 slots and throws if not;
        // no such check is made here.
        container.startOpen(inventory.f_35978_);
        for (int i = 0; i < rows * 9; i++) addSlot(new Slot(container, i));
        for (int i = 9; i < 36; i++) addSlot(new Slot(inventory, i));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i));
    }
    public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) { return new ChestMenu(MenuType.GENERIC_9x3, containerId, inventory, container, 3); }
    public Container m_39261_() { return container; }
    @Override public ItemStack m_7648_(Player player, int index) { int n = rows * 9; return index < n ? moveSlot(index, n, f_38839_.size(), true) : moveSlot(index, 0, n, false); }
    @Override public boolean m_6875_(Player player) { return container.stillValid(player); }
    @Override public void m_6877_(Player player) { super.m_6877_(player); container.stopOpen(player); }
}
