// Stand-in for the game: a vertex sink that records what it is asked to draw (no GPU here).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class VertexConsumer {
    public record Draw(Object what, Matrix4f pose, int light, float r, float g, float b, float a) {}

    public final List<Draw> drawn = new ArrayList<>();
}
