/*
 * Carries a list of per-player status entries from the server to the client. encode writes the
 * count and then each entry's fields in a fixed order, and decode reads them back in that same
 * order. handle passes the decoded list to PlayerStatusCache only on the client dist.
 */
package de.dranezo.network;

import de.dranezo.client.hud.PlayerStatusCache;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> client packet with player status entries (health, dimension, flags)
 * for the client-side status cache.
 */
public record PlayerStatusPacket(List<Entry> entries) {

    /**
     * Component order matches the write and read order below, so adding a field means changing
     * encode and decode together.
     */
    public record Entry(UUID uuid, float health, float maxHealth, ResourceLocation dimension, boolean afk, boolean host) {}

    public void encode(FriendlyByteBuf buf) {
        // The count is written first so decode knows how many entries to read; an empty list
        // writes only the count.
        buf.m_130130_(entries.size());
        for (Entry e : entries) {
            buf.m_130077_(e.uuid);
            buf.writeFloat(e.health);
            buf.writeFloat(e.maxHealth);
            buf.m_130085_(e.dimension);
            buf.writeBoolean(e.afk);
            buf.writeBoolean(e.host);
        }
    }

    public static PlayerStatusPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<Entry> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Java evaluates constructor arguments left to right, so the reads happen in the same
            // field order encode used.
            list.add(new Entry(
                    buf.m_130259_(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.m_130281_(),
                    buf.readBoolean(),
                    buf.readBoolean()
            ));
        }
        return new PlayerStatusPacket(list);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier lets the cache class be reached only when running on the client
        // dist.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                PlayerStatusCache.update(entries));
    }
}
