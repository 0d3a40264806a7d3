// Stand-in for the game: a stack of pose matrices (joml) that renderers push, transform and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Matrix4f()); }

    public void m_85841_(float x, float y, float z) { last().scale(x, y, z); }
    public void translate(float x, float y, float z) { last().translate(x, y, z); }
    public void pushPose() { stack.push(new Matrix4f(last())); }
    public void popPose() { stack.pop(); }
    public Matrix4f last() { return stack.peek(); }
}
