/*
 * A passive Animal whose goals in m_8099_ drive floating, panic, avoiding players, breeding,
 * following parents and wandering. m_6898_ and the TemptGoal test the same item, f_151079_, and
 * m_142606_ always creates a child of the registered GLIMMER_STAG type. A graze animation travels
 * as an entity event: m_8024_ now and then broadcasts EVENT_GRAZE through the level, and m_7822_
 * turns that byte into a start of grazeAnimation. FIREFLY particles are spawned from m_8107_ while
 * the level's f_46443_ flag is set.
 */
package de.dranezo.entity.creature;

import de.dranezo.registry.ModEntities;
import de.dranezo.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GlimmerStag extends Animal {

	/**
	 * This byte is sent through m_7605_ and matched in m_7822_. Any other byte goes to the
	 * superclass, so this value must not clash with one the superclass handles.
	 */
	private static final byte EVENT_GRAZE = 10;
	/**
	 * m_7822_ starts it with the current f_19797_ count when EVENT_GRAZE arrives.
	 */
	public final AnimationState grazeAnimation = new AnimationState();

	public GlimmerStag(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Animal.m_21552_()
			.m_22268_(Attributes.f_22276_, 20.0D)
			.m_22268_(Attributes.f_22279_, 0.28D);
	}

	@Override
	protected void m_8099_() {
		// In a goal selector a lower number means a higher priority, so floating (0) and panicking
		// (1) win over avoiding players (2) and every goal after that.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new PanicGoal(this, 2.0D));
		// A player is avoided only while p.m_6047_() is false. The distance is 8, the speeds are
		// 1.2 and 1.8, and the final predicate accepts every entity.
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<Player>(this, Player.class, p -> !p.m_6047_(), 8.0F, 1.2D, 1.8D, e -> true));
		this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
		// This goal tests the same item as m_6898_, so the item that lures the stag is also the
		// item checked for breeding. Change both together.
		this.f_21345_.m_25352_(4, new TemptGoal(this, 1.0D, Ingredient.m_43929_(Items.f_151079_), false));
		this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.80D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
	}

	@Override public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_151079_); }

	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		// The partner argument is not used, so the child's type never depends on the mate.
		return ModEntities.GLIMMER_STAG.get().m_20615_(level);
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		// The graze event is sent only while m_21573_().m_26571_() is true and m_188503_(400)
		// returns 0.
		if (this.m_21573_().m_26571_() && this.f_19796_.m_188503_(400) == 0) this.m_9236_().m_7605_(this, EVENT_GRAZE);
	}

	@Override
	public void m_7822_(byte event) {
		// Bytes other than EVENT_GRAZE fall through to super, so inherited event handling keeps
		// working.
		if (event == EVENT_GRAZE) this.grazeAnimation.m_216977_(this.f_19797_);
		else super.m_7822_(event);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(6) == 0) {
			// The y position adds m_20206_() and 0.1 to m_20186_(), so the particles appear above
			// the base height the other creatures use.
			this.m_9236_().m_7106_(ModParticles.FIREFLY.get(), this.m_20208_(0.6D), this.m_20186_() + this.m_20206_() + 0.1D, this.m_20262_(0.6D), 0.0D, 0.01D, 0.0D);
		}
	}

	@Override protected SoundEvent m_7515_() { return SoundEvents.f_144243_; }
	@Override protected SoundEvent m_7975_(DamageSource damageSource) { return SoundEvents.f_144166_; }
	@Override protected SoundEvent m_5592_() { return SoundEvents.f_144164_; }
	@Override public float m_6100_() { return 1.3f; }
}
