/*
 * Keeps the latest status entry for each player, keyed by UUID, for the HUD to read each frame.
 * update replaces the whole map, so a player missing from the newest list loses its entry and get
 * then returns null.
 */
package de.dranezo.client.hud;

import de.dranezo.network.PlayerStatusPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Client-side cache of the latest server status broadcast. */
public final class PlayerStatusCache {

    private static final Map<UUID, PlayerStatusPacket.Entry> STATUS = new HashMap<>();

    private PlayerStatusCache() {}

    public static void update(List<PlayerStatusPacket.Entry> entries) {
        STATUS.clear();
        for (PlayerStatusPacket.Entry e : entries) {
            // A later entry with the same UUID overwrites an earlier one.
            STATUS.put(e.uuid(), e);
        }
    }

    public static PlayerStatusPacket.Entry get(UUID uuid) {
        return STATUS.get(uuid);
    }

    public static void clear() {
        STATUS.clear();
    }
}
