// Stand-in for the game: argument of a particle (its type plus any data).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
