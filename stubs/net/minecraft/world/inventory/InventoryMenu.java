// Stand-in for the game: the player's own menu (0 result, 1-4 crafting, 5-8 armour, 9-35 main, 36-44 hotbar, 45 off hand).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null);
        SimpleContainer crafting = new SimpleContainer(5);
        for (int i = 0; i < 5; i++) addSlot(new Slot(crafting, i));
        for (int i = 0; i < 4; i++) addSlot(new Slot(inventory, 39 - i));
        for (int i = 9; i < 36; i++) addSlot(new Slot(inventory, i));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i));
        addSlot(new Slot(inventory, 40));
    }
    @Override public ItemStack m_7648_(Player player, int index) {
        // Unlike the game, armour and shields never go to their own slots, and result-slot items
        // fill forward, not backward.
        return index >= 9 && index < 36 ? moveSlot(index, 36, 45, false) : index >= 36 && index < 45 ? moveSlot(index, 9, 36, false) : moveSlot(index, 9, 45, false);
    }
    @Override public boolean m_6875_(Player player) { return true; }
}
