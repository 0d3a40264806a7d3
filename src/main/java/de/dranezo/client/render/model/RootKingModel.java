/*
 * Poses the Root King each frame. Head yaw and pitch come from the look angles, then the walk
 * animation is driven by limb swing and four state animations by age. All of them write onto the
 * part tree passed to the constructor.
 */
package de.dranezo.client.render.model;

import de.dranezo.entity.boss.RootKing;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class RootKingModel extends HierarchicalModel<RootKing> {

    private final ModelPart root;
    private final ModelPart head;

    public RootKingModel(ModelPart root) {
        this.root = root;
        // The head is found through body, one lookup per level, and this reference is reused every
        // frame.
        this.head = root.m_171324_("body").m_171324_("head");
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(RootKing entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Scaled by π/180 from degrees to radians after bounding with -45 and 45, so 45 becomes
        // about 0.785.
        head.f_104204_ = Mth.m_14036_(netHeadYaw, -45, 45) * ((float) Math.PI / 180f);
        head.f_104203_ = Mth.m_14036_(headPitch, -30, 30) * ((float) Math.PI / 180f);

        this.m_267799_(RootKingAnimations.WALK, limbSwing, limbSwingAmount, 2.0f, 2.5f);
        this.m_233381_(entity.idleAnimation, RootKingAnimations.IDLE, ageInTicks);
        this.m_233381_(entity.slamAnimation, RootKingAnimations.SLAM, ageInTicks);
        this.m_233381_(entity.roarAnimation, RootKingAnimations.ROAR, ageInTicks);
        this.m_233381_(entity.castAnimation, RootKingAnimations.CAST, ageInTicks);
    }
}
