// Stand-in for the game: the vanilla particle types the mod uses, registered under their real ids.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    /**
     * These types drop vanilla's codec and override-limiter flag, so the true flag on explosion
     * does nothing in this stub.
     */
    public static final ParticleType<BlockParticleOption> f_123794_ = reg("block", new ParticleType<>());
    public static final SimpleParticleType f_123797_ = reg("crit", new SimpleParticleType(false));
    public static final SimpleParticleType f_123810_ = reg("end_rod", new SimpleParticleType(false));
    public static final SimpleParticleType f_123813_ = reg("explosion", new SimpleParticleType(true));
    public static final SimpleParticleType f_123755_ = reg("large_smoke", new SimpleParticleType(false));
    public static final SimpleParticleType f_123762_ = reg("smoke", new SimpleParticleType(false));
    public static final SimpleParticleType f_175833_ = reg("spore_blossom_air", new SimpleParticleType(false));

    private static <T extends ParticleType<?>> T reg(String id, T type) {
        return BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation(id), type);
    }
}
