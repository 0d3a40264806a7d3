// Stand-in for Forge: fired while the crosshair target's outline is drawn; canceling hides the vanilla outline.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's event, this carries no level renderer or partial tick.
 */
public abstract class RenderHighlightEvent extends Event {
    private final Camera camera;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;

    protected RenderHighlightEvent(Camera camera, PoseStack poseStack, MultiBufferSource buffers) {
        this.camera = camera;
        this.poseStack = poseStack;
        this.buffers = buffers;
    }

    public Camera getCamera() { return camera; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    @Override public boolean isCancelable() { return true; }

    public static class Block extends RenderHighlightEvent {
        private final BlockHitResult target;

        public Block(BlockHitResult target, Camera camera, PoseStack poseStack, MultiBufferSource buffers) {
            super(camera, poseStack, buffers);
            this.target = target;
        }

        public BlockHitResult getTarget() { return target; }
    }
}
