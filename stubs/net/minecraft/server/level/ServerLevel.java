// Stand-in for the game: the server's copy of a dimension (game time shared with the overworld's); records particles sent and hands them to the client within 32 blocks, delivers entity events.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    public record SentParticle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    private final MinecraftServer server;
    private final List<SentParticle> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }

    @Override public long m_46467_() { ServerLevel o = server.m_129783_(); return o == null || o == this ? super.m_46467_() : o.m_46467_(); }
    public List<SentParticle> sentParticles() { return sentParticles; }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticle(type, x, y, z, count, dx, dy, dz, speed));
        List<ServerPlayer> reached = m_8795_(p -> p.m_20275_(x, y, z) < 32 * 32);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null && mc.f_91073_.m_46472_() == m_46472_() && reached.contains(mc.serverPlayer()))
            mc.f_91073_.receiveParticles(type, x, y, z, count, dx, dy, dz, speed);
        return reached.size();
    }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof ServerPlayer p && !p.isRemoved() && filter.test(p)) players.add(p);
        return players;
    }

    /**
     * Runs the event on this same entity object; the game sends it to tracking clients, whose
     * copies handle it, so the server entity never receives it.
     */
    @Override public void m_7605_(Entity entity, byte event) { entity.m_7822_(event); }
}
