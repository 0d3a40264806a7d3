// Stand-in for the game: the client's connection; its player list mirrors the server's online players.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game's tab list, which packets fill, each call here resyncs entries from the server's
 * online players and drops those who have left.
 */
public class ClientPacketListener {
    private final MinecraftServer server;
    private final Map<UUID, PlayerInfo> infos = new LinkedHashMap<>();

    public ClientPacketListener(MinecraftServer server) { this.server = server; }

    public Collection<PlayerInfo> m_246170_() {
        Set<UUID> online = new HashSet<>();
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            online.add(p.m_20148_());
            infos.computeIfAbsent(p.m_20148_(), id -> new PlayerInfo(p));
        }
        infos.keySet().retainAll(online);
        return infos.values();
    }

    @Nullable public PlayerInfo getPlayerInfo(UUID id) {
        m_246170_();
        return infos.get(id);
    }
}
