// Stand-in for the game: the single-player server in the client JVM; the first player added is its owner.
package net.minecraft.client.server;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class IntegratedServer extends MinecraftServer {
    private boolean published;

    public IntegratedServer(List<ResourceKey<Level>> dimensions) { super(dimensions); }

    public void setPublished(boolean published) { this.published = published; }

    @Override
    public boolean m_6992_() { return published; }

    @Override
    public boolean m_7779_(GameProfile profile) { return host != null && host.m_36316_().getName().equals(profile.getName()); }
}
