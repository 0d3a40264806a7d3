/*
 * A hostile Monster that moves behind its target. m_8024_ lowers blinkCooldown by one per call.
 * Once it reaches zero and there is a target, blinkBehind is called if the distance from m_20270_
 * lies strictly between 5 and 16. blinkBehind tries m_20984_ at a point 2.5 units against the
 * target's horizontal look direction and sets the next cooldown by whether that worked. Melee hits
 * add an effect, and goal, particle and sound overrides complete the type.
 */
package de.dranezo.entity.creature;

import de.dranezo.registry.ModParticles;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ShadeStalker extends Monster {

	/**
	 * Calls of m_8024_ left before a blink may be tried. It starts at 80, so a new stalker waits
	 * before its first attempt.
	 */
	private int blinkCooldown = 80;

	public ShadeStalker(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21364_ = 10;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22276_, 32.0D)
			.m_22268_(Attributes.f_22281_, 7.0D)
			.m_22268_(Attributes.f_22279_, 0.28D)
			.m_22268_(Attributes.f_22277_, 40.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, false));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.7D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		if (this.blinkCooldown > 0) {
			this.blinkCooldown--;
			// While the countdown runs the method returns here, without reading the target or the
			// distance.
			return;
		}
		LivingEntity target = this.m_5448_();
		if (target == null) return;
		double dist = this.m_20270_(target);
		// Both bounds are strict, so at exactly 5 or 16 there is no blink. Out of range, the
		// cooldown stays at 0 and the check repeats on the next call.
		if (dist > 5.0D && dist < 16.0D) this.blinkBehind(target);
	}

	private void blinkBehind(LivingEntity target) {
		Vec3 look = target.m_20154_();
		// Only the x and z parts of the look vector are scaled by 2.5, so a target at (10, 64, 0)
		// looking along +x gives x 7.5. The offset shrinks when the target looks up or down, and y
		// comes from the target's own m_20186_().
		Vec3 behind = target.m_20182_().m_82492_(look.f_82479_ * 2.5D, 0.0D, look.f_82481_ * 2.5D);
		ServerLevel server = (ServerLevel) this.m_9236_();
		// This burst goes to the starting position before the attempt, so it appears even if the
		// move fails.
		server.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.2D, this.m_20189_(), 20, 0.3D, 0.8D, 0.3D, 0.02D);
		if (this.m_20984_(behind.f_82479_, target.m_20186_(), behind.f_82481_, true)) {
			// The coordinates are read again after a successful m_20984_, so this second burst
			// appears at the new position.
			server.m_8767_(ModParticles.MIST.get(), this.m_20185_(), this.m_20186_() + 1.2D, this.m_20189_(), 25, 0.3D, 0.8D, 0.3D, 0.02D);
			this.m_5496_(SoundEvents.f_11852_, 1.0f, 0.5f);
			// A success sets a cooldown of 140 plus m_188503_(80).
			this.blinkCooldown = 140 + this.f_19796_.m_188503_(80);
		} else {
			// A failure waits only 40 calls, shorter than any cooldown after a success, so a
			// blocked spot is tried again sooner.
			this.blinkCooldown = 40;
		}
	}

	@Override
	public boolean m_7327_(Entity target) {
		boolean hit = super.m_7327_(target);
		if (hit && target instanceof LivingEntity living) {
			// Lasts 50 ticks at amplifier 0, the lowest level, and applies only when the hit
			// lands.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 50, 0));
		}
		return hit;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The gate is m_188503_(2) == 0, denser than the other creatures' checks, and the
		// particles appear at m_20187_() height.
		if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(2) == 0) {
			this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.01D, 0.0D);
		}
	}

	@Override protected SoundEvent m_7515_() { return SoundEvents.f_12404_; }
	@Override protected SoundEvent m_7975_(DamageSource damageSource) { return SoundEvents.f_12231_; }
	@Override protected SoundEvent m_5592_() { return SoundEvents.f_12229_; }
	@Override public float m_6100_() { return 0.5f; }
}
