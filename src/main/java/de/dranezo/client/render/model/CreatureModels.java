/*
 * Builds animated models for four creatures. Each model's constructor looks up named parts in the
 * part tree it is given, m_142109_ returns that tree's root, and m_6973_ recomputes the parts'
 * rotations and offsets from the walking values (limbSwing, amount), age and head angles. The stag
 * model also plays the shared STAG_GRAZE keyframe definition through the entity's grazeAnimation.
 */
package de.dranezo.client.render.model;

import de.dranezo.entity.creature.GlimmerStag;
import de.dranezo.entity.creature.Mossling;
import de.dranezo.entity.creature.Rootling;
import de.dranezo.entity.creature.ShadeStalker;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Hierarchical models for the creatures.
 *
 * <p>Walking is driven by the limb swing values; idle motion uses {@code ageInTicks}.
 */
public final class CreatureModels {
    /**
     * Private so no instance is made; the class only holds the nested models and the graze
     * definition.
     */
    private CreatureModels() {
    }

    // ---------------------------------------------------------------------
    // Rootling — biped.
    // ---------------------------------------------------------------------
    public static class RootlingModel extends HierarchicalModel<Rootling> {
        /**
         * Looked up once in the constructor, so every name passed to m_171324_ must exist at that
         * place in the tree: head and arms under body, sprout under head, legs directly under
         * root.
         */
        private final ModelPart root, body, head, sprout, armL, armR, legL, legR;

        public RootlingModel(ModelPart root) {
            this.root = root;
            this.body = root.m_171324_("body");
            this.head = body.m_171324_("head");
            this.sprout = head.m_171324_("sprout");
            this.armL = body.m_171324_("arm_left");
            this.armR = body.m_171324_("arm_right");
            this.legL = root.m_171324_("leg_left");
            this.legR = root.m_171324_("leg_right");
        }

        @Override
        public ModelPart m_142109_() {
            return root;
        }

        @Override
        public void m_6973_(Rootling entity, float limbSwing, float amount, float age,
                            float headYaw, float headPitch) {
            // Applies m_233569_ to each part from m_171331_ before anything else; several lines
            // below use += or -=, which add onto whatever this step leaves, so it must stay first.
            root.m_171331_().forEach(ModelPart::m_233569_);
            // 0.017453292 is pi/180, so a head yaw of 90 becomes about 1.571.
            head.f_104204_ = headYaw * 0.017453292F;
            head.f_104203_ = headPitch * 0.017453292F;

            // The multiplier sets how far the argument moves per unit of limbSwing: 1.4 here,
            // against 1.2, 0.75 and 0.6 in the other models.
            float swing = limbSwing * 1.4F;
            // Every walking term is scaled by amount, so with amount 0 these limbs get 0 and the
            // body terms add nothing.
            legL.f_104203_ = Mth.m_14089_(swing) * 1.4F * amount;
            // The right leg uses the same call as the left leg with pi added to its argument, and
            // each arm copies the argument of the opposite leg.
            legR.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 1.4F * amount;
            armL.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 0.9F * amount;
            armR.f_104203_ = Mth.m_14089_(swing) * 0.9F * amount;
            body.f_104205_ = Mth.m_14089_(swing) * 0.1F * amount;
            // For non-negative amount this added term is never positive, so the body's f_104201_
            // only moves below its starting value.
            body.f_104201_ += -Math.abs(Mth.m_14089_(swing)) * amount;

            // The arms get the same age term with opposite signs and no amount factor, so this
            // sway also runs while standing.
            armL.f_104205_ += Mth.m_14031_(age * 0.2F) * 0.1F;
            armR.f_104205_ -= Mth.m_14031_(age * 0.2F) * 0.1F;
            sprout.f_104205_ = Mth.m_14031_(age * 0.15F) * 0.25F;

            // Attack motion runs only while f_102608_ is positive; at zero the walking values
            // above stay as they are.
            if (f_102608_ > 0.0F) {
                // One attackSwing value drives both arms by 2.2 times it and tilts the body by 0.3
                // times it.
                float attackSwing = Mth.m_14031_(f_102608_ * 3.1415927F);
                armL.f_104203_ -= attackSwing * 2.2F;
                armR.f_104203_ -= attackSwing * 2.2F;
                body.f_104203_ += attackSwing * 0.3F;
            }
        }
    }

