/*
 * Defines five client particles, each paired with a provider record that builds an instance from
 * its registered SpriteSet. Constructors roll a random lifetime, size, colour and starting motion.
 * Each tick method runs the base update first, then reshapes alpha, size, motion or sprite from
 * age as a fraction of lifetime. Mist, Firefly and Leaf pick one sprite at spawn, while Impact and
 * Sparkle re-pick it every tick to animate through the set. All five return the same render type.
 */
package de.dranezo.client.render;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

/** Particles and their providers for the custom particle types. */
public final class ModParticleTypes {

    private ModParticleTypes() {}

    /** Drifting ground mist — large, slow, pale, fading in and out. */
    public static class Mist extends TextureSheetParticle {
        Mist(ClientLevel world, double x, double y, double z, double xa, double ya, double za,
                SpriteSet sprites) {
            super(world, x, y, z, xa, ya, za);
            m_108335_(sprites);
            // Lifetime is 40 to 79 ticks and size is 0.25 to 0.55. The horizontal velocity keeps
            // the spawn motion plus a jitter of at most 0.005 each way.
            this.f_107225_ = 40 + this.f_107223_.m_188503_(40);
            this.f_107663_ = 0.25F + this.f_107223_.m_188501_() * 0.30F;
            this.f_107226_ = -0.002F;          // a whisper of lift: drifting, not falling
            this.f_172258_ = 0.95F;
            this.f_107215_ = xa + (this.f_107223_.m_188500_() - 0.5) * 0.01;
            this.f_107216_ = ya;
            this.f_107217_ = za + (this.f_107223_.m_188500_() - 0.5) * 0.01;
            this.m_107253_(0.60F, 0.95F, 0.85F);
            // Starts invisible so it does not pop in before the first tick sets the fade.
            this.f_107230_ = 0.0F;
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            float fade = (float) this.f_107224_ / this.f_107225_;
            // The sine runs over age/lifetime from 0 to pi. With lifetime 60, alpha is 0 at birth,
            // 0.45 at age 30 and near 0 at the end.
            this.f_107230_ = 0.45F * Mth.m_14031_(fade * 3.1415927F);   // fade in, drift, fade out
            // Compounded every tick: over 79 ticks the size grows about 1.88 times.
            this.f_107663_ *= 1.008F;                                    // swells as it dissipates
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }
    }

