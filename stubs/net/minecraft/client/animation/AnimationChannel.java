// Stand-in for the game: keyframes for one target (position or rotation) of a bone, with linear and Catmull-Rom interpolation.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target { void apply(ModelPart part, Vector3f value); }

    public interface Interpolation { Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int prev, int next, float scale); }

    /**
     * Only position and rotation targets exist here; the game also has a scale target.
     */
    public static class Targets {
        public static final Target f_232250_ = ModelPart::offsetPos;
        public static final Target f_232251_ = ModelPart::offsetRotation;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (d, t, k, p, n, s) -> k[p].target().lerp(k[n].target(), t, d).mul(s);
        public static final Interpolation f_232230_ = (d, t, k, p, n, s) -> {
            Vector3f a = k[Math.max(0, p - 1)].target(), b = k[p].target(), c = k[n].target(), e = k[Math.min(k.length - 1, n + 1)].target();
            return d.set(spline(t, a.x, b.x, c.x, e.x), spline(t, a.y, b.y, c.y, e.y), spline(t, a.z, b.z, c.z, e.z)).mul(s);
        };

        private static float spline(float t, float a, float b, float c, float d) {
            return 0.5f * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t);
        }
    }
}
