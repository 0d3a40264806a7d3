// Stand-in for Forge: camera/viewport events; RenderFog lets handlers change the fog distances (applied when canceled).
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge, these events keep only the camera, with no renderer, partial tick, or fog type and
 * shape.
 */
public abstract class ViewportEvent extends Event {
    private final Camera camera;

    protected ViewportEvent(Camera camera) { this.camera = camera; }

    public Camera getCamera() { return camera; }

    public static class RenderFog extends ViewportEvent {
        private final FogRenderer.FogMode mode;
        private float near, far;

        public RenderFog(FogRenderer.FogMode mode, Camera camera, float near, float far) {
            super(camera);
            this.mode = mode;
            this.near = near;
            this.far = far;
        }

        public FogRenderer.FogMode getMode() { return mode; }
        public float getNearPlaneDistance() { return near; }
        public float getFarPlaneDistance() { return far; }
        public void setNearPlaneDistance(float near) { this.near = near; }
        public void setFarPlaneDistance(float far) { this.far = far; }
        @Override public boolean isCancelable() { return true; }
    }
}
