/*
 * Keeps three static maps of last position, last yaw and an idle counter, keyed by player UUID.
 * These are updated for every listed player in the END phase of each server tick. On ticks where
 * m_129921_ returns a multiple of 20, it sends one PlayerStatusPacket listing every player to all
 * clients. A player is flagged idle once the counter reaches AFK_TICKS, and the logout handler
 * removes that player's entries from all three maps.
 */
package de.dranezo.feature;

import de.dranezo.network.ModNetwork;
import de.dranezo.network.PlayerStatusPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Tracks per-player activity state from movement and rotation and broadcasts a compact
 * status packet to all clients every 20 ticks.
 */
@Mod.EventBusSubscriber(modid = "dranezo")
public final class PlayerStatusTracker {
    /**
     * Compared with idleTicks, which rises by one per END-phase tick, so 1200 unchanged ticks set
     * the idle flag.
     */
    private static final int AFK_TICKS = 1200;

    private static final Map<UUID, Vec3> lastPos = new HashMap<>();
    private static final Map<UUID, Float> lastYaw = new HashMap<>();
    private static final Map<UUID, Integer> idleTicks = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The handler skips every phase other than END, so each tick is counted once.
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = event.getServer();
        List<ServerPlayer> players = server.m_6846_().m_11314_();

        for (ServerPlayer p : players) {
            UUID id = p.m_20148_();
            Vec3 pos = p.m_20182_();
            // On a player's first tick lastPos has no entry, so equals(null) is false and the
            // player counts as moved.
            boolean moved = !pos.equals(lastPos.get(id)) || !Objects.equals(lastYaw.get(id), p.m_146908_());
            // Incrementing before the reset means an unmoved player's counter runs 1, 2, 3 and so
            // on, while a moving player's counter stays at 0.
            idleTicks.merge(id, 1, Integer::sum);
            if (moved) idleTicks.put(id, 0);
            lastPos.put(id, pos);
            lastYaw.put(id, p.m_146908_());
        }

        // Counters update every tick, but the broadcast is only sent when this value is divisible
        // by 20.
        if (server.m_129921_() % 20 != 0) return;

        List<PlayerStatusPacket.Entry> entries = new ArrayList<>();
        for (ServerPlayer p : players) {
            // The idle flag uses getOrDefault, so a player with no counter yet reports 0 and is
            // not idle.
            entries.add(new PlayerStatusPacket.Entry(
                    p.m_20148_(), p.m_21223_(), p.m_21233_(),
                    p.m_9236_().m_46472_().m_135782_(),
                    idleTicks.getOrDefault(p.m_20148_(), 0) >= AFK_TICKS,
                    server.m_7779_(p.m_36316_())));
        }
        ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new PlayerStatusPacket(entries));
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entries means a rejoining player starts with no stored position and counts
        // as moved.
        UUID id = event.getEntity().m_20148_();
        lastPos.remove(id);
        lastYaw.remove(id);
        idleTicks.remove(id);
    }

    private PlayerStatusTracker() {}
}
