/*
 * Client render tests. frame renders one entity into a recording buffer and returns every draw
 * from every buffer, failing if any render type's texture is missing from the classpath. The main
 * test checks that each mod entity has a living-entity renderer whose frame is non-empty and keeps
 * its draw count while changing between limb swing 0 and 1. It then checks how far the Root King
 * model's arms move after the slam event.
 */
package de.dranezo.client.render;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import de.dranezo.client.render.model.RootKingModel;
import de.dranezo.entity.boss.RootKing;
import de.dranezo.registry.ModEntities;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;

class RenderersTest {
    // one frame of the renderer: every cube drawn with its pose; the textures used must exist
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<VertexConsumer.Draw> frame(LivingEntityRenderer r, LivingEntity e, float limbSwingAmount) {
        MultiBufferSource.Recording buffers = new MultiBufferSource.Recording();
        // All other arguments are fixed, so two frames of the same entity differ only by
        // limbSwingAmount.
        r.render(e, 0.6f, limbSwingAmount, 0f, 0f, 0f, new PoseStack(), buffers, 0xF000F0);
        for (RenderType t : buffers.buffers.keySet())
            assertNotNull(RenderersTest.class.getResource("/assets/" + t.texture().m_135827_() + "/" + t.texture().m_135815_()), "missing " + t);
        // Draws are flattened across every buffer, so the list covers every render type used.
        return buffers.buffers.values().stream().flatMap(v -> v.drawn.stream()).toList();
    }

    @Test
    void everyCreatureRendererBakesItsModelWhichPosesItselfAndThePlayedSlam() {
        ClientLevel level = new ClientLevel(StandInHost.boot().server().m_129783_());
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createRenderers();
        for (var type : ModEntities.ENTITIES.getEntries()) {
            LivingEntityRenderer<?, ?> r = (LivingEntityRenderer<?, ?>) renderers.get(type.get());
            assertNotNull(r, "renderer for " + type.getId());
            LivingEntity e = (LivingEntity) type.get().m_20615_(level);
            // The same entity is rendered twice. Equal sizes with unequal contents mean the same
            // cubes are drawn, only in different poses.
            List<VertexConsumer.Draw> still = frame(r, e, 0f), walking = frame(r, e, 1f);
            assertFalse(still.isEmpty());
            assertEquals(still.size(), walking.size());
            assertFalse(still.equals(walking), type.getId() + " moves its legs with limb swing");
        }
        // entity event 70 on the client starts the slam; 0.55 s later both arms are raised by 160 degrees
        RootKing king = ModEntities.ROOT_KING.get().m_20615_(level);
        RootKingModel model = (RootKingModel) ((LivingEntityRenderer<?, ?>) renderers.get(ModEntities.ROOT_KING.get())).getModel();
        ModelPart left = model.getAnyDescendantWithName("arm_left").orElseThrow(), right = model.getAnyDescendantWithName("arm_right").orElseThrow();
        model.m_6973_(king, 0f, 0f, 11f, 0f, 0f);
        // Rest angles are read after a first setup call with identical arguments, so the
        // difference measured afterwards comes only from the event: −160 degrees in radians,
        // within 1e-3.
        float restLeft = left.f_104203_, restRight = right.f_104203_;
        // The event is handled directly on this client-level entity.
        king.m_7822_(RootKing.EVENT_SLAM);
        model.m_6973_(king, 0f, 0f, 11f, 0f, 0f);
        assertEquals(Math.toRadians(-160), left.f_104203_ - restLeft, 1e-3);
        assertEquals(Math.toRadians(-160), right.f_104203_ - restRight, 1e-3);
    }
}
