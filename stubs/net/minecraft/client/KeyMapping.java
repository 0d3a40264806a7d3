// Stand-in for the game: a key binding with held state and a queue of clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.extensions.IForgeKeyMapping;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping implements IForgeKeyMapping {
    private final String name, category;
    private final IKeyConflictContext context;
    private final InputConstants.Key key;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.context = context;
        this.key = type.getOrCreate(keyCode);
        this.category = category;
    }

    /**
     * Only the conflict context is checked; Forge's isDown also needs the key modifier to be
     * active.
     */
    public boolean m_90857_() { return down && context.isActive(); }
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
    public void m_7249_(boolean down) { this.down = down; }
    public void press() { clicks++; down = true; }
    @Override public InputConstants.Key getKey() { return key; }
    @Override public IKeyConflictContext getKeyConflictContext() { return context; }
    public String getName() { return name; }
    public String getCategory() { return category; }
}
