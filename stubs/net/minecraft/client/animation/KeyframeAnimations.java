// Stand-in for the game: keyframe vector helpers and applying an animation at a time to a model's named parts.
package net.minecraft.client.animation;

import java.util.List;
import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    public static Vector3f m_253186_(float x, float y, float z) {
        float k = (float) Math.PI / 180f;
        return new Vector3f(x * k, y * k, z * k);
    }

    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); }

    /**
     * This stub allocates its own scratch vector on each call. The game's animate instead takes a
     * Vector3f cache as a fifth argument and writes into that.
     */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition animation, long millis, float scale) {
        float time = millis / 1000f;
        if (animation.looping()) time %= animation.lengthInSeconds();
        float t = time;
        Vector3f v = new Vector3f();
        for (var bone : animation.boneAnimations().entrySet()) {
            List<AnimationChannel> channels = bone.getValue();
            model.getAnyDescendantWithName(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel ch : channels) {
                    Keyframe[] k = ch.keyframes();
                    int p = 0;
                    while (p + 1 < k.length && k[p + 1].timestamp() <= t) p++;
                    int n = Math.min(k.length - 1, p + 1);
                    float span = k[n].timestamp() - k[p].timestamp();
                    float alpha = span > 0 ? Math.max(0f, Math.min(1f, (t - k[p].timestamp()) / span)) : 0f;
                    ch.target().apply(part, k[n].interpolation().apply(v, alpha, k, p, n, scale));
                }
            });
        }
    }
}
