// Stand-in for the game: a GUI screen with its widgets; records the keys that reach it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    public int width, height;
    protected Minecraft minecraft;
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Integer> keys = new ArrayList<>();

    public List<GuiEventListener> children() { return children; }
    public List<Integer> receivedKeys() { return keys; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        renderables.clear();
        children.clear();
        setFocused(null);
        init();
    }

    protected void init() {}

    public void addListener(GuiEventListener listener) {
        children.add(listener);
        if (listener instanceof Renderable r) renderables.add(r);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : List.copyOf(renderables)) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        keys.add(keyCode);
        // Only key 256, which closes the screen, is handled; the game's screen also moves focus
        // with Tab and arrow keys and passes other keys to the focused child.
        if (keyCode == 256) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() { minecraft.m_91152_(null); }
    public void removed() {}
    public boolean isPauseScreen() { return true; }
}
