// Stand-in for the game: fog setup; posts ViewportEvent.RenderFog and applies it only when canceled.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class FogRenderer {
    public enum FogMode { FOG_SKY, FOG_TERRAIN }

    public static float[] setupFog(Camera camera, FogMode mode, float near, float far) {
        ViewportEvent.RenderFog e = new ViewportEvent.RenderFog(mode, camera, near, far);
        return MinecraftForge.EVENT_BUS.post(e) ? new float[] {e.getNearPlaneDistance(), e.getFarPlaneDistance()} : new float[] {near, far};
    }
}
