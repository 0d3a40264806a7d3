/*
 * Connects the mod's mob entity types to client models and renderers. registerLayers ties each
 * layer location to a GeneratedLayers factory. registerRenderers builds renderers whose models
 * bake those same locations through the context, so every layer used there needs its definition
 * registered first. Most mobs use SimpleRenderer, which takes a texture base name, shadow radius,
 * glow flag and scale resolved through texture. Shade Stalker subclasses it to change the render
 * type, and Bog Shambler reuses the zombie renderer with its own texture.
 */
package de.dranezo.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import de.dranezo.DraneZo;
import de.dranezo.client.render.model.CreatureModels;
import de.dranezo.client.render.model.GeneratedLayers;
import de.dranezo.client.render.model.RootKingModel;
import de.dranezo.entity.creature.ShadeStalker;
import de.dranezo.registry.ModEntities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Client renderer wiring for all custom mobs — model layers and renderers registered
 * via {@link EntityRenderersEvent}. Textures live under {@code textures/entity/}.
 */
public final class ModRenderers {

    /**
     * Each location uses the mob name as its path and "main" as the layer name; the five here
     * match the five layer registrations below.
     */
    public static final ModelLayerLocation ROOT_KING = layer("root_king");
    public static final ModelLayerLocation ROOTLING = layer("rootling");
    public static final ModelLayerLocation SHADE_STALKER = layer("shade_stalker");
    public static final ModelLayerLocation GLIMMER_STAG = layer("glimmer_stag");
    public static final ModelLayerLocation MOSSLING = layer("mossling");

    private ModRenderers() {
    }

    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(DraneZo.id(name), "main");
    }

    /**
     * Example: "rootling" becomes textures/entity/rootling.png under the DraneZo.id
     * namespace.
     */
    static ResourceLocation texture(String name) {
        return DraneZo.id("textures/entity/" + name + ".png");
    }

    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ROOT_KING, GeneratedLayers::rootKing);
        event.registerLayerDefinition(ROOTLING, GeneratedLayers::rootling);
        event.registerLayerDefinition(SHADE_STALKER, GeneratedLayers::shadeStalker);
        event.registerLayerDefinition(GLIMMER_STAG, GeneratedLayers::glimmerStag);
        event.registerLayerDefinition(MOSSLING, GeneratedLayers::mossling);
    }

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The arguments after the model are shadow radius, texture base name, glow flag and scale.
        // Every mob here uses scale 1, and the mossling alone has no glow layer.
        event.registerEntityRenderer(ModEntities.ROOT_KING.get(),
                ctx -> new SimpleRenderer<>(ctx, new RootKingModel(ctx.m_174023_(ROOT_KING)),
                        1.6f, "root_king", true, 1f));
        event.registerEntityRenderer(ModEntities.ROOTLING.get(),
                ctx -> new SimpleRenderer<>(ctx, new CreatureModels.RootlingModel(ctx.m_174023_(ROOTLING)), 0.4f, "rootling", true, 1f));
        // These two use their own renderer classes through constructor references.
        event.registerEntityRenderer(ModEntities.SHADE_STALKER.get(), ShadeStalkerRenderer::new);
        event.registerEntityRenderer(ModEntities.GLIMMER_STAG.get(),
                ctx -> new SimpleRenderer<>(ctx, new CreatureModels.GlimmerStagModel(ctx.m_174023_(GLIMMER_STAG)), 0.6f, "glimmer_stag", true, 1f));
        event.registerEntityRenderer(ModEntities.MOSSLING.get(),
                ctx -> new SimpleRenderer<>(ctx, new CreatureModels.MosslingModel(ctx.m_174023_(MOSSLING)), 0.35f, "mossling", false, 1f));
        event.registerEntityRenderer(ModEntities.BOG_SHAMBLER.get(), BogShamblerRenderer::new);
    }

    // ===== generic renderers =====

    /** Basic mob renderer with optional unlit glow layer and uniform scaling. */
    public static class SimpleRenderer<T extends Mob, M extends EntityModel<T>> extends MobRenderer<T, M> {
        private final ResourceLocation texture;
        private final float scale;

        /**
         * When glow is set, a second texture with "_glow" appended is needed: for "root_king" that
         * is textures/entity/root_king_glow.png.
         */
        public SimpleRenderer(EntityRendererProvider.Context ctx, M model, float shadow, String texture, boolean glow, float scale) {
            super(ctx, model, shadow);
            this.texture = ModRenderers.texture(texture);
            this.scale = scale;
            if (glow) {
                this.m_115326_(new GlowLayer<>(this, ModRenderers.texture(texture + "_glow")));
            }
        }

        @Override
        public ResourceLocation m_5478_(T entity) {
            return texture;
        }

        @Override
        protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
            // Babies are drawn at half the configured scale, applied uniformly to the pose.
            float s = entity.m_6162_() ? scale * 0.5f : scale;
            poseStack.m_85841_(s, s, s);
        }
    }

    /** Draws a mob a second time with full brightness and a *_glow texture. */
    public static class GlowLayer<T extends Mob, M extends EntityModel<T>> extends EyesLayer<T, M> {
        private final RenderType type;

        public GlowLayer(RenderLayerParent<T, M> parent, ResourceLocation texture) {
            super(parent);
            // The render type is built once per layer and returned on every call.
            this.type = RenderType.m_110488_(texture);
        }

        @Override
        public RenderType m_5708_() {
            return type;
        }
    }

    /** Shade Stalker: rendered translucent, without a shadow. */
    public static class ShadeStalkerRenderer extends SimpleRenderer<ShadeStalker, CreatureModels.ShadeStalkerModel> {
        public ShadeStalkerRenderer(EntityRendererProvider.Context ctx) {
            // Shadow radius 0. Because glow is true, shade_stalker_glow.png is needed alongside
            // shade_stalker.png.
            super(ctx, new CreatureModels.ShadeStalkerModel(ctx.m_174023_(SHADE_STALKER)), 0f, "shade_stalker", true, 1f);
        }

        @Override
        protected @Nullable RenderType m_7225_(ShadeStalker entity, boolean visible, boolean translucent, boolean glowing) {
            return RenderType.m_110473_(m_5478_(entity));
        }
    }

    /** Bog Shambler: a zombie variant reusing the vanilla zombie renderer with its own texture. */
    public static class BogShamblerRenderer extends ZombieRenderer {
        /**
         * Resolved once in a static field and shared by every instance.
         */
        private static final ResourceLocation TEXTURE = ModRenderers.texture("bog_shambler");

        public BogShamblerRenderer(EntityRendererProvider.Context ctx) {
            super(ctx);
        }

        @Override
        public ResourceLocation m_5478_(Zombie entity) {
            return TEXTURE;
        }
    }
}
