// Stand-in for the game: message channel; a message is encoded into a FriendlyByteBuf, decoded and handled on the other side of this JVM.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id, direction); }

    public <M> void sendToServer(M message) {
        Minecraft mc = Minecraft.m_91087_();
        IntegratedServer server = mc.m_91092_();
        if (mc.f_91074_ == null || server == null) throw new IllegalStateException("Not connected to a server");
        UUID id = mc.f_91074_.m_20148_();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, server.m_6846_().m_11314_().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElseThrow());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored, so the message reaches only this JVM's client and is dropped when
        // there is no local player.
        if (Minecraft.m_91087_().f_91074_ != null) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> out = (MessageBuilder<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        if (out.direction != direction) throw new IllegalStateException(message.getClass().getSimpleName() + " is registered for " + out.direction);
        FriendlyByteBuf buf = FriendlyByteBuf.empty();
        out.encoder.accept(message, buf.m_130130_(out.id));
        MessageBuilder<M> in = (MessageBuilder<M>) byId.get(buf.m_130242_());
        M decoded = in.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        in.consumer.accept(decoded, () -> ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            consumer = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (channel.byId.containsKey(id) || channel.byType.containsKey(type)) throw new IllegalStateException("Duplicate message " + id + " / " + type.getName() + " on channel " + channel.name);
            channel.byId.put(id, this);
            channel.byType.put(type, this);
        }
    }
}
