// Stand-in for the game: the client's copy of a dimension: blocks, block entities, night and biome read from its server level; particles go to the particle engine.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.Random;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class ClientLevel extends Level {
    private final ServerLevel server;
    private final Random spread = new Random();

    public ClientLevel(ServerLevel server) { super(server.m_46472_(), true); this.server = server; }

    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return server.m_7702_(pos); }
    @Override public boolean m_46462_() { return server.m_46462_(); }
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return server.m_204166_(pos); }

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

    // a particle packet from the server: count 0 is one particle moving (dx,dy,dz)*speed, else count spread by the offsets
    public void receiveParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (count == 0) m_7106_(options, x, y, z, speed * dx, speed * dy, speed * dz);
        for (int i = 0; i < count; i++)
            m_7106_(options, x + spread.nextGaussian() * dx, y + spread.nextGaussian() * dy, z + spread.nextGaussian() * dz,
                    spread.nextGaussian() * speed, spread.nextGaussian() * speed, spread.nextGaussian() * speed);
    }

    // the display tick of the blocks within 32 of the player
    public void animateTick(BlockPos at) {
        for (Map.Entry<BlockPos, BlockState> e : server.blocks().entrySet()) {
            BlockPos p = e.getKey();
            if (Math.max(Math.abs(p.m_123341_() - at.m_123341_()), Math.max(Math.abs(p.m_123342_() - at.m_123342_()), Math.abs(p.m_123343_() - at.m_123343_()))) <= 32)
                e.getValue().m_60734_().m_214162_(e.getValue(), this, p, f_46441_);
        }
    }
}
