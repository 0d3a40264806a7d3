// Stand-in for the game: the client's copy of a dimension; particles go to the particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player != null) {
            Vec3 p = player.m_20182_();
            double ex = p.f_82479_ - x, ey = p.f_82480_ + 1.62 - y, ez = p.f_82481_ - z;
            if (ex * ex + ey * ey + ez * ez > 1024) return;
        }
        mc.particleEngine().create(options, this, x, y, z, dx, dy, dz);
    }
}
