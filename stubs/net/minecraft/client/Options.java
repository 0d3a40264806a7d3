// Stand-in for the game: client settings (HUD flags and the registered key mappings).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92062_;
    public boolean f_92063_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
