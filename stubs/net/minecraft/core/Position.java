// Stand-in for the game: a point with double coordinates (Vec3).
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
