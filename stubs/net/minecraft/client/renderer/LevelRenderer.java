// Stand-in for the game: level rendering helpers; records the outline boxes it is asked to draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;
import org.joml.Matrix4f;

public class LevelRenderer {
    public static final List<VertexConsumer.Draw> OUTLINES = new ArrayList<>();

    public static void m_109646_(PoseStack pose, VertexConsumer buffer, AABB box, float r, float g, float b, float a) {
        VertexConsumer.Draw d = new VertexConsumer.Draw(box, new Matrix4f(pose.last()), 0, r, g, b, a);
        buffer.drawn.add(d);
        OUTLINES.add(d);
    }
}
