/*
 * Creates the mod's single network channel and registers three packet types on it, two sent from
 * client to server and one from server to client. Each type gets an encoder, a decoder and a
 * handler run on the main thread.
 */
package de.dranezo.network;

import de.dranezo.DraneZo;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Central simple-channel registry.
 */
public final class ModNetwork {

    /**
     * Both sides report this string, and the equality predicates reject a peer whose version
     * string differs.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            DraneZo.id("main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Message ids come from registration order, so both sides must register the same packets in
     * the same order to agree on ids.
     */
    private static int nextId = 0;

    public static void register() {
        CHANNEL.messageBuilder(SortPacket.class, nextId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SortPacket::encode)
                .decoder(SortPacket::decode)
                .consumerMainThread(SortPacket::handle)
                .add();
        CHANNEL.messageBuilder(VeinmineKeyPacket.class, nextId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(VeinmineKeyPacket::encode)
                .decoder(VeinmineKeyPacket::decode)
                .consumerMainThread(VeinmineKeyPacket::handle)
                .add();
        CHANNEL.messageBuilder(PlayerStatusPacket.class, nextId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PlayerStatusPacket::encode)
                .decoder(PlayerStatusPacket::decode)
                .consumerMainThread(PlayerStatusPacket::handle)
                .add();
    }

    private ModNetwork() {}
}
