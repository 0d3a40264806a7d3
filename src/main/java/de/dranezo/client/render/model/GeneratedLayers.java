/*
 * Builds the model geometry for five creature models as static factories, each returning a layer
 * definition made from one mesh. Each factory takes the mesh's root part, hangs named parts off it
 * or off other parts as a tree, and ends by fixing the texture size that every part's texture
 * offset must fit inside. Parts created on the root are posed in model space, while parts created
 * on another part are posed relative to that parent. Nothing is shared between factories, so each
 * call builds a fresh mesh.
 */
package de.dranezo.client.render.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Holds only static factories; every model's parts, poses, texture offsets and texture size are
 * written out as literal numbers in its method.
 */
public final class GeneratedLayers {
    /**
     * Private so the class is never instantiated.
     */
    private GeneratedLayers() {
    }

    /**
     * Four-legged creature on a 64 by 32 texture: body with head, ears and a tuft, plus four legs
     * posed on the root.
     */
    public static LayerDefinition mossling() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The body is posed at y 19 and its cube spans y -3 to 2, so it covers model y 16 to 21,
        // which is where the legs below begin.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0f, -3.0f, -4.0f, 6.0f, 5.0f, 8.0f), PartPose.m_171423_(0.0f, 19.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        body.m_171599_("tuft", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-2.0f, -5.0f, -2.0f, 4.0f, 2.0f, 4.0f), PartPose.m_171423_(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        // Posed at z -4 on the body, the body's front face, with a cube running z -4 to 0, so the
        // head sticks out ahead of the body rather than overlapping it.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171481_(-3.0f, -3.0f, -4.0f, 6.0f, 5.0f, 4.0f), PartPose.m_171423_(0.0f, -1.0f, -4.0f, 0.0f, 0.0f, 0.0f));
        // The two ears sit at x -3 and 3 on the head's top edge and are tilted by -0.3 and 0.3
        // radians about z, so they lean outward as mirror images.
        head.m_171599_("ear_left", CubeListBuilder.m_171558_().m_171514_(32, 13).m_171481_(-1.0f, -3.0f, 0.0f, 1.0f, 3.0f, 1.0f), PartPose.m_171423_(-3.0f, -3.0f, -2.0f, 0.0f, 0.0f, -0.3f));
        head.m_171599_("ear_right", CubeListBuilder.m_171558_().m_171514_(36, 13).m_171481_(0.0f, -3.0f, 0.0f, 1.0f, 3.0f, 1.0f), PartPose.m_171423_(3.0f, -3.0f, -2.0f, 0.0f, 0.0f, 0.3f));
        // Legs are posed on the root, not the body, so moving the body leaves them in place; posed
        // at y 21 with a 3 tall cube they reach y 24, directly under the body.
        root.m_171599_("leg_front_left", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 3.0f, 2.0f), PartPose.m_171423_(-2.0f, 21.0f, -2.5f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_front_right", CubeListBuilder.m_171558_().m_171514_(8, 13).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 3.0f, 2.0f), PartPose.m_171423_(2.0f, 21.0f, -2.5f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_back_left", CubeListBuilder.m_171558_().m_171514_(16, 13).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 3.0f, 2.0f), PartPose.m_171423_(-2.0f, 21.0f, 2.5f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_back_right", CubeListBuilder.m_171558_().m_171514_(24, 13).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 3.0f, 2.0f), PartPose.m_171423_(2.0f, 21.0f, 2.5f, 0.0f, 0.0f, 0.0f));
        // All texture offsets above, such as the head at 28, 0, have to lie within this 64 by 32
        // texture.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Deer-like creature on a 64 by 64 texture, with a chain of body, neck and head carrying ears
     * and antlers.
     */
    public static LayerDefinition glimmerStag() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0f, -3.0f, -8.0f, 8.0f, 7.0f, 16.0f), PartPose.m_171423_(0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        // The neck is tilted 0.45 radians about x and the head below undoes it with -0.45, so the
        // head ends up level while the neck leans forward.
        PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-2.0f, -9.0f, -2.0f, 4.0f, 10.0f, 4.0f), PartPose.m_171423_(0.0f, -1.0f, -7.0f, 0.45f, 0.0f, 0.0f));
        // Posed at y -8 on the neck, near the top of the neck cube that runs from y -9 to 1.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171481_(-3.0f, -3.0f, -6.0f, 6.0f, 5.0f, 7.0f), PartPose.m_171423_(0.0f, -8.0f, 0.0f, -0.45f, 0.0f, 0.0f));
        head.m_171599_("ear_left", CubeListBuilder.m_171558_().m_171514_(18, 35).m_171481_(-2.0f, -1.0f, 0.0f, 2.0f, 1.0f, 1.0f), PartPose.m_171423_(-3.0f, -2.0f, 0.0f, 0.0f, 0.0f, -0.5f));
        head.m_171599_("ear_right", CubeListBuilder.m_171558_().m_171514_(24, 35).m_171481_(0.0f, -1.0f, 0.0f, 2.0f, 1.0f, 1.0f), PartPose.m_171423_(3.0f, -2.0f, 0.0f, 0.0f, 0.0f, 0.5f));
        // Each antler is three cubes on one part: a 7 tall stem, a side prong and a higher tip.
        // The left side's cubes lie at negative x (prong -3.5 to -0.5) and the right side's at
        // positive x (0.5 to 3.5), and the tilts of -0.15 and 0.15 mirror each other.
        head.m_171599_("antler_left", CubeListBuilder.m_171558_().m_171514_(58, 23).m_171481_(-0.5f, -7.0f, -0.5f, 1.0f, 7.0f, 1.0f).m_171514_(30, 35).m_171481_(-3.5f, -6.0f, -0.5f, 3.0f, 1.0f, 1.0f).m_171514_(4, 35).m_171481_(-2.5f, -9.0f, -0.5f, 1.0f, 3.0f, 1.0f), PartPose.m_171423_(-1.5f, -3.0f, -1.0f, 0.0f, 0.0f, -0.15f));
        head.m_171599_("antler_right", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(-0.5f, -7.0f, -0.5f, 1.0f, 7.0f, 1.0f).m_171514_(38, 35).m_171481_(0.5f, -6.0f, -0.5f, 3.0f, 1.0f, 1.0f).m_171514_(8, 35).m_171481_(1.5f, -9.0f, -0.5f, 1.0f, 3.0f, 1.0f), PartPose.m_171423_(1.5f, -3.0f, -1.0f, 0.0f, 0.0f, 0.15f));
        // The body at y 10 with a cube spanning y -3 to 4 covers model y 7 to 14; the legs start
        // at 14 and are 10 tall, ending at 24.
        root.m_171599_("leg_front_left", CubeListBuilder.m_171558_().m_171514_(26, 23).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 10.0f, 2.0f), PartPose.m_171423_(-2.5f, 14.0f, -6.0f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_front_right", CubeListBuilder.m_171558_().m_171514_(34, 23).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 10.0f, 2.0f), PartPose.m_171423_(2.5f, 14.0f, -6.0f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_back_left", CubeListBuilder.m_171558_().m_171514_(42, 23).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 10.0f, 2.0f), PartPose.m_171423_(-2.5f, 14.0f, 6.0f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_back_right", CubeListBuilder.m_171558_().m_171514_(50, 23).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 10.0f, 2.0f), PartPose.m_171423_(2.5f, 14.0f, 6.0f, 0.0f, 0.0f, 0.0f));
        // Posed at z 8, the back face of the body's 16 deep cube, and tilted 0.3 radians about x.
        body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(12, 35).m_171481_(-1.0f, 0.0f, 0.0f, 2.0f, 3.0f, 1.0f), PartPose.m_171423_(0.0f, -2.0f, 8.0f, 0.3f, 0.0f, 0.0f));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Two-legged creature on a 64 by 32 texture: body with head, sprout and arms, plus two legs on
     * the root.
     */
    public static LayerDefinition rootling() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0f, -6.0f, -2.0f, 6.0f, 7.0f, 5.0f), PartPose.m_171423_(0.0f, 19.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171481_(-3.0f, -5.0f, -3.0f, 6.0f, 5.0f, 6.0f), PartPose.m_171423_(0.0f, -6.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        // The sprout is posed at y -5, the top of the head cube, and holds three cubes: a stem and
        // two leaves offset to opposite sides.
        head.m_171599_("sprout", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171481_(-0.5f, -3.0f, -0.5f, 1.0f, 3.0f, 1.0f).m_171514_(20, 12).m_171481_(0.5f, -4.0f, -0.5f, 3.0f, 2.0f, 1.0f).m_171514_(28, 12).m_171481_(-3.5f, -3.0f, -0.5f, 3.0f, 1.0f, 1.0f), PartPose.m_171423_(0.0f, -5.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        body.m_171599_("arm_left", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171481_(-2.0f, 0.0f, -1.0f, 2.0f, 7.0f, 2.0f), PartPose.m_171423_(-3.0f, -5.0f, 0.0f, 0.0f, 0.0f, 0.15f));
        body.m_171599_("arm_right", CubeListBuilder.m_171558_().m_171514_(54, 0).m_171481_(0.0f, 0.0f, -1.0f, 2.0f, 7.0f, 2.0f), PartPose.m_171423_(3.0f, -5.0f, 0.0f, 0.0f, 0.0f, -0.15f));
        // The body at y 19 with a cube from y -6 to 1 covers model y 13 to 20; legs posed at 20
        // and 4 tall end at 24.
        root.m_171599_("leg_left", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 4.0f, 2.0f), PartPose.m_171423_(-1.5f, 20.0f, 0.5f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_right", CubeListBuilder.m_171558_().m_171514_(8, 12).m_171481_(-1.0f, 0.0f, -1.0f, 2.0f, 4.0f, 2.0f), PartPose.m_171423_(1.5f, 20.0f, 0.5f, 0.0f, 0.0f, 0.0f));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Tall humanoid on a 64 by 64 texture with long arms, a head on the body and two legs on the
     * root.
     */
    public static LayerDefinition shadeStalker() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The body is posed at y -4 and its cube runs down 14 units to model y 10, where the legs
        // begin; the head at the body's origin extends upward from there.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-4.0f, 0.0f, -2.5f, 8.0f, 14.0f, 5.0f), PartPose.m_171423_(0.0f, -4.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(12, 25).m_171481_(-3.5f, -9.0f, -3.5f, 7.0f, 9.0f, 7.0f), PartPose.m_171423_(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        body.m_171599_("arm_left", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.5f, -1.0f, -1.5f, 3.0f, 22.0f, 3.0f), PartPose.m_171423_(-5.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.08f));
        body.m_171599_("arm_right", CubeListBuilder.m_171558_().m_171514_(12, 0).m_171481_(-1.5f, -1.0f, -1.5f, 3.0f, 22.0f, 3.0f), PartPose.m_171423_(5.0f, 1.0f, 0.0f, 0.0f, 0.0f, -0.08f));
        // Legs posed at y 10 with 14 tall cubes reach y 24, matching the bottom of the other
        // models' legs.
        root.m_171599_("leg_left", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171481_(-1.5f, 0.0f, -1.5f, 3.0f, 14.0f, 3.0f), PartPose.m_171423_(-2.0f, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_right", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171481_(-1.5f, 0.0f, -1.5f, 3.0f, 14.0f, 3.0f), PartPose.m_171423_(2.0f, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Large humanoid on a 128 by 128 texture, with the deepest tree in this class: arms carry
     * shoulders and hands, and branches carry leaves.
     */
    public static LayerDefinition rootKing() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Legs posed at y 6 and 18 tall span model y 6 to 24; the body is posed at the same y 6
        // and grows upward from there.
        root.m_171599_("leg_left", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171481_(-3.0f, 0.0f, -3.0f, 6.0f, 18.0f, 6.0f), PartPose.m_171423_(-5.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        root.m_171599_("leg_right", CubeListBuilder.m_171558_().m_171514_(24, 34).m_171481_(-3.0f, 0.0f, -3.0f, 6.0f, 18.0f, 6.0f), PartPose.m_171423_(5.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        // The second cube lies at z -7 with depth 1, just in front of the main cube's front face
        // at z -6, so it forms a slab on the chest.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-9.0f, -22.0f, -6.0f, 18.0f, 22.0f, 12.0f).m_171514_(64, 58).m_171481_(-7.0f, -18.0f, -7.0f, 14.0f, 10.0f, 1.0f), PartPose.m_171423_(0.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(48, 34).m_171481_(-5.0f, -10.0f, -5.0f, 10.0f, 10.0f, 10.0f), PartPose.m_171423_(0.0f, -22.0f, -2.0f, 0.0f, 0.0f, 0.0f));
        // Posed at y -10, the top of the head cube. The crown holds five cubes: four 4 tall spikes
        // at the corners (x -5 or 3, z -5 or 3) and a 5 tall spike centered at the front.
        head.m_171599_("crown", CubeListBuilder.m_171558_().m_171514_(84, 70).m_171481_(-5.0f, -4.0f, -5.0f, 2.0f, 4.0f, 2.0f).m_171514_(92, 70).m_171481_(3.0f, -4.0f, -5.0f, 2.0f, 4.0f, 2.0f).m_171514_(76, 70).m_171481_(-1.0f, -5.0f, -5.0f, 2.0f, 5.0f, 2.0f).m_171514_(100, 70).m_171481_(-5.0f, -4.0f, 3.0f, 2.0f, 4.0f, 2.0f).m_171514_(108, 70).m_171481_(3.0f, -4.0f, 3.0f, 2.0f, 4.0f, 2.0f), PartPose.m_171423_(0.0f, -10.0f, 0.0f, 0.0f, 0.0f, 0.0f));

        // Posed at x -11 and 11 beside a body whose cube spans x -9 to 9, and tilted by 0.1 and
        // -0.1 radians, so the arms hang outward as mirror images.
        PartDefinition armLeft = body.m_171599_("arm_left", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171481_(-3.0f, -2.0f, -3.0f, 6.0f, 26.0f, 6.0f), PartPose.m_171423_(-11.0f, -19.0f, 0.0f, 0.0f, 0.0f, 0.1f));
        armLeft.m_171599_("shoulder_left", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171481_(-4.0f, -4.0f, -4.0f, 8.0f, 4.0f, 8.0f), PartPose.m_171423_(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        // Hands are posed at y 24 on their arm, the lower end of the arm cube that runs from y -2
        // to 24, so they move with the arm.
        armLeft.m_171599_("hand_left", CubeListBuilder.m_171558_().m_171514_(28, 70).m_171481_(-3.0f, 0.0f, -3.0f, 6.0f, 4.0f, 6.0f), PartPose.m_171423_(0.0f, 24.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        PartDefinition armRight = body.m_171599_("arm_right", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171481_(-3.0f, -2.0f, -3.0f, 6.0f, 26.0f, 6.0f), PartPose.m_171423_(11.0f, -19.0f, 0.0f, 0.0f, 0.0f, -0.1f));
        armRight.m_171599_("shoulder_right", CubeListBuilder.m_171558_().m_171514_(32, 58).m_171481_(-4.0f, -4.0f, -4.0f, 8.0f, 4.0f, 8.0f), PartPose.m_171423_(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        armRight.m_171599_("hand_right", CubeListBuilder.m_171558_().m_171514_(52, 70).m_171481_(-3.0f, 0.0f, -3.0f, 6.0f, 4.0f, 6.0f), PartPose.m_171423_(0.0f, 24.0f, 0.0f, 0.0f, 0.0f, 0.0f));

        // Branches rise from the body's top at y -22 and z 4, toward the back, tilted -0.35 and
        // 0.35 radians. Each leaf cluster is posed at its branch's tip, which is why the left uses
        // -12 and the right -14, matching the branch lengths 12 and 14.
        PartDefinition branchLeft = body.m_171599_("branch_left", CubeListBuilder.m_171558_().m_171514_(96, 34).m_171481_(-1.0f, -12.0f, -1.0f, 2.0f, 12.0f, 2.0f), PartPose.m_171423_(-6.0f, -22.0f, 4.0f, 0.0f, 0.0f, -0.35f));
        branchLeft.m_171599_("leaves_left", CubeListBuilder.m_171558_().m_171514_(94, 58).m_171481_(-4.0f, -5.0f, -3.0f, 8.0f, 5.0f, 6.0f), PartPose.m_171423_(0.0f, -12.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        PartDefinition branchRight = body.m_171599_("branch_right", CubeListBuilder.m_171558_().m_171514_(88, 34).m_171481_(-1.0f, -14.0f, -1.0f, 2.0f, 14.0f, 2.0f), PartPose.m_171423_(6.0f, -22.0f, 4.0f, 0.0f, 0.0f, 0.35f));
        branchRight.m_171599_("leaves_right", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171481_(-4.0f, -5.0f, -3.0f, 8.0f, 5.0f, 6.0f), PartPose.m_171423_(0.0f, -14.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        // The larger texture is needed because offsets here reach up to u 108 and v 70.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
