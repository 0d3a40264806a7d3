/*
 * Gives a player a permanent +4 max health boost the first time they use this item, and refuses
 * any later use. Use first looks up the player's max-health attribute and checks it for a modifier
 * with a fixed UUID. The server-side branch (the one that casts level to ServerLevel) adds that
 * modifier, plays effects and takes one item from the stack. The fixed UUID is the only record
 * that the player has used the item.
 */
package de.dranezo.entity.boss;

import de.dranezo.registry.ModParticles;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** One-shot +4 max health, usable once per player. */
public class HeartOfTheGroveItem extends Item {
    /**
     * This constant UUID is both the modifier's identity and the "already used" flag checked
     * before applying, so changing it would let every player use the item again.
     */
    private static final UUID MODIFIER_ID = UUID.fromString("f3c1a7a2-5d0b-4c8e-9b61-3e0c2d7a9f10");

    public HeartOfTheGroveItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns true for every stack, whatever its contents.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
        // A player with no max-health attribute instance gets a pass result, and nothing changes.
        if (maxHealth == null) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // A modifier found under MODIFIER_ID means this player already used an item, so the stack
        // is left untouched.
        if (maxHealth.m_22111_(MODIFIER_ID) != null) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("message.dranezo.heart_already_used")
                        .m_130940_(ChatFormatting.GRAY), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        // All changes happen only when f_46443_ is false; the other side just returns the result
        // below.
        if (!level.f_46443_) {
            // ADDITION adds the flat amount to the base value, so a player at 20 max health goes
            // to 24.
            maxHealth.m_22125_(new AttributeModifier(MODIFIER_ID, "Heart of the Grove",
                    4.0D, AttributeModifier.Operation.ADDITION));
            player.m_5634_(4.0F);
            // Regeneration runs for 200 ticks (10 seconds) at amplifier 1.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12513_,
                    SoundSource.PLAYERS, 0.7F, 1.3F);
            ((ServerLevel) level).m_8767_(ModParticles.LEAF.get(),
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    60, 0.6D, 1.0D, 0.6D, 0.1D);
            player.m_5661_(Component.m_237115_("message.dranezo.heart_used")
                    .m_130940_(ChatFormatting.GREEN), true);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.dranezo.heart_of_the_grove")
                .m_130940_(ChatFormatting.GREEN));
    }
}
