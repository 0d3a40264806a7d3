// Stand-in for the game: a keyframe (time in seconds, target vector, interpolation towards it).
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {}
