// Stand-in for the game: server boss bar; the players it is shown to, the client's among them showing it in its boss bars.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color); }

    public Set<ServerPlayer> players() { return players; }
    public void m_6543_(ServerPlayer player) {
        players.add(player);
        if (player == Minecraft.m_91087_().serverPlayer()) Minecraft.m_91087_().bossBars().add(this);
    }
    public void m_6539_(ServerPlayer player) {
        players.remove(player);
        if (player == Minecraft.m_91087_().serverPlayer()) Minecraft.m_91087_().bossBars().remove(this);
    }
}
