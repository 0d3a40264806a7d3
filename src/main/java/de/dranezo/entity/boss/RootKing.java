/*
 * Runs a three-phase boss mob whose synced phase rises as the ratio used for the boss bar falls,
 * recoloring the bar and starting a roar on each rise. A one-at-a-time action state machine either
 * slams a close target or draws a special from a pool that grows with the phase. Each action runs
 * over a counted number of calls keyed on actionTicks, then endAction sets the melee or special
 * cooldown. Starting an action broadcasts an event byte, and the handler at the end of the class
 * maps that byte to an animation state. Damage is refused during the roar and from Rootling
 * sources, and the phase is written to and read back from the saved tag.
 */
package de.dranezo.entity.boss;

import de.dranezo.entity.creature.Rootling;
import de.dranezo.registry.ModEntities;
import de.dranezo.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The Root King: a boss with three health phases. Fights with a melee slam and,
 * as the phases advance, root lines, root rings, summoned rootlings, a leap and
 * spore clouds. In the last phase it gains speed. Damage from rootlings and any
 * damage taken while roaring is ignored.
 */
public class RootKing extends Monster {

    /**
     * Synced phase value, defaulted to 1 when the data is defined. updatePhase only ever raises it
     * to 2 or 3; loading may set it directly.
     */
    private static final EntityDataAccessor<Integer> PHASE =
            SynchedEntityData.m_135353_(RootKing.class, EntityDataSerializers.f_135028_);
    /**
     * A fixed id lets updatePhase look the enrage modifier up before adding it, so repeated
     * phase-3 checks never stack a second copy.
     */
    private static final UUID ENRAGE_SPEED_ID = UUID.fromString("6b0e5f3e-3a4c-4f7e-9d0a-2b9b7c1d8e41");

    /**
     * Event bytes sent by startAction and matched in the event handler below; any id not listed
     * there falls through to the superclass handler.
     */
    public static final byte EVENT_SLAM = 70;
    public static final byte EVENT_ROAR = 71;
    public static final byte EVENT_CAST = 72;

    /**
     * Animation states read on the client: idle is driven every call of the override near the end,
     * and the other three are started by the event handler.
     */
    public final AnimationState idleAnimation = new AnimationState();
    public final AnimationState slamAnimation = new AnimationState();
    public final AnimationState roarAnimation = new AnimationState();
    public final AnimationState castAnimation = new AnimationState();

    /**
     * NONE means no action is running; only NONE lets the AI step choose a new one.
     */
    private enum Action { NONE, SLAM, ROOT_LINE, ROOT_RING, SUMMON, LEAP, SPORES, ROAR }

    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(
            this.m_5446_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_10)
            .m_7003_(true).m_7006_(true);

    /**
     * actionTicks counts calls of tickAction since startAction and drives every timed step.
     * specialCooldown starts at 60, so the first special waits that many calls while a slam can
     * come at once. leaping is set only after the leap impulse, so the landing check cannot fire
     * on the ground the boss jumped from.
     */
    private Action action = Action.NONE;
    private int actionTicks;
    private int meleeCooldown;
    private int specialCooldown = 60;
    private boolean leaping;

    public RootKing(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 500;
        this.m_21530_();
        this.m_274367_(1.5F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 400.0D)
                .m_22268_(Attributes.f_22281_, 14.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.26D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PHASE, 1);
    }

