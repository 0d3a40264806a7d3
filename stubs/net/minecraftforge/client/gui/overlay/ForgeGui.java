// Stand-in for Forge: the in-game HUD passed to overlays.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
