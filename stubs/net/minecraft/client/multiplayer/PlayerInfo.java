// Stand-in for the game: a tab-list entry mirroring one of the server's players.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/**
 * The skin is always a default one picked by the low bit of the UUID hash, never a downloaded
 * skin.
 */
public class PlayerInfo {
    private final ServerPlayer player;
    private int latency;

    public PlayerInfo(ServerPlayer player) { this.player = player; }

    public GameProfile m_105312_() { return player.m_36316_(); }
    public GameType m_105325_() { return player.gameType(); }
    public int m_105330_() { return latency; }
    public void setLatency(int latency) { this.latency = latency; }
    public ResourceLocation m_105337_() {
        return new ResourceLocation("minecraft", "textures/entity/player/wide/" + ((player.m_20148_().hashCode() & 1) == 0 ? "steve" : "alex") + ".png");
    }
}
