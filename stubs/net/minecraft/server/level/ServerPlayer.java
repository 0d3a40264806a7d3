// Stand-in for the game: the server-side player: game mode, server, open menu checked and synced each tick, and dimension travel through an ITeleporter.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        f_8924_ = server;
    }

    /**
     * Only the instabuild ability follows the mode here; the game also updates flying and
     * invulnerability for creative and spectator.
     */
    public void setGameMode(GameType mode) {
        f_8941_.setGameType(mode);
        m_150110_().f_35937_ = mode == GameType.CREATIVE;
    }

    public GameType gameType() { return f_8941_.gameType(); }

    @Override
    public boolean m_7500_() { return f_8941_ != null && f_8941_.gameType() == GameType.CREATIVE; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) {
            f_36096_.m_6877_(this);
            f_36096_ = f_36095_;
            Minecraft mc = Minecraft.m_91087_();
            if (this == mc.serverPlayer()) {
                mc.f_91074_.closeContainer();
                mc.m_91152_(null);
            }
        }
        f_36096_.m_38946_();
    }

    @Nullable
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        ServerLevel source = (ServerLevel) m_9236_();
        PortalInfo info = teleporter.getPortalInfo(this, dest, l -> new PortalInfo(m_20182_(), Vec3.f_82478_, m_146908_(), m_146909_()));
        if (info == null) return null;
        source.removeEntity(this);
        setLevel(dest);
        m_7678_(info.pos.f_82479_, info.pos.f_82480_, info.pos.f_82481_, info.yRot, info.xRot);
        m_20334_(info.speed.f_82479_, info.speed.f_82480_, info.speed.f_82481_);
        dest.m_7967_(this);
        if (teleporter.playTeleportSound(this, source, dest)) dest.m_5594_(null, m_20183_(), SoundEvents.f_12287_, SoundSource.AMBIENT, 0.25f, 1.0f);
        return this;
    }
}
