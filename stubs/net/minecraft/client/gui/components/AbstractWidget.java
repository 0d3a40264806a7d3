// Stand-in for the game: a positioned, focusable GUI widget with a message and tooltip.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int x, y, width, height;
    protected Component message;
    @Nullable private Tooltip tooltip;
    private boolean focused;
    public boolean visible = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only draws; the game's render also sets the hovered state from the mouse position and
        // updates the tooltip.
        if (visible) m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public void m_257544_(@Nullable Tooltip tooltip) { this.tooltip = tooltip; }
    public void m_252865_(int x) { this.x = x; }
    public void m_253211_(int y) { this.y = y; }
    public int getX() { return x; }
    public int getY() { return y; }
    @Nullable public Tooltip getTooltip() { return tooltip; }
    @Override public void setFocused(boolean focused) { this.focused = focused; }
    @Override public boolean m_93696_() { return focused; }
}
