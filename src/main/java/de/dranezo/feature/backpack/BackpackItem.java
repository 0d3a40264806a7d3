/*
 * Defines an item that carries a fixed row count. On the server, using it opens a BackpackMenu
 * bound to the held stack and writes the row count and locked slot to the open-screen buffer.
 * BackpackMenu.fromNetwork reads those values back in the same order on the client.
 */
package de.dranezo.feature.backpack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/** Backpack whose stored items live on the item itself (NBT), opened via a chest menu. */
public class BackpackItem extends Item {
    /**
     * Number of nine-slot rows, used both for the menu height and for the tooltip's capacity.
     */
    private final int rows;

    public BackpackItem(int rows, Properties properties) {
        super(properties.m_41487_(1));
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server opens the menu and plays the sound; the client just returns the result.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The main hand locks the selected hotbar index; any other hand locks index 40.
            int lockedSlot = hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : 40;
            NetworkHooks.openScreen(serverPlayer,
                    new SimpleMenuProvider((id, inv, p) -> new BackpackMenu(id, inv, stack, rows, lockedSlot),
                            stack.m_41786_()),
                    buf -> {
                        // The row count must be written before lockedSlot, because fromNetwork
                        // reads them in that order.
                        buf.m_130130_(rows);
                        buf.m_130130_(lockedSlot);
                    });
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 0.8f, 1.1f);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Capacity shown is rows * 9, for example 27 for three rows, matching the container size
        // BackpackMenu builds.
        tooltip.add(Component.m_237110_("tooltip.dranezo.backpack", rows * 9)
                .m_130940_(ChatFormatting.GRAY));
    }
}
