// Stand-in for the game: a screen over a container menu, centred image, hovered slot; closing it closes the menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
    @Nullable protected Slot hoveredSlot;

    /**
     * Title and inventory are ignored; the game's screen keeps both and draws them as labels.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public T getMenu() { return menu; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }
    public int getXSize() { return imageWidth; }
    public int getYSize() { return imageHeight; }
    @Nullable public Slot getSlotUnderMouse() { return hoveredSlot; }
    /**
     * The game works out the hovered slot in render instead.
     */
    public void setHoveredSlot(@Nullable Slot slot) { hoveredSlot = slot; }

    @Override
    public void onClose() {
        if (minecraft.f_91074_ != null) minecraft.f_91074_.closeContainer();
        super.onClose();
    }

    @Override
    public void removed() {
        if (minecraft.f_91074_ != null) menu.m_6877_(minecraft.f_91074_);
    }

    @Override public boolean isPauseScreen() { return false; }
}
