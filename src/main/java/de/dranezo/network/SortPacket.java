/*
 * Carries one boolean from client to server that picks what gets sorted. encode writes it and
 * decode reads it back in the same order. handle passes it, together with the sending player, to
 * InventorySorter.sort.
 */
package de.dranezo.network;

import de.dranezo.feature.sorting.InventorySorter;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server request to sort the player's inventory or the open container.
 */
public record SortPacket(boolean playerInventory) {

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(playerInventory);
    }

    public static SortPacket decode(FriendlyByteBuf buf) {
        return new SortPacket(buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer sender = ctx.get().getSender();
        // A packet with no sending player has no inventory to sort, so it is ignored.
        if (sender != null) {
            InventorySorter.sort(sender, playerInventory);
        }
    }
}
