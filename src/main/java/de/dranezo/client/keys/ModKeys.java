package de.dranezo.client.keys;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

/** Client-side key bindings. */
public final class ModKeys {

    /**
     * Shared category for every binding here. The category and each binding name are translation
     * keys.
     */
    public static final String CATEGORY = "key.categories.dranezo";

    /** Sort a container — only active inside a container screen. */
    public static final KeyMapping SORT = new KeyMapping(
            "key.dranezo.sort",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            CATEGORY);

    /** Vein-miner toggle — only active in-game. Default: grave accent key. */
    public static final KeyMapping VEINMINE = new KeyMapping(
            "key.dranezo.veinmine",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_GRAVE_ACCENT,
            CATEGORY);

    /** Toggle the player HUD list. */
    public static final KeyMapping TOGGLE_PLAYER_LIST = new KeyMapping(
            "key.dranezo.player_list",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_J,
            CATEGORY);

    /**
     * Holds only static bindings and is never instantiated.
     */
    private ModKeys() {}
}
