// Stand-in for the game: the recipe book beside the inventory, shown or hidden, with its search field.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class RecipeBookComponent implements GuiEventListener {
    private final EditBox f_100281_ = new EditBox(null, 0, 0, 81, 14, Component.m_237119_());
    private boolean visible;

    public boolean m_100385_() { return visible; }
    public void m_100384_() { visible = !visible; }
    public void clickSearchField() { f_100281_.setFocused(visible); }
}