    // ---------------------------------------------------------------------
    // Mossling — quadruped.
    // ---------------------------------------------------------------------
    public static class MosslingModel extends HierarchicalModel<Mossling> {
        private final ModelPart root, body, head, tuft, earL, earR;
        private final ModelPart legFL, legFR, legBL, legBR;

        public MosslingModel(ModelPart root) {
            this.root = root;
            this.body = root.m_171324_("body");
            this.head = body.m_171324_("head");
            // The tuft hangs from body, not head, so head rotation is not applied to it here.
            this.tuft = body.m_171324_("tuft");
            this.earL = head.m_171324_("ear_left");
            this.earR = head.m_171324_("ear_right");
            this.legFL = root.m_171324_("leg_front_left");
            this.legFR = root.m_171324_("leg_front_right");
            this.legBL = root.m_171324_("leg_back_left");
            this.legBR = root.m_171324_("leg_back_right");
        }

        @Override
        public ModelPart m_142109_() {
            return root;
        }

        @Override
        public void m_6973_(Mossling entity, float limbSwing, float amount, float age,
                            float headYaw, float headPitch) {
            root.m_171331_().forEach(ModelPart::m_233569_);
            head.f_104204_ = headYaw * 0.017453292F;
            head.f_104203_ = headPitch * 0.017453292F;

            float swing = limbSwing * 1.2F;
            legFL.f_104203_ = Mth.m_14089_(swing) * 1.3F * amount;
            // The diagonal pairs front-left/back-right and front-right/back-left share an
            // argument, and the second pair's argument is offset by pi.
            legBR.f_104203_ = Mth.m_14089_(swing) * 1.3F * amount;
            legFR.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 1.3F * amount;
            legBL.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 1.3F * amount;
            // Sums a walking dip that is not positive for non-negative amount and an age term that
            // runs even with amount 0.
            body.f_104201_ += -Math.abs(Mth.m_14031_(swing)) * 1.2F * amount
                    + Mth.m_14031_(age * 0.08F) * 0.25F;

            tuft.f_104204_ = Mth.m_14031_(age * 0.05F) * 0.2F;
            // With amount 1 the left ear is shifted by -0.4 and, through the -= on the next line,
            // the right ear by +0.4, which mirrors them.
            earL.f_104205_ += Mth.m_14031_(age * 0.25F) * 0.12F - amount * 0.4F;
            // The extra 1.0 in the argument keeps the right ear's age term out of step with the
            // left.
            earR.f_104205_ -= Mth.m_14031_(age * 0.25F + 1.0F) * 0.12F - amount * 0.4F;
        }
    }

