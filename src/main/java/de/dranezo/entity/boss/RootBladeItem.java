/*
 * Defines a sword whose hits slow the target and scatter leaf particles. Its material values come
 * from a Tier instance built inline and passed to the SwordItem constructor.
 */
package de.dranezo.entity.boss;

import de.dranezo.registry.ModItems;
import de.dranezo.registry.ModParticles;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RootBladeItem extends SwordItem {
    /**
     * The Tier supplies fixed values (2200, 9.0, 4.0, 4, 18), and its ingredient method returns an
     * Ingredient of ROOT_SEED.
     */
    private static final Tier TIER = new Tier() {
        @Override public int m_6609_() { return 2200; }
        @Override public float m_6624_() { return 9.0F; }
        @Override public float m_6631_() { return 4.0F; }
        @Override public int m_6604_() { return 4; }
        @Override public int m_6601_() { return 18; }
        @Override public Ingredient m_6282_() {
            return Ingredient.m_43929_(ModItems.ROOT_SEED.get());
        }
    };

    public RootBladeItem(Properties properties) {
        // SwordItem adds 4 to the tier's damage value and uses -2.4 as the attack speed modifier.
        super(TIER, 4, -2.4F, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Slowness lasts 50 ticks (2.5 seconds) at amplifier 2, which is level III.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 2));
        // Particles are sent only when the target's level is a ServerLevel, which has the m_8767_
        // broadcast.
        if (target.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ModParticles.LEAF.get(), target.m_20185_(), target.m_20186_() + 0.3,
                    target.m_20189_(), 10, 0.3D, 0.2D, 0.3D, 0.05D);
        }
        // The super call keeps the sword's default hit handling, and its return value is passed
        // back.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.dranezo.root_blade").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
