/*
 * Drives the mod's creatures tick by tick in one server level, booted once for the whole class,
 * and checks their behaviour through what the level records: sent particles, played sounds, item
 * entities and saved tags. spawn lays a stone floor and places an entity, tick advances it a given
 * number of steps, and sent, tag and drops count particles by type, read one integer from a
 * mossling's saved tag and count item stacks on an entity's x. Each test works at its own
 * coordinates so blocks and entities stay apart. Level-wide counts such as sent particles keep
 * growing across tests, so tests compare against counts taken before acting.
 */
package de.dranezo.entity.creature;

import static org.junit.jupiter.api.Assertions.*;

import de.dranezo.DraneZo;
import de.dranezo.entity.boss.RootKing;
import de.dranezo.registry.ModEntities;
import de.dranezo.registry.ModParticles;
import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreaturesTest {
    /**
     * Set once in boot before any test runs; every helper below reads it, so none of them work
     * before boot.
     */
    static ServerLevel level;

    @BeforeAll
    static void boot() { level = StandInHost.boot().server().m_129783_(); }

    // a creature standing at (x+0.5, 100, z+0.5) on a stone floor around it
    static <T extends Entity> T spawn(EntityType<T> type, int x, int z) {
        // The floor is 7 blocks wide in x and 25 long in z at y 99, centred on (x, z). Calling
        // spawn again at the same spot just sets the same blocks again, which is how several tests
        // spawn two or more entities at one place.
        for (int dx = -3; dx <= 3; dx++) for (int dz = -12; dz <= 12; dz++) level.m_46597_(new BlockPos(x + dx, 99, z + dz), Blocks.STONE.m_49966_());
        T e = type.m_20615_(level);
        // The half-block offsets centre the entity on block (x, z), so its block position is (x,
        // 100, z).
        e.m_6034_(x + 0.5, 100, z + 0.5);
        return e;
    }

    /**
     * Calls the entity's own update n times in a row; n of zero or less does nothing.
     */
    static void tick(Entity e, int n) { for (int i = 0; i < n; i++) e.m_8119_(); }

    /**
     * Matches by identity and counts everything sent since boot, including earlier tests, so
     * callers use differences from a baseline.
     */
    static long sent(ParticleOptions type) { return level.sentParticles().stream().filter(p -> p.type() == type).count(); }

    /**
     * Writes the mossling's state into a fresh tag and reads a single integer key back; the tests
     * use it to watch GiftTime.
     */
    static int tag(Mossling e, String key) { CompoundTag t = new CompoundTag(); e.m_7380_(t); return t.m_128451_(key); }

    /**
     * Counts non-empty item entities whose x equals the entity's x exactly, so a drop that lands
     * offset in x is not counted.
     */
    static long drops(Entity e) { return level.entities().stream().filter(i -> i instanceof ItemEntity d && !d.getItem().m_41619_() && i.m_20185_() == e.m_20185_()).count(); }

    @Test
    void eachSpawnEggSpawnsItsCreatureOnTheClickedFaceAndIsTaken() {
        ServerPlayer p = StandInHost.boot().server().addPlayer("Breeder");
        // x is raised before use, so the first floor is at 5010 and each entity type gets its own
        // block 10 further along.
        int x = 5000;
        for (var type : ModEntities.ENTITIES.getEntries()) {
            BlockPos floor = new BlockPos(x += 10, 99, 5000);
            level.m_46597_(floor, Blocks.STONE.m_49966_());
            // The egg is looked up as the entity id's path plus "_spawn_egg", so every registered
            // entity needs an egg named that way. A stack of two shows that exactly one is used.
            ItemStack egg = new ItemStack(BuiltInRegistries.f_257033_.get(DraneZo.id(type.getId().m_135815_() + "_spawn_egg")), 2);
            p.m_21008_(InteractionHand.MAIN_HAND, egg);
            // The click hits the top face of the floor block, so the creature must appear on the
            // block above it, as checked two lines on.
            assertEquals(InteractionResult.CONSUME, egg.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, floor, false))));
            assertEquals(1, egg.m_41613_());
            // The type's id is the failure message, naming which egg failed.
            assertEquals(1, level.entities().stream().filter(e -> e.getType() == type.get() && e.m_20183_().equals(floor.m_7494_())).count(), type.getId().toString());
        }
    }

    @Test
    void shadeStalkerBlinksBehindItsTargetAfterItsCooldown() {
        ShadeStalker s = spawn(ModEntities.SHADE_STALKER.get(), 1000, 1000);
        Zombie t = spawn(EntityType.f_20501_, 1000, 1000);
        t.m_7678_(1000.5, 100, 1016.5, 0, 0); // looks towards +z, exactly 16 away
        s.m_6710_(t);
        // Baselines are taken before ticking, since the counts include particles from earlier
        // tests.
        long smoke = sent(ParticleTypes.f_123755_), mist = sent(ModParticles.MIST.get());
        // 81 ticks run out the first cooldown with the target 16 away, then one tick at 5 away.
        // Neither distance blinks, while 10 away does, so the accepted range excludes both 16 and
        // 5 but includes 10.
        tick(s, 81);
        t.m_6034_(1000.5, 100, 1005.5); // exactly 5 away
        tick(s, 1);
        assertEquals(smoke, sent(ParticleTypes.f_123755_), "no blink at 16 or 5 blocks");
        t.m_6034_(1000.5, 100, 1010.5);
        tick(s, 1);
        // Arrival at z 1008.0 is 2.5 blocks behind the target at 1010.5, on the side opposite its
        // +z facing, with x unchanged at the block centre.
        assertEquals(1008.0, s.m_20189_(), 1e-9);
        assertEquals(1000.5, s.m_20185_(), 1e-9);
        // The newest particle is the arrival mist at the landing z, and smoke rose by one, so a
        // blink sends both.
        var arrival = level.sentParticles().get(level.sentParticles().size() - 1);
        assertEquals(ModParticles.MIST.get(), arrival.type());
        assertEquals(1008.0, arrival.z(), 1e-9);
        assertEquals(smoke + 1, sent(ParticleTypes.f_123755_));
        // after a blink it waits 140..219 ticks; a blocked spot behind the target fails and retries after 40
        t.m_6034_(1000.5, 100, 1000.5);
        // The stone at block z 997 behind the target makes the next attempt fail. The test expects
        // that attempt to send smoke but no mist and to leave the stalker at z 1008.0.
        level.m_46597_(new BlockPos(1000, 100, 997), Blocks.STONE.m_49966_());
        // 140 ticks is the shortest wait after a blink, so there is no new smoke yet.
        tick(s, 140);
        assertEquals(smoke + 1, sent(ParticleTypes.f_123755_));
        // Steps one tick at a time for at most 80 more ticks and stops at the first new smoke. The
        // checks that follow therefore run on the failed attempt's own tick, and 140 plus 80
        // covers the 219 upper bound.
        for (int i = 0; i < 80 && sent(ParticleTypes.f_123755_) == smoke + 1; i++) tick(s, 1);
        assertEquals(smoke + 2, sent(ParticleTypes.f_123755_), "blinks again within 219 ticks");
        assertEquals(mist + 1, sent(ModParticles.MIST.get()));
        assertEquals(1008.0, s.m_20189_(), 1e-9);
        // The retry comes on the 41st tick after the failure: nothing after 40 ticks, smoke on the
        // next one.
        tick(s, 40);
        assertEquals(smoke + 2, sent(ParticleTypes.f_123755_));
        tick(s, 1);
        assertEquals(smoke + 3, sent(ParticleTypes.f_123755_));
    }

    @Test
    void landedHitsBlindOrSlowAndMissesDoNothing() {
        ShadeStalker s = spawn(ModEntities.SHADE_STALKER.get(), 1020, 1000);
        BogShambler b = spawn(ModEntities.BOG_SHAMBLER.get(), 1020, 1000);
        Zombie t = spawn(EntityType.f_20501_, 1020, 1000), dead = spawn(EntityType.f_20501_, 1020, 1000);
        // Both attackers hit the same zombie. The stalker's hit blinds for 50 ticks at amplifier
        // 0, and the shambler's slows for 60 ticks at amplifier 1.
        assertTrue(s.m_7327_(t));
        assertTrue(b.m_7327_(t));
        MobEffectInstance blind = t.effects().get(MobEffects.f_19610_), slow = t.effects().get(MobEffects.f_19597_);
        assertEquals(50, blind.duration());
        assertEquals(0, blind.amplifier());
        assertEquals(60, slow.duration());
        assertEquals(1, slow.amplifier());
        // After m_21153_(0) on the zombie named dead, both attacks return false and no effect of
        // either kind is applied.
        dead.m_21153_(0);
        assertFalse(s.m_7327_(dead));
        assertFalse(b.m_7327_(dead));
        assertTrue(dead.effects().isEmpty());
    }

    @Test
    void bogShamblerNeitherBurnsInTheSunNorTurnsIntoADrowned() {
        BogShambler b = spawn(ModEntities.BOG_SHAMBLER.get(), 1040, 1000);
        // Health still at 26.0 after 60 daytime ticks shows no sun damage.
        level.setNight(false);
        tick(b, 60);
        assertEquals(26.0f, b.m_21223_());
        // Two stacked water blocks at its position and 1000 ticks must not remove the entity; the
        // test takes its staying in the level as no conversion having happened.
        level.m_46597_(new BlockPos(1040, 100, 1000), Blocks.WATER.m_49966_());
        level.m_46597_(new BlockPos(1040, 101, 1000), Blocks.WATER.m_49966_());
        tick(b, 1000);
        assertFalse(b.isRemoved());
    }

    @Test
    void glimmerStagGrazesWhenIdleBreedsWithGlowBerriesAndSpawnsOnItsGround() {
        GlimmerStag stag = spawn(ModEntities.GLIMMER_STAG.get(), 1060, 1000);
        // The navigation call before the 2000 ticks is what the test counts as walking, and
        // m_26573_ afterwards ends it.
        stag.m_21573_().m_5624_(stag, 1.0);
        tick(stag, 2000);
        assertFalse(stag.grazeAnimation.isStarted(), "no grazing while walking");
        stag.m_21573_().m_26573_();
        // Grazing starts at random while idle, so this ticks up to 10000 times and stops at the
        // first start.
        for (int i = 0; i < 10000 && !stag.grazeAnimation.isStarted(); i++) tick(stag, 1);
        assertTrue(stag.grazeAnimation.isStarted());
        // Item f_151079_ counts as food for this stag and f_42780_ does not.
        assertTrue(stag.m_6898_(new ItemStack(Items.f_151079_)));
        assertFalse(stag.m_6898_(new ItemStack(Items.f_42780_)));
        // Asked for offspring with itself as partner, it still returns a new GlimmerStag.
        assertInstanceOf(GlimmerStag.class, stag.m_142606_(level, stag));
        BlockPos pos = new BlockPos(1060, 100, 1020);
        level.m_46597_(pos.m_7495_(), Blocks.GRASS_BLOCK.m_49966_());
        // Natural spawning is allowed above grass and refused above stone at the same spot, so the
        // rule depends on the block beneath.
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.GLIMMER_STAG.get(), level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_()));
        level.m_46597_(pos.m_7495_(), Blocks.STONE.m_49966_());
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.GLIMMER_STAG.get(), level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_()));
    }

    @Test
    void mosslingGiftTimerCountsDownIsSavedAndWaitsForBabies() {
        // The baby is spawned two blocks away in x, so drops() can tell the two apart.
        Mossling m = spawn(ModEntities.MOSSLING.get(), 1080, 1000), baby = spawn(ModEntities.MOSSLING.get(), 1082, 1000);
        int fresh = tag(m, "GiftTime");
        // A new mossling starts its countdown somewhere from 6000 to 11999 ticks.
        assertTrue(fresh >= 6000 && fresh <= 11999, "first gift after 6000..11999: " + fresh);
        CompoundTag stored = new CompoundTag();
        stored.m_128405_("GiftTime", 0);
        // Loading GiftTime 0 makes the very next tick deliver a gift: one drop at its x, sound
        // f_144073_ among the newly played ones, and one leaf particle.
        m.m_7378_(stored);
        int sounds = level.playedSounds().size();
        long leaves = sent(ModParticles.LEAF.get());
        tick(m, 1);
        assertEquals(1, drops(m));
        assertTrue(level.playedSounds().subList(sounds, level.playedSounds().size()).contains(SoundEvents.f_144073_));
        assertEquals(leaves + 1, sent(ModParticles.LEAF.get()));
        int next = tag(m, "GiftTime");
        // After a gift the timer is drawn again from 6000 to 11999. It then falls by one per tick
        // with no further drop.
        assertTrue(next >= 6000 && next <= 11999, "next gift after 6000..11999: " + next);
        tick(m, 1);
        assertEquals(next - 1, tag(m, "GiftTime"));
        assertEquals(1, drops(m));
        // The same tag, now with Age -24000, loads into the other mossling as a baby. Ten ticks at
        // GiftTime 0 give no drop, and the timer stays at 0 instead of being drawn again.
        stored.m_128405_("Age", -24000);
        baby.m_7378_(stored);
        tick(baby, 10);
        assertEquals(0, drops(baby));
        assertEquals(0, tag(baby, "GiftTime"));
    }

    @Test
    void rootlingsSideWithTheKingAndEachOther() {
        Rootling r = spawn(ModEntities.ROOTLING.get(), 1100, 1000);
        RootKing king = spawn(ModEntities.ROOT_KING.get(), 1100, 1000);
        // Rootlings count the king and other rootlings as allies, but not a zombie.
        assertTrue(r.m_7307_(king));
        assertTrue(r.m_7307_(spawn(ModEntities.ROOTLING.get(), 1100, 1000)));
        assertFalse(r.m_7307_(spawn(EntityType.f_20501_, 1100, 1000)));
        // retaliation (HurtByTargetGoal) ignores damage from the king
        var hurtBy = r.targetGoals().entries().stream().filter(e -> e.goal() instanceof HurtByTargetGoal).findFirst().orElseThrow();
        assertTrue(Arrays.asList((Class<?>[]) hurtBy.goal().args().get(1)).contains(RootKing.class));
    }
}
