// Stand-in for Forge: mod-bus event collecting HUD overlays ("<modid>:<id>", drawn in registration order).
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id);
        Map<ResourceLocation, IGuiOverlay> overlays = Minecraft.m_91087_().overlays();
        // A repeated id throws IllegalStateException here, while Forge's check throws
        // IllegalArgumentException.
        if (overlays.putIfAbsent(key, overlay) != null) throw new IllegalStateException("Overlay already registered: " + key);
    }
}
