// Stand-in for the game: a screen child that can take focus.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default void setFocused(boolean focused) {}
    default boolean m_93696_() { return false; }
}