    public int getPhase() {
        return this.f_19804_.m_135370_(PHASE);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Bar progress uses the same ratio as updatePhase, for example 200 of 400 gives 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // updatePhase runs before the action branch, so a roar it starts is ticked in this same
        // call.
        updatePhase();
        // Both cooldowns count down on every call, even while an action runs, and stop at zero.
        if (meleeCooldown > 0) meleeCooldown--;
        if (specialCooldown > 0) specialCooldown--;

        LivingEntity target = this.m_5448_();

        // A running action takes over the whole step: no new action is chosen and no path is set.
        if (action != Action.NONE) {
            tickAction(target);
            return;
        }
        if (target == null || !target.m_6084_()) return;

        this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The path to the target is refreshed only when f_19797_ is a multiple of 10, not on every
        // call.
        if (this.f_19797_ % 10 == 0) {
            this.m_21573_().m_5624_(target, 1.0D);
        }

        double dist = this.m_20270_(target);
        // The slam wins whenever it is ready and the target is within 4.5. Otherwise a special is
        // chosen inside 32. Phase 1 always picks ROOT_LINE, phase 2 picks from three options at
        // 1/3 each, and phase 3 from five at 1/5 each.
        if (meleeCooldown <= 0 && dist < 4.5D) {
            startAction(Action.SLAM);
        } else if (specialCooldown <= 0 && dist < 32.0D) {
            // Copied into an ArrayList because List.of returns an immutable list and addAll would
            // throw.
            List<Action> options = new ArrayList<>(List.of(Action.ROOT_LINE));
            if (getPhase() >= 2) options.addAll(List.of(Action.ROOT_RING, Action.SUMMON));
            if (getPhase() >= 3) options.addAll(List.of(Action.LEAP, Action.SPORES));
            startAction(options.get(this.f_19796_.m_188503_(options.size())));
        }
    }

