// Stand-in for the game: renders a living entity's model and layers per frame into recording buffers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * Ignores shadowRadius; the game keeps it for drawing the shadow.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override public M getModel() { return model; }
    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) {}

    @Nullable
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation tex = m_5478_(entity);
        if (translucent) return new RenderType("item_entity_translucent_cull", tex);
        if (bodyVisible) return model.renderType(tex);
        return glowing ? new RenderType("outline", tex) : null;
    }

    public void render(T entity, float limbSwing, float limbSwingAmount, float partialTick, float netHeadYaw, float headPitch,
                       PoseStack pose, MultiBufferSource buffers, int light) {
        pose.pushPose();
        // Skips the body rotation the game applies before this flip.
        pose.m_85841_(-1, -1, 1);
        m_7546_(entity, pose, partialTick);
        pose.translate(0, -1.501f, 0);
        model.m_6973_(entity, limbSwing, limbSwingAmount, entity.f_19797_ + partialTick, netHeadYaw, headPitch);
        // Always passes body visible, not translucent, not glowing; the game derives these from
        // invisibility.
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null) model.renderToBuffer(pose, buffers.m_6299_(type), light, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.render(pose, buffers, light, entity);
        pose.popPose();
    }
}
