// Stand-in for the game: keeps which child has focus.
package net.minecraft.client.gui.components.events;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerEventHandler {
    @Nullable private GuiEventListener focused;

    @Nullable public GuiEventListener m_7222_() { return focused; }

    public void setFocused(@Nullable GuiEventListener listener) {
        if (focused != null) focused.setFocused(false);
        focused = listener;
        if (listener != null) listener.setFocused(true);
    }
}
