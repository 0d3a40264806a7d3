/*
 * Builds five fixed animation definitions for the Root King model as static fields. Each one is
 * assembled once by a chain of builder calls that adds one AnimationChannel per body part and ends
 * in m_232282_. The private helpers rot, rotLinear and pos each turn a time plus three numbers
 * into a Keyframe, so every channel reads as a time-ordered list of rows. RootKingModel reads
 * WALK, IDLE, SLAM, ROAR and CAST, and the channels address parts by name strings such as body,
 * head, arm_left and branch_right.
 */
package de.dranezo.client.render.model;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Each definition's builder gets a float equal to the time of its last keyframes: 1.6 for WALK and
 * CAST, 4.0 for IDLE, 1.3 for SLAM and 2.5 for ROAR. Only WALK and IDLE add the extra m_232274_
 * step. Every WALK channel ends on the values it starts with; leg_left, for example, goes 25, 0,
 * -25, 0, 25. Every channel of the other four starts and ends at zero. Left and right limbs carry
 * opposite signs, so leg_right is -25 whenever leg_left is 25, and each arm swings against the leg
 * on its side.
 */
public final class RootKingAnimations {

    /**
     * Private and empty, so no instance is created; the class only exposes its static definitions.
     */
    private RootKingAnimations() {}

    /**
     * Rotation keyframe: the three angles pass through KeyframeAnimations.m_253186_ and are paired
     * with the interpolation constant f_232230_, which pos also uses. In IDLE the branches use
     * offset times: branch_left peaks at 1.3 and 2.7 and branch_right at 1.5 and 3.0, so the two
     * never reach their extremes at the same moment.
     */
    private static Keyframe rot(float t, float degX, float degY, float degZ) {
        // ROAR is built from this helper alone. The head lifts to -40 on X by 0.4, then its Z
        // flips between 4 and -4 every 0.2 until 1.2. It settles at -38 by 2.0 and returns to zero
        // at 2.5. Meanwhile the branches swing with shrinking amplitude, -15, 8, -12, 6 for
        // branch_left, and the arms spread to 70 and 75 on Z with mirrored signs.
        return new Keyframe(t,
                KeyframeAnimations.m_253186_(degX, degY, degZ),
                AnimationChannel.Interpolations.f_232230_);
    }

    /**
     * Same as rot except for the interpolation constant f_232229_. Only SLAM uses it, on the arm
     * and body keyframes at 0.6 and 0.7. The arms hold at -160 from 0.5 to 0.6 and then fall to
     * -20 within 0.1, while the body goes from -12 to 22 over the same span. The head channel has
     * no 0.6 keyframe and moves from -15 to 10 between 0.5 and 0.7.
     */
    private static Keyframe rotLinear(float t, float degX, float degY, float degZ) {
        // CAST, by contrast, uses rot throughout. Both arms rise to -95 on X by 0.35, alternate
        // with -100 until 1.0 and drop back to zero by 1.6, with Y and Z mirrored between sides.
        // The head holds at 12 from 0.35 to 1.2.
        return new Keyframe(t,
                KeyframeAnimations.m_253186_(degX, degY, degZ),
                AnimationChannel.Interpolations.f_232229_);
    }

    /** Position in Pixel-Units (1 Pixel = 1/16 Block). */
    private static Keyframe pos(float t, float px, float py, float pz) {
        // Used only by WALK's second body channel, which takes a different target constant from
        // the rotation channels. It lowers the body by 1 on Y at 0.4 and 1.2, the two moments when
        // both legs pass through 0.
        return new Keyframe(t,
                KeyframeAnimations.m_253126_(px, py, pz),
                AnimationChannel.Interpolations.f_232230_);
    }

