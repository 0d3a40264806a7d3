/*
 * A passive Animal that drops a random item from GIFTS now and then. A per-entity counter,
 * giftTime, starts at 6000 plus m_188503_(6000). m_8107_ counts it down only when the level's
 * f_46443_ flag is clear, m_6084_() is true and m_6162_() is false. At zero it drops an item,
 * plays a sound, sends LEAF particles and draws a new delay. m_7380_ and m_7378_ write and read
 * the counter under "GiftTime", so it survives a save and load. Goals, breeding item and sounds
 * follow the same pattern as GlimmerStag, with f_42780_ as the item.
 */
package de.dranezo.entity.creature;

import de.dranezo.registry.ModEntities;
import de.dranezo.registry.ModParticles;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Mossling extends Animal {

	/**
	 * Items.f_151015_ is listed twice, so the index drawn by m_188503_(GIFTS.length) lands on it
	 * in two of the eight slots, while each other item has one slot.
	 */
	private static final Item[] GIFTS = {Items.f_151015_, Items.f_151015_, Items.f_41939_, Items.f_41949_, Items.f_41942_, Items.f_41950_, Items.f_41952_, Items.f_42780_};

	/**
	 * Calls of the countdown left before the next gift. The field initialiser gives every new
	 * Mossling a random start, which m_7378_ replaces when a saved value exists.
	 */
	private int giftTime = 6000 + this.f_19796_.m_188503_(6000);

	public Mossling(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Animal.m_21552_()
			.m_22268_(Attributes.f_22276_, 10.0D)
			.m_22268_(Attributes.f_22279_, 0.25D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.6D));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42780_), false));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.90D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	@Override public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42780_); }

	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		return ModEntities.MOSSLING.get().m_20615_(level);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The ServerLevel cast further down relies on this early return, which keeps the countdown
		// off any level whose f_46443_ flag is set.
		if (this.m_9236_().f_46443_) return;
		// No countdown happens while m_6084_() is false or m_6162_() is true, so the timer pauses
		// in those states rather than resetting.
		if (!this.m_6084_() || this.m_6162_()) return;
		this.giftTime--;
		// The test uses <= 0, so a stored value of 0 or below also gives a gift on the next step.
		if (this.giftTime <= 0) {
			this.m_19983_(new ItemStack(GIFTS[this.f_19796_.m_188503_(GIFTS.length)]));
			this.m_5496_(SoundEvents.f_144073_, 1.0f, 1.4f);
			((ServerLevel) this.m_9236_()).m_8767_(ModParticles.LEAF.get(), this.m_20185_(), this.m_20186_() + 0.4D, this.m_20189_(), 6, 0.2D, 0.2D, 0.2D, 0.02D);
			// The reset uses the same formula as the field, so a draw of 1500 gives 7500 more
			// steps before the next gift.
			this.giftTime = 6000 + this.f_19796_.m_188503_(6000);
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("GiftTime", this.giftTime);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// The key is checked first, so a tag without GiftTime keeps the random starting value.
		if (tag.m_128441_("GiftTime")) this.giftTime = tag.m_128451_("GiftTime");
	}

	@Override protected SoundEvent m_7515_() { return SoundEvents.f_144058_; }
	@Override protected SoundEvent m_7975_(DamageSource damageSource) { return SoundEvents.f_11948_; }
	@Override protected SoundEvent m_5592_() { return SoundEvents.f_144187_; }
	@Override public float m_6100_() { return 1.6f; }
}
