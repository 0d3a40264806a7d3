/*
 * A Zombie subclass. Its static createAttributes builds on Zombie.m_34328_() and sets its own
 * values for three attributes. The instance overrides add an effect after a successful m_7327_
 * hit, spawn MIST particles from m_8107_ and return fixed sounds. The three overrides on the next
 * lines return false, false and ItemStack.f_41583_ in place of the Zombie results.
 */
package de.dranezo.entity.creature;

import de.dranezo.registry.ModParticles;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BogShambler extends Zombie {

	public BogShambler(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Each m_22268_ call sets one attribute on the builder that m_34328_ returned, giving
		// 26.0, 0.20 and 4.0 to the three keys.
		return Zombie.m_34328_()
			.m_22268_(Attributes.f_22276_, 26.0D)
			.m_22268_(Attributes.f_22279_, 0.20D)
			.m_22268_(Attributes.f_22281_, 4.0D);
	}

	@Override protected boolean m_5884_() { return false; }
	@Override protected boolean m_7593_() { return false; }
	@Override protected ItemStack m_5728_() { return ItemStack.f_41583_; }

	@Override
	public boolean m_7327_(Entity target) {
		// The effect is added only when super.m_7327_ reports a hit, and that result is returned
		// unchanged.
		boolean hit = super.m_7327_(target);
		if (hit && target instanceof LivingEntity living) {
			// MobEffectInstance takes a duration in ticks and then an amplifier, so this is 60
			// ticks (three seconds at 20 ticks per second) at amplifier 1, which is level II.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
		}
		return hit;
	}

	@Override public void m_8107_() {
		super.m_8107_();
		// Particles spawn only while the level's f_46443_ flag is set and m_188503_(4) returns 0,
		// which keeps them sparse.
		if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(4) == 0) {
			this.m_9236_().m_7106_(ModParticles.MIST.get(), this.m_20208_(0.6D), this.m_20186_() + 0.2D, this.m_20262_(0.6D), 0.0D, 0.01D, 0.0D);
		}
	}

	@Override protected SoundEvent m_7515_() { return SoundEvents.f_11815_; }
	@Override protected SoundEvent m_7975_(DamageSource damageSource) { return SoundEvents.f_11819_; }
	@Override protected SoundEvent m_5592_() { return SoundEvents.f_11817_; }
	@Override protected SoundEvent m_7660_() { return SoundEvents.f_215712_; }
}