    // --- Walk ---
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.6f)
            .m_232274_()
            .m_232279_("leg_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 25.0f, 0.0f, 0.0f),
                    rot(0.4f, 0.0f, 0.0f, 0.0f),
                    rot(0.8f, -25.0f, 0.0f, 0.0f),
                    rot(1.2f, 0.0f, 0.0f, 0.0f),
                    rot(1.6f, 25.0f, 0.0f, 0.0f)))
            .m_232279_("leg_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, -25.0f, 0.0f, 0.0f),
                    rot(0.4f, 0.0f, 0.0f, 0.0f),
                    rot(0.8f, 25.0f, 0.0f, 0.0f),
                    rot(1.2f, 0.0f, 0.0f, 0.0f),
                    rot(1.6f, -25.0f, 0.0f, 0.0f)))
            .m_232279_("arm_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, -15.0f, 0.0f, 0.0f),
                    rot(0.8f, 15.0f, 0.0f, 0.0f),
                    rot(1.6f, -15.0f, 0.0f, 0.0f)))
            .m_232279_("arm_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 15.0f, 0.0f, 0.0f),
                    rot(0.8f, -15.0f, 0.0f, 0.0f),
                    rot(1.6f, 15.0f, 0.0f, 0.0f)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 3.0f),
                    rot(0.4f, 2.0f, 0.0f, 0.0f),
                    rot(0.8f, 0.0f, 0.0f, -3.0f),
                    rot(1.2f, 2.0f, 0.0f, 0.0f),
                    rot(1.6f, 0.0f, 0.0f, 3.0f)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    pos(0.0f, 0.0f, 0.0f, 0.0f),
                    pos(0.4f, 0.0f, -1.0f, 0.0f),
                    pos(0.8f, 0.0f, 0.0f, 0.0f),
                    pos(1.2f, 0.0f, -1.0f, 0.0f),
                    pos(1.6f, 0.0f, 0.0f, 0.0f)))
            .m_232282_();

    // --- Idle ---
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(4.0f)
            .m_232274_()
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(2.0f, 2.5f, 0.0f, 0.0f),
                    rot(4.0f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(1.0f, 0.0f, 0.0f, 3.0f),
                    rot(3.0f, 0.0f, 0.0f, -3.0f),
                    rot(4.0f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("arm_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(2.0f, 0.0f, 0.0f, 4.0f),
                    rot(4.0f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("arm_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(2.0f, 0.0f, 0.0f, -4.0f),
                    rot(4.0f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("branch_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(1.3f, 0.0f, 0.0f, -6.0f),
                    rot(2.7f, 0.0f, 0.0f, 3.0f),
                    rot(4.0f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("branch_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(1.5f, 0.0f, 0.0f, 6.0f),
                    rot(3.0f, 0.0f, 0.0f, -3.0f),
                    rot(4.0f, 0.0f, 0.0f, 0.0f)))
            .m_232282_();

    // --- Slam ---
    public static final AnimationDefinition SLAM = AnimationDefinition.Builder.m_232275_(1.3f)
            .m_232279_("arm_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.5f, -160.0f, 0.0f, 15.0f),
                    rotLinear(0.6f, -160.0f, 0.0f, 15.0f),
                    rotLinear(0.7f, -20.0f, 0.0f, 5.0f),
                    rot(1.0f, -20.0f, 0.0f, 5.0f),
                    rot(1.3f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("arm_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.5f, -160.0f, 0.0f, -15.0f),
                    rotLinear(0.6f, -160.0f, 0.0f, -15.0f),
                    rotLinear(0.7f, -20.0f, 0.0f, -5.0f),
                    rot(1.0f, -20.0f, 0.0f, -5.0f),
                    rot(1.3f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.5f, -12.0f, 0.0f, 0.0f),
                    rotLinear(0.6f, -12.0f, 0.0f, 0.0f),
                    rotLinear(0.7f, 22.0f, 0.0f, 0.0f),
                    rot(1.0f, 22.0f, 0.0f, 0.0f),
                    rot(1.3f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.5f, -15.0f, 0.0f, 0.0f),
                    rot(0.7f, 10.0f, 0.0f, 0.0f),
                    rot(1.3f, 0.0f, 0.0f, 0.0f)))
            .m_232282_();

    // --- Roar ---
    public static final AnimationDefinition ROAR = AnimationDefinition.Builder.m_232275_(2.5f)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.4f, -40.0f, 0.0f, 0.0f),
                    rot(0.6f, -35.0f, 0.0f, 4.0f),
                    rot(0.8f, -40.0f, 0.0f, -4.0f),
                    rot(1.0f, -35.0f, 0.0f, 4.0f),
                    rot(1.2f, -40.0f, 0.0f, -4.0f),
                    rot(2.0f, -38.0f, 0.0f, 0.0f),
                    rot(2.5f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.4f, -14.0f, 0.0f, 0.0f),
                    rot(2.0f, -12.0f, 0.0f, 0.0f),
                    rot(2.5f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("arm_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.4f, -20.0f, 0.0f, 70.0f),
                    rot(2.0f, -25.0f, 0.0f, 75.0f),
                    rot(2.5f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("arm_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.4f, -20.0f, 0.0f, -70.0f),
                    rot(2.0f, -25.0f, 0.0f, -75.0f),
                    rot(2.5f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("branch_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.3f, 0.0f, 0.0f, -15.0f),
                    rot(0.5f, 0.0f, 0.0f, 8.0f),
                    rot(0.7f, 0.0f, 0.0f, -12.0f),
                    rot(1.0f, 0.0f, 0.0f, 6.0f),
                    rot(2.5f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("branch_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.3f, 0.0f, 0.0f, 15.0f),
                    rot(0.5f, 0.0f, 0.0f, -8.0f),
                    rot(0.7f, 0.0f, 0.0f, 12.0f),
                    rot(1.0f, 0.0f, 0.0f, -6.0f),
                    rot(2.5f, 0.0f, 0.0f, 0.0f)))
            .m_232282_();

    // --- Cast ---
    public static final AnimationDefinition CAST = AnimationDefinition.Builder.m_232275_(1.6f)
            .m_232279_("arm_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.35f, -95.0f, -10.0f, 10.0f),
                    rot(0.55f, -100.0f, -10.0f, 14.0f),
                    rot(0.75f, -95.0f, -10.0f, 10.0f),
                    rot(1.0f, -100.0f, -10.0f, 14.0f),
                    rot(1.6f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("arm_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.35f, -95.0f, 10.0f, -10.0f),
                    rot(0.55f, -100.0f, 10.0f, -14.0f),
                    rot(0.75f, -95.0f, 10.0f, -10.0f),
                    rot(1.0f, -100.0f, 10.0f, -14.0f),
                    rot(1.6f, 0.0f, 0.0f, 0.0f)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    rot(0.0f, 0.0f, 0.0f, 0.0f),
                    rot(0.35f, 12.0f, 0.0f, 0.0f),
                    rot(1.2f, 12.0f, 0.0f, 0.0f),
                    rot(1.6f, 0.0f, 0.0f, 0.0f)))
            .m_232282_();
}
