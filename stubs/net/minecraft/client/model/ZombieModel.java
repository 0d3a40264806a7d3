// Stand-in for the game: humanoid zombie model (arms held forward, swinging legs).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Unlike the game's zombie model, which builds on the humanoid mesh, this stub has no hat part,
 * renders babies unscaled and poses only the head, the legs and the arm pitch.
 */
public class ZombieModel<T extends Zombie> extends EntityModel<T> {
    private static final String[] PARTS = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    private static final float[][] BOXES = {{0, 0, -4, -8, -4, 8, 8, 8, 0, 0}, {16, 16, -4, 0, -2, 8, 12, 4, 0, 0},
            {40, 16, -3, -2, -2, 4, 12, 4, -5, 2}, {32, 48, -1, -2, -2, 4, 12, 4, 5, 2},
            {0, 16, -2, 0, -2, 4, 12, 4, -1.9f, 12}, {16, 48, -2, 0, -2, 4, 12, 4, 1.9f, 12}};
    private final ModelPart root;

    public ZombieModel(ModelPart root) { this.root = root; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        for (int i = 0; i < PARTS.length; i++) {
            float[] b = BOXES[i];
            mesh.m_171576_().m_171599_(PARTS[i], CubeListBuilder.m_171558_().m_171514_((int) b[0], (int) b[1]).m_171481_(b[2], b[3], b[4], b[5], b[6], b[7]),
                    PartPose.m_171423_(b[8], b[9], 0, 0, 0, 0));
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float amount, float age, float headYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
        // The game swings the legs with cos(limbSwing * 0.6662) rather than 0.67.
        float deg = (float) Math.PI / 180f, legs = Mth.m_14089_(limbSwing * 0.67f) * 1.4f * amount;
        root.m_171324_("head").f_104204_ = headYaw * deg;
        root.m_171324_("head").f_104203_ = headPitch * deg;
        root.m_171324_("right_leg").f_104203_ = legs;
        root.m_171324_("left_leg").f_104203_ = -legs;
        // The arms here always start at -PI/2, where the game uses -PI/2.25, or -PI/1.5 when the
        // zombie is aggressive.
        float arms = -(float) Math.PI / 2 + Mth.m_14031_(age * 0.067f) * 0.05f - Mth.m_14031_(f_102608_ * (float) Math.PI) * 0.6f;
        root.m_171324_("right_arm").f_104203_ = root.m_171324_("left_arm").f_104203_ = arms;
    }

    @Override
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, float r, float g, float b, float a) { root.render(pose, buffer, light, r, g, b, a); }
}
