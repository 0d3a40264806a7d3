// Stand-in for the game: a baked model part (pose, cubes, named children); render records each cube with its pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * The part tree, pose reset and child lookup follow the game's, but render records cubes instead
 * of emitting vertices.
 */
public final class ModelPart {
    public record Cube(int u, int v, float x, float y, float z, float w, float h, float d) {}

    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public float xScale = 1, yScale = 1, zScale = 1;
    public boolean f_104207_ = true;
    public final List<Cube> cubes;
    public final Map<String, ModelPart> children;
    private final PartPose initial;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initial) {
        this.cubes = cubes;
        this.children = children;
        this.initial = initial;
        m_233569_();
    }

    public ModelPart m_171324_(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); }

    public void m_233569_() {
        f_104200_ = initial.x(); f_104201_ = initial.y(); f_104202_ = initial.z();
        f_104203_ = initial.xRot(); f_104204_ = initial.yRot(); f_104205_ = initial.zRot();
        xScale = yScale = zScale = 1;
    }

    public void offsetPos(Vector3f v) { f_104200_ += v.x; f_104201_ += v.y; f_104202_ += v.z; }
    public void offsetRotation(Vector3f v) { f_104203_ += v.x; f_104204_ += v.y; f_104205_ += v.z; }

    public void render(PoseStack pose, VertexConsumer buffer, int light, float r, float g, float b, float a) {
        if (!f_104207_) return;
        pose.pushPose();
        Matrix4f m = pose.last().translate(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f)
                .rotateZYX(f_104205_, f_104204_, f_104203_).scale(xScale, yScale, zScale);
        // Each cube is added to the buffer's drawn list with a copy of the current matrix. No
        // overlay value is taken, unlike the game's render.
        for (Cube c : cubes) buffer.drawn.add(new VertexConsumer.Draw(c, new Matrix4f(m), light, r, g, b, a));
        for (ModelPart child : children.values()) child.render(pose, buffer, light, r, g, b, a);
        pose.popPose();
    }
}
