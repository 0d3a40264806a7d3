// Stand-in for the game: the server: its levels, players and tick loop (posting ServerTickEvent START and END).
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.jetbrains.annotations.Nullable;

public abstract class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private int tickCount;
    @Nullable protected ServerPlayer host;

    protected MinecraftServer(List<ResourceKey<Level>> dimensions) {
        for (ResourceKey<Level> key : dimensions) levels.put(key, new ServerLevel(this, key));
    }

    public PlayerList m_6846_() { return playerList; }
    public int m_129921_() { return tickCount; }
    public abstract boolean m_7779_(GameProfile profile);
    public abstract boolean m_6992_();
    @Nullable public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public Iterable<ServerLevel> levels() { return Collections.unmodifiableCollection(levels.values()); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * No PlayerLoggedInEvent is posted on joining, though removePlayer posts PlayerLoggedOutEvent;
     * in the game, joining through the player list fires the logged-in event.
     */
    public ServerPlayer addPlayer(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerLevel level = m_129783_();
        ServerPlayer player = new ServerPlayer(this, level, new GameProfile(id, name));
        player.m_6034_(0.5, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0.5);
        level.m_7967_(player);
        playerList.m_11314_().add(player);
        if (host == null) {
            host = player;
            Minecraft.m_91087_().joinAs(player);
        }
        return player;
    }

    public void removePlayer(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        playerList.m_11314_().remove(player);
        player.m_9236_().removeEntity(player);
        if (player == Minecraft.m_91087_().serverPlayer()) Minecraft.m_91087_().disconnect();
    }
}
