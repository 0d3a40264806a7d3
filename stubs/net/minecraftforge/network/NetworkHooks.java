// Stand-in for Forge: opens a menu on the server and, for the local player, its client copy and screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class NetworkHooks {
    private static int nextId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.m_9236_().f_46443_) return;
        if (player.f_36096_ != player.f_36095_) player.f_36096_.m_6877_(player);
        player.f_36096_ = player.f_36095_;
        nextId = nextId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(nextId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf buf = FriendlyByteBuf.empty();
        extraData.accept(buf);
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer local = mc == null ? null : mc.f_91074_;
        // Nothing goes over a connection as in Forge, so only the local player gets a client menu
        // and screen.
        if (local == null || !local.m_20148_().equals(player.m_20148_())) return;
        MenuType<?> type = menu.m_6772_();
        AbstractContainerMenu client = type.create(nextId, local.m_150109_(), buf);
        local.f_36096_ = client;
        menu.remote = client;
        MenuScreens.open(type, client, local.m_150109_(), provider.m_5446_());
        menu.m_38946_();
    }
}
