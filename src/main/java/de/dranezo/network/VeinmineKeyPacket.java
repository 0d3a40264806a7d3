/*
 * Carries the veinmine key state from client to server as one boolean. encode and decode write and
 * read that single value in matching order. handle passes it, together with the sending player, to
 * VeinmineHandler.setActive.
 */
package de.dranezo.network;

import de.dranezo.feature.veinmine.VeinmineHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server packet sent when the veinmine key is pressed or released.
 */
public record VeinmineKeyPacket(boolean down) {

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(down);
    }

    public static VeinmineKeyPacket decode(FriendlyByteBuf buf) {
        return new VeinmineKeyPacket(buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer sender = ctx.get().getSender();
        // With no sending player there is nothing to attach the key state to, so the packet is
        // dropped.
        if (sender != null) {
            VeinmineHandler.setActive(sender, down);
        }
    }
}