    private void updatePhase() {
        float ratio = this.m_21223_() / this.m_21233_();
        // The thresholds are strict, so a ratio of exactly 0.66 already gives phase 2 and exactly
        // 0.33 gives phase 3. For example 0.7 gives 1, 0.5 gives 2 and 0.2 gives 3.
        int wanted = ratio > 0.66F ? 1 : ratio > 0.33F ? 2 : 3;
        // The phase only rises; healing never lowers it. A single hit from above 0.66 to 0.33 or
        // below jumps straight to 3, with one roar and a red bar.
        if (wanted > getPhase()) {
            this.f_19804_.m_135381_(PHASE, wanted);
            this.bossEvent.m_6451_(wanted == 2 ? BossEvent.BossBarColor.YELLOW : BossEvent.BossBarColor.RED);
            if (wanted == 3) {
                AttributeInstance speed = this.m_21051_(Attributes.f_22279_);
                // The added modifier multiplies the base by 0.35. With the base of 0.26 set in
                // createAttributes, that adds 0.091 for a total of 0.351.
                if (speed != null && speed.m_22111_(ENRAGE_SPEED_ID) == null) {
                    speed.m_22125_(new AttributeModifier(ENRAGE_SPEED_ID, "Root King enrage",
                            0.35D, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            }
            // startAction replaces whatever action was running without calling endAction, so the
            // interrupted action sets no cooldown.
            startAction(Action.ROAR);
        }
    }

    // --- Action state machine ----------------------------------------------

    private void startAction(Action next) {
        // Resetting actionTicks and leaping here means a replaced LEAP cannot trigger its landing
        // slam later.
        this.action = next;
        this.actionTicks = 0;
        this.leaping = false;
        this.m_21573_().m_26573_();
        switch (next) {
            // Slam and leap share one animation event, and every other cast shares the cast event.
            case SLAM, LEAP -> this.m_9236_().m_7605_(this, EVENT_SLAM);
            case ROAR -> this.m_9236_().m_7605_(this, EVENT_ROAR);
            default -> this.m_9236_().m_7605_(this, EVENT_CAST);
        }
    }

    /**
     * A slam sets meleeCooldown to 18 in phase 3 and 32 otherwise. A roar sets no cooldown at all.
     * Any other action sets specialCooldown from the phase current when it ends, so a special
     * ending right after a phase rise already gets the shorter delay.
     */
    private void endAction() {
        if (action == Action.SLAM) {
            meleeCooldown = getPhase() == 3 ? 18 : 32;
        } else if (action != Action.ROAR) {
            specialCooldown = switch (getPhase()) {
                case 1 -> 90;
                case 2 -> 65;
                default -> 45;
            };
        }
        this.action = Action.NONE;
        this.leaping = false;
    }

    private void tickAction(LivingEntity target) {
        // The counter is raised first, so the first call sees 1 and a step keyed to N fires on the
        // Nth call.
        actionTicks++;
        if (target != null) {
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
        // The cast assumes this runs on a ServerLevel, and the attack helpers need one.
        ServerLevel server = (ServerLevel) this.m_9236_();
        switch (action) {
            case SLAM -> {
                // The hit lands on call 12, and the slam ends on call 25.
                if (actionTicks == 12) slam(server, 3.8D, 1.0F);
                if (actionTicks >= 25) endAction();
            }
            case LEAP -> {
                // Without a target on call 6 the boss never jumps and the leap simply times out
                // after 80 calls.
                if (actionTicks == 6 && target != null) {
                    Vec3 dir = target.m_20182_().m_82546_(this.m_20182_());
                    Vec3 horizontal = new Vec3(dir.f_82479_, 0, dir.f_82481_);
                    // The length is floored at 1 so the division below is safe when the target is
                    // straight above. Horizontal speed is min(1.6, 0.12 times length): 10 blocks
                    // gives 1.2, and 20 blocks is capped at 1.6.
                    double len = Math.max(1.0D, horizontal.m_82553_());
                    horizontal = horizontal.m_82490_(Math.min(1.6D, len * 0.12D) / len);
                    this.m_20334_(horizontal.f_82479_, 1.0D, horizontal.f_82481_);
                    this.f_19812_ = true;
                    this.leaping = true;
                    this.m_5496_(SoundEvents.f_12363_, 2.0F, 0.6F);
                }
                // The landing slam needs the leap to have started, more than 10 calls to have
                // passed, and m_20096_ to report true. It is wider and stronger than the melee
                // slam, at radius 6.5 and scale 1.3. The 80-call branch ends a leap that never
                // lands.
                if (leaping && actionTicks > 10 && this.m_20096_()) {
                    slam(server, 6.5D, 1.3F);
                    endAction();
                } else if (actionTicks > 80) {
                    endAction();
                }
            }
            case ROAR -> {
                if (actionTicks == 8) roar(server);
                // Mist is emitted on every fourth call for the whole 50-call roar.
                if (actionTicks % 4 == 0) {
                    server.m_8767_(ModParticles.MIST.get(), this.m_20185_(), this.m_20186_() + 2.0,
                            this.m_20189_(), 12, 1.5D, 1.5D, 1.5D, 0.05D);
                }
                if (actionTicks >= 50) endAction();
            }
            case ROOT_LINE -> {
                // The line is aimed once, on call 10, at where the target stands then.
                if (actionTicks == 10 && target != null) rootLine(target);
                if (actionTicks >= 30) endAction();
            }
            case ROOT_RING -> {
                if (actionTicks == 10) {
                    // The rings use fang delays of 0, 5 and 10, so they erupt outward in waves;
                    // the third ring appears only in phase 3.
                    rootRing(2.5D, 8, 0);
                    rootRing(4.5D, 14, 5);
                    if (getPhase() == 3) rootRing(6.5D, 20, 10);
                }
                if (actionTicks >= 30) endAction();
            }
            case SUMMON -> {
                if (actionTicks == 20) summonRootlings(server);
                if (actionTicks >= 40) endAction();
            }
            case SPORES -> {
                if (actionTicks == 15) sporeClouds(target);
                if (actionTicks >= 30) endAction();
            }
            // Covers NONE, which the guard in the AI step keeps from reaching here; it just clears
            // the state.
            default -> endAction();
        }
    }

    // --- Attacks ------------------------------------------------------------

    private void slam(ServerLevel server, double radius, float damageScale) {
        // A melee slam centers 1.8 ahead along the facing yaw, while a leap slam centers on the
        // boss itself.
        Vec3 forward = Vec3.m_82498_(0.0F, this.m_146908_()).m_82490_(action == Action.LEAP ? 0.0D : 1.8D);
        Vec3 center = this.m_20182_().m_82549_(forward);
        // The box is only a coarse query: the distance check below cuts it down to a sphere of the
        // given radius, and the box extends 2.5 up and down.
        AABB area = new AABB(center, center).m_82377_(radius, 2.5D, radius);
        float damage = (float) this.m_21133_(Attributes.f_22281_) * damageScale;

        for (LivingEntity e : server.m_6443_(LivingEntity.class, area,
                candidate -> candidate != this && !(candidate instanceof Rootling) && candidate.m_6084_())) {
            double dist = e.m_20182_().m_82554_(center);
            if (dist > radius) continue;
            // Damage falls linearly to half at the rim. With attack 14, scale 1 and radius 3.8, a
            // target 1.9 away takes 14 times 0.75, which is 10.5.
            e.m_6469_(this.m_269291_().m_269333_(this), damage * (float) (1.0D - dist / (radius * 2.0D)));
            // The knockback points away from the center. For an entity exactly on the center,
            // normalizing the zero vector yields zero, so only the fixed 0.55 upward push applies.
            Vec3 push = e.m_20182_().m_82546_(center).m_82541_().m_82490_(1.2D);
            e.m_5997_(push.f_82479_, 0.55D, push.f_82481_);
            e.f_19864_ = true;
        }

        // Block dust uses the block under the center and is skipped when m_60795_ holds for it.
        BlockState ground = server.m_8055_(BlockPos.m_274446_(center).m_7495_());
        // 36 evenly spaced points, 10 degrees apart, on a ring at 0.7 of the radius.
        for (int i = 0; i < 36; i++) {
            double angle = i * Math.PI * 2.0D / 36.0D;
            double px = center.f_82479_ + Math.cos(angle) * radius * 0.7D;
            double pz = center.f_82481_ + Math.sin(angle) * radius * 0.7D;
            if (!ground.m_60795_()) {
                server.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
                        px, center.f_82480_ + 0.1D, pz, 4, 0.2D, 0.1D, 0.2D, 0.2D);
            }
            server.m_8767_(ModParticles.IMPACT.get(), px, center.f_82480_ + 0.3D, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        server.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_ + 0.5D, center.f_82481_, 2, 0.5D, 0.2D, 0.5D, 0.0D);
        this.m_5496_(SoundEvents.f_11913_, 1.4F, 0.5F);
        this.m_5496_(SoundEvents.f_11668_, 0.8F, 0.4F);
    }

    private void rootLine(LivingEntity target) {
        // Roots search the ground between the lower of the two heights and one above the higher,
        // so the line follows slopes between boss and target.
        double minY = Math.min(target.m_20186_(), this.m_20186_());
        double maxY = Math.max(target.m_20186_(), this.m_20186_()) + 1.0D;
        float angle = (float) Mth.m_14136_(target.m_20189_() - this.m_20189_(), target.m_20185_() - this.m_20185_());
        // Roots are spaced 1.25 apart, so the main line reaches 15 blocks in phase 1 and 20 in
        // later phases.
        int count = getPhase() == 1 ? 12 : 16;
        for (int i = 0; i < count; i++) {
            double d = 1.25D * (i + 1);
            spawnRoot(this.m_20185_() + Mth.m_14089_(angle) * d, this.m_20189_() + Mth.m_14031_(angle) * d, minY, maxY, angle, i);
        }
        if (getPhase() >= 2) {
            for (int side = -1; side <= 1; side += 2) {
                float a = angle + side * 0.35F;
                for (int i = 0; i < 10; i++) {
                    double d = 1.25D * (i + 1);
                    spawnRoot(this.m_20185_() + Mth.m_14089_(a) * d, this.m_20189_() + Mth.m_14031_(a) * d, minY, maxY, a, i + 2);
                }
            }
        }
        this.m_5496_(SoundEvents.f_11862_, 2.0F, 0.5F);
    }

    private void rootRing(double radius, int count, int delay) {
        for (int i = 0; i < count; i++) {
            // The count sets the spacing; for example 8 roots sit 45 degrees apart.
            float a = (float) (i * Math.PI * 2.0D / count);
            spawnRoot(this.m_20185_() + Mth.m_14089_(a) * radius, this.m_20189_() + Mth.m_14031_(a) * radius,
                    this.m_20186_() - 2.0D, this.m_20186_() + 2.0D, a, delay);
        }
        this.m_5496_(SoundEvents.f_144206_, 2.0F, 0.5F);
    }

    private void spawnRoot(double x, double z, double minY, double maxY, float yRot, int delay) {
        BlockPos pos = BlockPos.m_274561_(x, maxY, z);
        boolean found = false;
        double yOffset = 0.0D;
        // Scans down from maxY, one block at a time, for a cell whose block below passes the
        // m_60783_ check on its top face. The scan stops one below floor(minY), and no fang spawns
        // if nothing is found.
        do {
            BlockPos below = pos.m_7495_();
            BlockState belowState = this.m_9236_().m_8055_(below);
            if (belowState.m_60783_(this.m_9236_(), below, Direction.UP)) {
                // If the found cell is not empty, the fang is raised to the top of its collision
                // shape, for example 0.5 on a bottom slab.
                if (!this.m_9236_().m_46859_(pos)) {
                    VoxelShape shape = this.m_9236_().m_8055_(pos).m_60812_(this.m_9236_(), pos);
                    if (!shape.m_83281_()) yOffset = shape.m_83297_(Direction.Axis.Y);
                }
                found = true;
                break;
            }
            pos = pos.m_7495_();
        } while (pos.m_123342_() >= Mth.m_14107_(minY) - 1);
        if (found) {
            // yRot is in radians, as the fangs expect; they convert it to degrees themselves
            this.m_9236_().m_7967_(new EvokerFangs(this.m_9236_(), x, pos.m_123342_() + yOffset, z, yRot, delay, this));
        }
    }

    private void summonRootlings(ServerLevel server) {
        int nearby = server.m_45976_(Rootling.class, this.m_20191_().m_82400_(24.0D)).size();
        // The summon is capped at 7 rootlings within 24 blocks. In phase 2 with 5 nearby, min(3,
        // 2) gives 2. With 7 or more nearby the amount is zero or negative, so the loop does not
        // run.
        int amount = Math.min(1 + getPhase(), 7 - nearby);
        for (int i = 0; i < amount; i++) {
            Rootling rootling = ModEntities.ROOTLING.get().m_20615_(server);
            // A failed creation skips only that rootling; the rest are still placed.
            if (rootling == null) continue;
            double a = this.f_19796_.m_188500_() * Math.PI * 2.0D;
            double x = this.m_20185_() + Math.cos(a) * 3.5D;
            double z = this.m_20189_() + Math.sin(a) * 3.5D;
            rootling.m_7678_(x, this.m_20186_() + 0.5D, z, this.f_19796_.m_188501_() * 360.0F, 0.0F);
            // Each rootling takes the boss's current target, which may be null.
            rootling.m_6710_(this.m_5448_());
            server.m_7967_(rootling);
            server.m_8767_(ModParticles.LEAF.get(), x, this.m_20186_() + 0.5D, z, 15, 0.4D, 0.4D, 0.4D, 0.05D);
            server.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152549_.m_49966_()), x, this.m_20186_() + 0.2D, z, 20, 0.4D, 0.2D, 0.4D, 0.1D);
        }
        this.m_5496_(SoundEvents.f_11868_, 2.0F, 0.6F);
    }

    private void sporeClouds(LivingEntity target) {
        List<Vec3> spots = new ArrayList<>();
        // One cloud is placed on the boss and, if there is a target, a second on the target.
        spots.add(this.m_20182_());
        if (target != null) spots.add(target.m_20182_());
        for (Vec3 spot : spots) {
            AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), spot.f_82479_, spot.f_82480_, spot.f_82481_);
            cloud.m_19718_(this);
            cloud.m_19712_(3.5F);
            // The radius shrinks by 0.015 per step from 3.5. The clouds carry two effects, of 80
            // and 60 duration, each at amplifier 1.
            cloud.m_19738_(-0.015F);
            cloud.m_19734_(140);
            cloud.m_19740_(10);
            cloud.m_19724_(ModParticles.MIST.get());
            cloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, 80, 1));
            cloud.m_19716_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            this.m_9236_().m_7967_(cloud);
        }
        this.m_5496_(SoundEvents.f_12290_, 2.0F, 0.4F);
    }

    private void roar(ServerLevel server) {
        this.m_5496_(SoundEvents.f_215769_, 3.0F, 0.8F);
        // Only ServerPlayer instances are pushed, and only those inside a box grown 10 around the
        // boss, not other mobs.
        for (ServerPlayer player : server.m_45976_(ServerPlayer.class, this.m_20191_().m_82400_(10.0D))) {
            Vec3 push = player.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(1.4D);
            player.m_5997_(push.f_82479_, 0.4D, push.f_82481_);
            player.f_19864_ = true;
            // The effect is added only in phase 3, for 120 at amplifier 0.
            if (getPhase() == 3) player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 120, 0));
        }
        // 60 leaf particles at 6-degree steps on a ring of radius 2, each pushed outward along its
        // own angle.
        for (int i = 0; i < 60; i++) {
            double a = i * Math.PI * 2.0D / 60.0D;
            server.m_8767_(ModParticles.LEAF.get(), this.m_20185_() + Math.cos(a) * 2.0D, this.m_20186_() + 3.0D,
                    this.m_20189_() + Math.sin(a) * 2.0D, 1, Math.cos(a) * 0.5D, 0.1D, Math.sin(a) * 0.5D, 0.3D);
        }
    }

    // --- Immunities -----------------------------------------------------------

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Refusing all damage while ROAR runs makes the boss invulnerable for the whole 50 calls
        // that follow each phase rise.
        if (action == Action.ROAR) return false;
        if (source.m_7639_() instanceof Rootling) return false; // rootlings cannot hurt it
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7307_(Entity other) {
        // Any Rootling gets true here before the superclass is asked.
        if (other instanceof Rootling) return true;
        return super.m_7307_(other);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    protected boolean m_7341_(Entity entity) {
        return false;
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Particles and the defeat message are sent only on a server level. The message goes to
        // players closer than 64 blocks.
        if (this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ModParticles.LEAF.get(), this.m_20185_(), this.m_20186_() + 2.0D,
                    this.m_20189_(), 120, 1.5D, 2.0D, 1.5D, 0.15D);
            server.m_8767_(ModParticles.SPARKLE.get(), this.m_20185_(), this.m_20186_() + 2.0D,
                    this.m_20189_(), 80, 1.5D, 2.0D, 1.5D, 0.2D);
            server.m_8795_(player -> player.m_20270_(this) < 64.0F)
                    .forEach(player -> player.m_5661_(
                            Component.m_237115_("message.dranezo.boss_defeated"), true));
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // The boss bar's player set follows these two overrides, so players are added and removed
        // together with the entity.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        // The bar always shows the entity's resulting display name, not the raw argument.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the phase is saved; cooldowns and any running action start fresh after loading.
        tag.m_128405_("Phase", getPhase());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key reads as 0, which max raises to 1, so older saves start in phase 1.
        this.f_19804_.m_135381_(PHASE, Math.max(1, tag.m_128451_("Phase")));
        // A phase 1 save keeps the green color the bar was created with.
        if (getPhase() > 1) {
            this.bossEvent.m_6451_(getPhase() == 2 ? BossEvent.BossBarColor.YELLOW : BossEvent.BossBarColor.RED);
        }
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The branch runs only when f_46443_ is true. The phase it reads is synced entity data, so
        // phase-3 particles appear there too.
        if (this.m_9236_().f_46443_) {
            idleAnimation.m_216982_(this.f_19797_);
            // Mist has about a 1 in 3 chance per call, and the phase-3 particles 1 in 2.
            if (this.f_19796_.m_188503_(3) == 0) {
                this.m_9236_().m_7106_(ModParticles.MIST.get(), this.m_20208_(1.2D),
                        this.m_20186_() + this.f_19796_.m_188500_() * 0.5D, this.m_20262_(1.2D), 0.0D, 0.01D, 0.0D);
            }
            if (getPhase() == 3 && this.f_19796_.m_188503_(2) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_175833_, this.m_20208_(1.0D), this.m_20187_(),
                        this.m_20262_(1.0D), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public void m_7822_(byte id) {
        switch (id) {
            case EVENT_SLAM -> slamAnimation.m_216977_(this.f_19797_);
            case EVENT_ROAR -> roarAnimation.m_216977_(this.f_19797_);
            case EVENT_CAST -> castAnimation.m_216977_(this.f_19797_);
            default -> super.m_7822_(id);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12356_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_215763_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215779_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12361_, 0.8F, 0.6F);
    }

    @Override
    public float m_6100_() {
        return 0.6F;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }
}
