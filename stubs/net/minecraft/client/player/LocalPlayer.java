// Stand-in for the game: the client's own player; follows its server player, game mode from its tab-list entry, closing a menu closes the server's.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }

    @Override
    public boolean m_7500_() {
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        PlayerInfo info = connection == null ? null : connection.getPlayerInfo(m_20148_());
        return info != null && info.m_105325_() == GameType.CREATIVE;
    }

    // what the server sends each tick: position, rotation, inventory and selected slot
    public void follow(ServerPlayer sp) {
        m_7678_(sp.m_20185_(), sp.m_20186_(), sp.m_20189_(), sp.m_146908_(), sp.m_146909_());
        for (int i = 0; i < m_150109_().m_6643_(); i++) m_150109_().m_6836_(i, sp.m_150109_().m_8020_(i).m_41777_());
        m_150109_().f_35977_ = sp.m_150109_().f_35977_;
    }

    public void closeContainer() {
        ServerPlayer sp = Minecraft.m_91087_().serverPlayer();
        if (sp != null && sp.f_36096_ != sp.f_36095_) {
            sp.f_36096_.m_6877_(sp);
            sp.f_36096_ = sp.f_36095_;
        }
        f_36096_ = f_36095_;
    }
}
