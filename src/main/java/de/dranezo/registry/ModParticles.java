/*
 * Registers five simple particle types under the "dranezo" namespace. A SimpleParticleType is its
 * own options object, so spawning one needs only the type and no extra data. Only the boolean
 * passed to each constructor differs between them.
 */
package de.dranezo.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "dranezo");

    public static final RegistryObject<SimpleParticleType> FIREFLY = PARTICLES.register("firefly", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LEAF = PARTICLES.register("leaf", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SPARKLE = PARTICLES.register("sparkle", () -> new SimpleParticleType(false));
    /**
     * IMPACT is the only type constructed with true; the other four pass false.
     */
    public static final RegistryObject<SimpleParticleType> IMPACT = PARTICLES.register("impact", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> MIST = PARTICLES.register("mist", () -> new SimpleParticleType(false));

    private ModParticles() {
    }
}
