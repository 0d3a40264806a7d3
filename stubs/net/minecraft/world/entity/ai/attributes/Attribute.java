// Stand-in for the game: an attribute kind with its value range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double min, max;

    public Attribute(double min, double max) { this.min = min; this.max = max; }
    public double clamp(double v) { return Math.max(min, Math.min(max, v)); }
}
