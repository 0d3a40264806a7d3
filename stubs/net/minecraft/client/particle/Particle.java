// Stand-in for the game: a client particle that moves, ages and is removed by its tick as the game does.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

/**
 * Ticks like the game's particle, but color is ignored, light is a fixed value and collision is
 * simplified.
 */
public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    public double x, y, z;
    protected double f_107215_, f_107216_, f_107217_;
    protected int f_107224_, f_107225_;
    protected float f_107226_, f_172258_ = 0.98f, f_107230_ = 1, f_107231_, f_107204_;
    protected boolean f_107218_, f_107219_ = true;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        // The game derives lifetime as (int)(4 / (nextFloat * 0.9 + 0.1)), not this uniform 4 to
        // 40.
        f_107225_ = 4 + f_107223_.m_188503_(37);
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        double vx = xd + (f_107223_.m_188500_() * 2 - 1) * 0.4, vy = yd + (f_107223_.m_188500_() * 2 - 1) * 0.4, vz = zd + (f_107223_.m_188500_() * 2 - 1) * 0.4;
        double len = Math.sqrt(vx * vx + vy * vy + vz * vz), speed = 0.06 + f_107223_.m_188500_() * 0.12;
        if (len > 0) { vx *= speed / len; vy *= speed / len; vz *= speed / len; }
        f_107215_ = vx;
        f_107216_ = vy + 0.1;
        f_107217_ = vz;
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) { remove(); return; }
        f_107216_ -= 0.04 * f_107226_;
        move(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_; f_107216_ *= f_172258_; f_107217_ *= f_172258_;
        if (f_107218_) { f_107215_ *= 0.7; f_107217_ *= 0.7; }
    }

    public void move(double dx, double dy, double dz) {
        f_107218_ = false;
        // Only downward motion into a non-air block at the target point is stopped, where the game
        // sweeps the bounding box on every axis.
        if (f_107219_ && dy < 0 && !level.m_8055_(BlockPos.m_274561_(x + dx, y + dy, z + dz)).m_60795_()) {
            dy = Math.floor(y + dy) + 1 - y;
            if (dy > 0) dy = 0;
            f_107216_ = 0;
            f_107218_ = true;
        }
        x += dx; y += dy; z += dz;
    }

    public void m_107253_(float r, float g, float b) {}

    protected int m_6355_(float partialTick) { return 0xF00000; }

    public abstract ParticleRenderType m_7556_();

    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    public int lifetime() { return f_107225_; }
    public float alpha() { return f_107230_; }
    public float[] roll() { return new float[] {f_107204_, f_107231_}; }
    public double[] velocity() { return new double[] {f_107215_, f_107216_, f_107217_}; }
}
