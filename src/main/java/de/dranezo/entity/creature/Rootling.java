/*
 * A hostile Monster tied to RootKing. m_7307_ treats RootKing and every Rootling as allied, and
 * RootKing.class is passed to HurtByTargetGoal as the class whose damage that goal ignores.
 * Movement goals and target goals are registered in two separate selectors, and melee attacks and
 * player targeting come from the stock goals. Overrides spawn SPARKLE particles, play a fixed step
 * sound and return a varied value from m_6100_.
 */
package de.dranezo.entity.creature;

import de.dranezo.entity.boss.RootKing;
import de.dranezo.registry.ModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.level.block.state.BlockState;

public class Rootling extends Monster {

	public Rootling(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		// f_21364_ is set after super(...), so 6 replaces whatever the Monster constructor
		// assigned.
		this.f_21364_ = 6;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22276_, 14.0D)
			.m_22268_(Attributes.f_22281_, 4.0D)
			.m_22268_(Attributes.f_22279_, 0.31D)
			.m_22268_(Attributes.f_22277_, 24.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Priorities 1 and 3 to 5 are unused. Only the relative order counts, so the gaps change
		// nothing.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		// Target goals go into f_21346_, separate from the movement goals in f_21345_. Striking
		// back at priority 1 outranks seeking the nearest Player at priority 2.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, RootKing.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
	}

	@Override public boolean m_7307_(Entity entity) {
		// Returning true here skips the superclass check, so these two types count as allied
		// whatever super would answer.
		if (entity instanceof RootKing || entity instanceof Rootling) return true;
		return super.m_7307_(entity);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(8) == 0) {
			this.m_9236_().m_7106_(ModParticles.SPARKLE.get(), this.m_20208_(0.4D), this.m_20186_() + 0.9D, this.m_20262_(0.4D), 0.0D, 0.02D, 0.0D);
		}
	}

	@Override protected SoundEvent m_7515_() { return SoundEvents.f_12419_; }
	@Override protected SoundEvent m_7975_(DamageSource damageSource) { return SoundEvents.f_12634_; }
	@Override protected SoundEvent m_5592_() { return SoundEvents.f_12630_; }
	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		// The pos and state arguments are ignored, so every step plays the same sound at volume
		// 0.4 and pitch 1.3.
		this.m_5496_(SoundEvents.f_144210_, 0.4f, 1.3f);
	}
	/**
	 * The value changes on each call: m_188501_() times 0.2 plus 0.7, so a draw of 0.5 gives 0.8.
	 */
	@Override public float m_6100_() { return 0.7f + this.f_19796_.m_188501_() * 0.2f; }
}
