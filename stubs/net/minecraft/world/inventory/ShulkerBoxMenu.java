// Stand-in for the game: shulker box menu (27 container slots, then the player's 27, then the hotbar 9).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ShulkerBoxMenu extends AbstractContainerMenu {
    private final Container container;

    public ShulkerBoxMenu(int containerId, Inventory inventory, Container container) {
        super(MenuType.SHULKER_BOX);
        this.container = container;
        container.startOpen(inventory.f_35978_);
        // Container slots are plain Slots here, so a shulker box can go inside one; the game uses
        // ShulkerBoxSlot, which refuses items that cannot fit in containers.
        for (int i = 0; i < 27; i++) addSlot(new Slot(container, i));
        for (int i = 9; i < 36; i++) addSlot(new Slot(inventory, i));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i));
    }
    @Override public ItemStack m_7648_(Player player, int index) { return index < 27 ? moveSlot(index, 27, f_38839_.size(), true) : moveSlot(index, 0, 27, false); }
    @Override public boolean m_6875_(Player player) { return container.stillValid(player); }
    @Override public void m_6877_(Player player) { super.m_6877_(player); container.stopOpen(player); }
}
