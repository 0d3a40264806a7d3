// Stand-in for Forge: the in-game HUD passed to overlays.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    public Minecraft getMinecraft() { return Minecraft.m_91087_(); }
}