    /**
     * Passes the caller's velocity through, so the mist keeps the motion it was spawned with.
     */
    public record MistProvider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x,
                double y, double z, double xa, double ya, double za) {
            return new Mist(world, x, y, z, xa, ya, za, this.sprites);
        }
    }

    /** Hit impact — a bright expanding starburst. */
    public static class Impact extends TextureSheetParticle {
        private final SpriteSet sprites;

        Impact(ClientLevel world, double x, double y, double z, SpriteSet sprites) {
            super(world, x, y, z);
            this.sprites = sprites;
            m_108339_(sprites);
            // A fixed 7-tick life with no gravity, no physics and zero velocity keeps the burst
            // where it spawned.
            this.f_107225_ = 7;
            this.f_107663_ = 0.30F;
            this.f_107226_ = 0.0F;
            this.f_107219_ = false;
            this.f_107215_ = this.f_107216_ = this.f_107217_ = 0.0;
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            m_108339_(sprites);                               // animate across the sprite set
            float frac = (float) this.f_107224_ / this.f_107225_;
            // Growth is linear in age: at age 6 the size is 0.30 + 1.08 = 1.38, while alpha is
            // 1/7.
            this.f_107663_ = 0.30F + this.f_107224_ * 0.18F;  // expand outward
            this.f_107230_ = 1.0F - frac;
        }

        @Override
        public int m_6355_(float partialTick) {
            return 15728880; // full brightness
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }
    }

    /**
     * The velocity arguments are dropped because Impact's constructor takes only a position.
     */
    public record ImpactProvider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x,
                double y, double z, double xa, double ya, double za) {
            return new Impact(world, x, y, z, this.sprites);
        }
    }

    // ===== Firefly =====

    /** Glowing firefly mote for the ambient firefly particle effect. */
    public static class Firefly extends TextureSheetParticle {
        private final float phase;

        Firefly(ClientLevel world, double x, double y, double z, SpriteSet sprites) {
            super(world, x, y, z);
            m_108335_(sprites);
            // Lifetime is 120 to 219 ticks and size is 0.06 to 0.10. The random phase keeps
            // fireflies spawned together from pulsing in step.
            this.f_107225_ = 120 + this.f_107223_.m_188503_(100);
            this.f_107663_ = 0.06F + this.f_107223_.m_188501_() * 0.04F;
            this.phase = this.f_107223_.m_188501_() * 6.28F;
            this.f_107226_ = 0.0F;                 // drifts, does not fall
            this.f_107219_ = false;
            // Starting speed is at most 0.01 per horizontal axis and 0.005 vertically, inside the
            // per-tick clamp.
            this.f_107215_ = (this.f_107223_.m_188500_() - 0.5) * 0.02;
            this.f_107216_ = (this.f_107223_.m_188500_() - 0.5) * 0.01;
            this.f_107217_ = (this.f_107223_.m_188500_() - 0.5) * 0.02;
            // Warm yellow-green.
            this.m_107253_(0.85F + this.f_107223_.m_188501_() * 0.15F, 1.0F,
                    0.40F + this.f_107223_.m_188501_() * 0.20F);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // Random wander, clamped to a slow drift.
            this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.004;
            this.f_107216_ += (this.f_107223_.m_188500_() - 0.5) * 0.003;
            this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.004;
            // Clamping after each nudge stops the accumulated wander from growing: at most 0.03
            // per tick horizontally and 0.015 vertically.
            this.f_107215_ = Mth.m_14008_(this.f_107215_, -0.03, 0.03);
            this.f_107216_ = Mth.m_14008_(this.f_107216_, -0.015, 0.015);
            this.f_107217_ = Mth.m_14008_(this.f_107217_, -0.03, 0.03);

            // Fades in and out at the ends of its life, pulsing gently in between.
            float fade = Math.min(1.0F, Math.min(this.f_107224_ / 20.0F, (this.f_107225_ - this.f_107224_) / 20.0F));
            // Fade ramps over the first and last 20 ticks: with lifetime 150, ages 10 and 140 give
            // 0.5, and ages 20 to 130 give 1. The pulse factor swings between 0.10 and 1.0.
            this.f_107230_ = fade * (0.55F + 0.45F * Mth.m_14031_(this.f_107224_ * 0.15F + this.phase));
        }

        /** Full-bright so the glow is visible in the dark. */
        @Override
        public int m_6355_(float partialTick) {
            return 15728880;
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }
    }

    /**
     * The velocity arguments are not used; Firefly rolls its own motion.
     */
    public record FireflyProvider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x,
                double y, double z, double xa, double ya, double za) {
            return new Firefly(world, x, y, z, this.sprites);
        }
    }

    // ===== Leaf =====

    /** Drifting/tumbling leaf for the falling-leaves ambient effect. */
    public static class Leaf extends TextureSheetParticle {
        private final float swayPhase;
        private final float spin;

        Leaf(ClientLevel world, double x, double y, double z, double xa, double ya, double za,
                SpriteSet sprites) {
            super(world, x, y, z, xa, ya, za);
            m_108335_(sprites);
            // Lifetime is 50 to 89 ticks and size 0.09 to 0.14. The spin changes roll by up to
            // 0.125 either way per tick, from a random starting roll.
            this.f_107225_ = 50 + this.f_107223_.m_188503_(40);
            this.f_107663_ = 0.09F + this.f_107223_.m_188501_() * 0.05F;
            this.f_107226_ = 0.04F;               // slow fall
            this.f_172258_ = 0.92F;
            this.swayPhase = this.f_107223_.m_188501_() * 6.28F;
            this.spin = (this.f_107223_.m_188501_() - 0.5F) * 0.25F;
            this.f_107231_ = this.f_107223_.m_188501_() * 6.28F;
            // Yellow-green to mossy green shades.
            float shade = 0.75F + this.f_107223_.m_188501_() * 0.25F;
            // Green equals shade, blue is 0.35 of it, and red is 0.55 of it plus up to 0.25,
            // giving mossy to yellowish greens.
            this.m_107253_(0.55F * shade + this.f_107223_.m_188501_() * 0.25F, shade, 0.35F * shade);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // The previous roll is saved before roll changes, so rendering can blend between the
            // two within a tick.
            this.f_107204_ = this.f_107231_;
            // Once the leaf is on the ground, spin and sway stop and it lies still until it fades.
            if (!this.f_107218_) {
                this.f_107231_ += this.spin;
                // The wind: a sway on top of the fall.
                this.f_107215_ += Mth.m_14031_(this.f_107224_ * 0.20F + this.swayPhase) * 0.004;
                this.f_107217_ += Mth.m_14089_(this.f_107224_ * 0.17F + this.swayPhase) * 0.004;
            }
            // Fade out over the last ticks of life.
            if (this.f_107224_ > this.f_107225_ - 15) {
                // Linear fade over the last 15 ticks: with lifetime 60, age 50 gives 10/15, about
                // 0.67.
                this.f_107230_ = (this.f_107225_ - this.f_107224_) / 15.0F;
            }
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }
    }

    public record LeafProvider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x,
                double y, double z, double xa, double ya, double za) {
            return new Leaf(world, x, y, z, xa, ya, za, this.sprites);
        }
    }

    // ===== Sparkle =====

    /** A short, sharp sparkle. */
    public static class Sparkle extends TextureSheetParticle {
        private final SpriteSet sprites;
        private final float baseSize;

        Sparkle(ClientLevel world, double x, double y, double z, double xa, double ya, double za,
                SpriteSet sprites) {
            super(world, x, y, z, xa, ya, za);
            this.sprites = sprites;
            m_108339_(sprites);
            this.f_107225_ = 15 + this.f_107223_.m_188503_(15);
            // baseSize keeps the random start size (0.12 to 0.20) because the tick recomputes the
            // size from it; lifetime is 15 to 29 ticks.
            this.baseSize = this.f_107663_ = 0.12F + this.f_107223_.m_188501_() * 0.08F;
            // Negative gravity lifts the sparkle. The vertical extra is upward only, up to 0.04,
            // while horizontal jitter is up to 0.025 each way.
            this.f_107226_ = -0.01F;
            this.f_172258_ = 0.88F;
            this.f_107215_ = xa + (this.f_107223_.m_188500_() - 0.5) * 0.05;
            this.f_107216_ = ya + this.f_107223_.m_188500_() * 0.04;
            this.f_107217_ = za + (this.f_107223_.m_188500_() - 0.5) * 0.05;
            this.m_107253_(1.0F, 0.95F, 0.70F + this.f_107223_.m_188501_() * 0.30F);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            m_108339_(this.sprites); // animate across the sprite set by age
            float t = (float) this.f_107224_ / this.f_107225_;
            // Shrinks along 1 - t², slowly at first and fast at the end: at half life the size is
            // 0.75 of the base.
            this.f_107663_ = this.baseSize * (1.0F - t * t);
        }

        /** Full-bright: the sparkle is meant to catch the eye. */
        @Override
        public int m_6355_(float partialTick) {
            return 15728880;
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }
    }

    public record SparkleProvider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x,
                double y, double z, double xa, double ya, double za) {
            // The spawn velocity is passed in, and the constructor adds its own jitter to it.
            return new Sparkle(world, x, y, z, xa, ya, za, this.sprites);
        }
    }
}