    // ---------------------------------------------------------------------
    // Glimmer-Stag — grazing quadruped with a gently swaying head/tail.
    // ---------------------------------------------------------------------
    private static final AnimationDefinition STAG_GRAZE = AnimationDefinition.Builder.m_232275_(3.0F)
            .m_232279_("neck", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6F, KeyframeAnimations.m_253186_(70.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2F, KeyframeAnimations.m_253186_(66.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.8F, KeyframeAnimations.m_253186_(70.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.4F, KeyframeAnimations.m_253186_(66.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();

    public static class GlimmerStagModel extends HierarchicalModel<GlimmerStag> {
        private final ModelPart root, body, neck, head, tail, earL, earR;
        private final ModelPart legFL, legFR, legBL, legBR;

        public GlimmerStagModel(ModelPart root) {
            this.root = root;
            this.body = root.m_171324_("body");
            // Head is a child of neck, and the graze channel names "neck", so this name must match
            // that channel.
            this.neck = body.m_171324_("neck");
            this.head = neck.m_171324_("head");
            this.tail = body.m_171324_("tail");
            this.earL = head.m_171324_("ear_left");
            this.earR = head.m_171324_("ear_right");
            this.legFL = root.m_171324_("leg_front_left");
            this.legFR = root.m_171324_("leg_front_right");
            this.legBL = root.m_171324_("leg_back_left");
            this.legBR = root.m_171324_("leg_back_right");
        }

        @Override
        public ModelPart m_142109_() {
            return root;
        }

        @Override
        public void m_6973_(GlimmerStag entity, float limbSwing, float amount, float age,
                            float headYaw, float headPitch) {
            root.m_171331_().forEach(ModelPart::m_233569_);
            // Only 0.6 of the converted yaw goes to the neck; a yaw of 50 gives about 0.524.
            neck.f_104204_ = headYaw * 0.017453292F * 0.6F;
            // Head pitch is added on top of the reset value at half strength.
            head.f_104203_ += headPitch * 0.017453292F * 0.5F;

            // 0.75 is the stag's step scale, slower than the smaller creatures.
            float swing = limbSwing * 0.75F;
            legFL.f_104203_ = Mth.m_14089_(swing) * 1.1F * amount;
            legBR.f_104203_ = Mth.m_14089_(swing) * 1.1F * amount;
            legFR.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 1.1F * amount;
            legBL.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 1.1F * amount;
            // The neck term uses twice the leg argument and is scaled by amount, so it stops when
            // the stag stands.
            neck.f_104203_ += Mth.m_14089_(swing * 2.0F) * 0.06F * amount;

            tail.f_104203_ += Mth.m_14031_(age * 0.3F) * 0.15F;
            // The ears use different age multipliers (0.11 and 0.13) plus a 2.0 offset, so they
            // drift relative to each other.
            earL.f_104205_ += Mth.m_14031_(age * 0.11F) * 0.15F;
            earR.f_104205_ -= Mth.m_14031_(age * 0.13F + 2.0F) * 0.15F;
            body.f_104201_ += Mth.m_14031_(age * 0.07F) * 0.2F;

            // Runs last, after all procedural values are set, with grazeAnimation from the entity
            // and the same age.
            m_233381_(entity.grazeAnimation, STAG_GRAZE, age);
        }
    }

    // ---------------------------------------------------------------------
    // Shade-Stalker — biped with arms.
    // ---------------------------------------------------------------------
    public static class ShadeStalkerModel extends HierarchicalModel<ShadeStalker> {
        private final ModelPart root, body, head, armL, armR, legL, legR;

        public ShadeStalkerModel(ModelPart root) {
            this.root = root;
            this.body = root.m_171324_("body");
            this.head = body.m_171324_("head");
            this.armL = body.m_171324_("arm_left");
            this.armR = body.m_171324_("arm_right");
            this.legL = root.m_171324_("leg_left");
            this.legR = root.m_171324_("leg_right");
        }

        @Override
        public ModelPart m_142109_() {
            return root;
        }

        @Override
        public void m_6973_(ShadeStalker entity, float limbSwing, float amount, float age,
                            float headYaw, float headPitch) {
            root.m_171331_().forEach(ModelPart::m_233569_);
            head.f_104204_ = headYaw * 0.017453292F;
            head.f_104203_ = headPitch * 0.017453292F;
            // Head roll comes from age alone, so it moves even when the stalker stands still.
            head.f_104205_ = Mth.m_14031_(age * 0.04F) * 0.18F;

            float swing = limbSwing * 0.6F;
            legL.f_104203_ = Mth.m_14089_(swing) * 0.9F * amount;
            legR.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 0.9F * amount;
            // Each arm sums a walking term at 0.5 strength and a 0.05 age term; the right arm's
            // extra 1.0 keeps them out of step.
            armL.f_104203_ = Mth.m_14089_(swing + 3.1415927F) * 0.5F * amount
                    + Mth.m_14031_(age * 0.05F) * 0.05F;
            armR.f_104203_ = Mth.m_14089_(swing) * 0.5F * amount
                    + Mth.m_14031_(age * 0.05F + 1.0F) * 0.05F;
            // Assigned rather than added, with a fixed base of 0.12 plus a small age term, so the
            // body pitch is set from 0.12 on every call.
            body.f_104203_ = 0.12F + Mth.m_14031_(age * 0.03F) * 0.03F;

            if (f_102608_ > 0.0F) {
                float attackSwing = Mth.m_14031_(f_102608_ * 3.1415927F);
                armL.f_104203_ -= attackSwing * 1.8F;
                armR.f_104203_ -= attackSwing * 1.8F;
                // These two lines pull the arms in opposite directions on f_104205_ by 0.3 times
                // attackSwing.
                armL.f_104205_ -= attackSwing * 0.3F;
                armR.f_104205_ += attackSwing * 0.3F;
            }
        }
    }
}
