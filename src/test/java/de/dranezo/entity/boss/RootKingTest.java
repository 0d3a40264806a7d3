/*
 * Server-side tests for the Root King, the altar that wakes it, and two mod items, all in the
 * overworld of one booted host. Each test works in its own x band around 1000, 2000 and so on, so
 * its entities stay out of other tests' searches. Entities advance through direct m_8119_ calls
 * rather than server ticks, so time in a test is counted in calls to tick(e, n).
 */
package de.dranezo.entity.boss;

import static org.junit.jupiter.api.Assertions.*;

import de.dranezo.entity.creature.Rootling;
import de.dranezo.registry.*;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;

class RootKingTest {
    static final StandInHost HOST = StandInHost.boot();
    static final ServerLevel LEVEL = HOST.server().m_129783_();
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    /**
     * Lays a 49 by 49 floor at y 64 around (x, 0), under the entities that the helpers place at y
     * 65.
     */
    static void floor(int x) {
        for (int dx = -24; dx <= 24; dx++) for (int dz = -24; dz <= 24; dz++)
            LEVEL.m_46597_(new BlockPos(x + dx, 64, dz), Blocks.f_50493_.m_49966_());
    }
    static ServerPlayer player(String name, double x, double z) {
        ServerPlayer p = HOST.server().addPlayer(name);
        p.m_6034_(x, 65, z);
        return p;
    }
    static <T extends Entity> T spawn(T e, double x, double z) { e.m_7678_(x, 65, z, 0, 0); LEVEL.m_7967_(e); return e; }
    static RootKing king(double x, double z) { return spawn(ModEntities.ROOT_KING.get().m_20615_(LEVEL), x, z); }
    static Rootling rootling(double x, double z) { return spawn(ModEntities.ROOTLING.get().m_20615_(LEVEL), x, z); }
    static void tick(Entity e, int n) { for (int i = 0; i < n; i++) e.m_8119_(); }
    static <T extends Entity> List<T> near(Class<T> c, Entity e, double r) { return LEVEL.m_45976_(c, e.m_20191_().m_82400_(r)); }
    static String last(Player p) { return p.messages().get(p.messages().size() - 1).getString(); }
    static String text(String key) { return Component.m_237115_(key).getString(); }
    /**
     * Places a fresh altar and calls its use handler directly with a hit on the top face of pos.
     */
    static InteractionResult useAltar(BlockPos pos, Player p) {
        BlockState altar = ModBlocks.ROOT_ALTAR.get().m_49966_();
        LEVEL.m_46597_(pos, altar);
        return altar.m_60734_().m_6227_(altar, LEVEL, pos, p, MAIN, new BlockHitResult(Vec3.m_82539_(pos), net.minecraft.core.Direction.UP, pos, false));
    }

    @Test
    void seedOnAltarWakesKingWhoRoarsIntoPhaseTwo() {
        floor(1000);
        ServerPlayer p = player("Druid", 1000.5, 0.5), far = player("Faraway", 1090.5, 0.5);
        p.m_21008_(MAIN, new ItemStack(ModItems.ROOT_SEED.get(), 2));
        // With two seeds in hand, one is spent and CONSUME returned.
        assertEquals(InteractionResult.CONSUME, useAltar(new BlockPos(1000, 64, 0), p));
        assertEquals(1, p.m_21205_().m_41613_());
        List<RootKing> kings = near(RootKing.class, p, 64);
        assertEquals(1, kings.size());
        RootKing k = kings.get(0);
        // The altar is at z 0, so the king appears five blocks along +z at 1000.5, 65, 5.5, with
        // yaw 180.
        assertEquals(new Vec3(1000.5, 65, 5.5), k.m_20182_());
        assertEquals(180F, k.m_146908_());
        List<LightningBolt> bolts = near(LightningBolt.class, k, 0.5);
        // Exactly one visual-only bolt, at the king's exact position.
        assertTrue(bolts.size() == 1 && bolts.get(0).visualOnly() && bolts.get(0).m_20182_().equals(k.m_20182_()));
        assertEquals(text("message.dranezo.boss_awakens"), last(p));
        // The player 90 blocks away receives no message.
        assertTrue(far.messages().isEmpty());

        // 200 damage is accepted, and one tick later the phase is 2.
        assertTrue(k.m_6469_(k.m_269291_().m_269333_(p), 200));
        tick(k, 1);
        assertEquals(2, k.getPhase());
        float hp = k.m_21223_();
        assertFalse(k.m_6469_(k.m_269291_().m_269333_(p), 20));
        tick(k, 7);
        // p is on the lower-z side of the king, so pushed away means a negative f_82481_.
        assertTrue(p.f_19864_ && p.m_20184_().f_82481_ < 0, "roar pushes players away");
        assertFalse(p.effects().containsKey(MobEffects.f_216964_));
        // Hits are refused through 49 ticks after the phase change and accepted on the 50th, and
        // health is unchanged until then.
        tick(k, 41);
        assertFalse(k.m_6469_(k.m_269291_().m_269333_(p), 20));
        assertEquals(hp, k.m_21223_());
        tick(k, 1);
        assertTrue(k.m_6469_(k.m_269291_().m_269333_(p), 20));
        assertTrue(k.m_21223_() < hp);
    }

    @Test
    void altarRefusesWithoutSeedOrWhileAKingIsAwake() {
        floor(2000);
        ServerPlayer p = player("Seeker", 2000.5, 0.5);
        BlockPos pos = new BlockPos(2000, 64, 0);
        // Without a seed the altar still answers CONSUME, but it only sends a message and spawns
        // nothing.
        assertEquals(InteractionResult.CONSUME, useAltar(pos, p));
        assertEquals(text("message.dranezo.altar_needs_seed"), last(p));
        assertTrue(near(RootKing.class, p, 80).isEmpty());

        // A king 60 blocks away is inside the 80-block check, so the seed is kept and no second
        // king appears.
        RootKing awake = king(2000.5, 60.5);
        p.m_21008_(MAIN, new ItemStack(ModItems.ROOT_SEED.get()));
        assertEquals(InteractionResult.CONSUME, useAltar(pos, p));
        assertEquals(text("message.dranezo.boss_already_awake"), last(p));
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals(List.of(awake), near(RootKing.class, p, 80));
    }

    @Test
    void phaseThreeEnragesOnceAndPhaseSurvivesSaveAndLoad() {
        floor(3000);
        ServerPlayer p = player("Brave", 3000.5, 4.5);
        RootKing k = king(3000.5, 0.5);
        AttributeInstance speed = k.m_21051_(Attributes.f_22279_);
        // After m_21153_(100), phase 3 is reached within 8 ticks and speed becomes 0.26 × 1.35
        // through one modifier.
        k.m_21153_(100);
        tick(k, 8);
        assertEquals(3, k.getPhase());
        assertEquals(0.26 * 1.35, speed.value(), 1e-9);
        assertTrue(p.effects().containsKey(MobEffects.f_216964_), "phase 3 roar darkens");
        k.m_21153_(40);
        tick(k, 60);
        // Raising the value afterwards must neither lower the phase nor add a second modifier.
        k.m_21153_(400);
        tick(k, 1);
        assertEquals(3, k.getPhase(), "phase only rises");
        assertEquals(1, speed.modifiers().size());

        RootKing loaded = ModEntities.ROOT_KING.get().m_20615_(LEVEL);
        // The saved phase survives a reload, and the modifier is back after one tick.
        loaded.load(k.save());
        assertEquals(3, loaded.getPhase());
        loaded.m_21153_(40);
        tick(loaded, 1);
        assertEquals(0.26 * 1.35, loaded.m_21051_(Attributes.f_22279_).value(), 1e-9);
        // Damage is accepted at once, because a loaded phase does not start another roar.
        assertTrue(loaded.m_6469_(loaded.m_269291_().m_269333_(p), 5), "a loaded phase does not roar again");
    }

    /**
     * Bars in the snapshot taken before the spawn are skipped, so the first bar not in it belongs
     * to the new king.
     */
    static BossEvent newBar(Set<BossEvent> before) { return Minecraft.m_91087_().bossBars().stream().filter(b -> !before.contains(b)).findFirst().orElseThrow(); }

    @Test
    void bossBarFollowsHealthAndPhaseColourAlsoAfterALoad() {
        // Uses the client's host player if there is one, otherwise adds one, and places it 8
        // blocks from the king.
        ServerPlayer h = Minecraft.m_91087_().serverPlayer() != null ? Minecraft.m_91087_().serverPlayer() : player("Watcher", 0, 0);
        h.m_6034_(9000.5, 65, 8.5);
        Set<BossEvent> before = Set.copyOf(Minecraft.m_91087_().bossBars());
        RootKing k = king(9000.5, 0.5);
        // After m_21153_(200) the bar shows progress 0.5 in YELLOW.
        k.m_21153_(200);
        tick(k, 1);
        BossEvent bar = newBar(before);
        assertEquals("Root King", bar.name().getString());
        assertEquals(0.5f, bar.progress());
        assertEquals(BossEvent.BossBarColor.YELLOW, bar.color());
        assertTrue(((ServerBossEvent) bar).players().contains(h));
        RootKing loaded = ModEntities.ROOT_KING.get().m_20615_(LEVEL);
        loaded.load(k.save());
        // Discarding the original must remove its bar, and the loaded copy must then show a new
        // bar in the same colour.
        k.m_146870_();
        assertFalse(Minecraft.m_91087_().bossBars().contains(bar));
        LEVEL.m_7967_(loaded);
        tick(loaded, 1);
        assertEquals(BossEvent.BossBarColor.YELLOW, newBar(before).color());
    }

    @Test
    void slamDamageFallsOffWithDistanceAndSparesRootlings() {
        floor(4000);
        RootKing k = king(4000.5, 0.5); // yaw 0: the slam centre is 1.8 ahead at z 2.3
        ServerPlayer a = player("Centre", 4000.5, 2.3), b = player("Middle", 4002.4, 2.3), c = player("Outside", 4004.4, 2.3);
        Rootling r = rootling(4000.5, 3.3);
        k.m_6710_(a);
        // Thirteen ticks after targeting a, the slam has landed.
        tick(k, 13);
        // a at the centre loses 14, b 1.9 to the side loses 10.5, and c 3.9 to the side loses
        // nothing. The rootling, one block from the centre, stays at 14.
        assertEquals(20 - 14, a.m_21223_(), 1e-3);
        assertEquals(20 - 10.5, b.m_21223_(), 1e-3);
        assertEquals(20, c.m_21223_());
        assertEquals(14, r.m_21223_());
        assertFalse(k.m_6469_(r.m_269291_().m_269333_(r), 10), "rootlings cannot hurt the king");
        // b is pushed toward +x, while c keeps zero velocity.
        assertTrue(b.f_19864_ && b.m_20184_().f_82479_ > 0 && c.m_20184_().equals(Vec3.f_82478_));
    }

    @Test
    void rootLineFangsFaceAlongTheLine() {
        floor(5000);
        RootKing k = king(5000.5, 0.5);
        k.m_6710_(player("Target", 5006.5, 8.5));
        // After 75 ticks, 12 fangs lie along the line toward the target offset (6, 8), each at y
        // 65 and with yaw equal to atan2(8, 6) in degrees, about 53.13.
        tick(k, 75);
        List<EvokerFangs> fangs = near(EvokerFangs.class, k, 20);
        assertEquals(12, fangs.size());
        double line = Math.atan2(8, 6);
        for (EvokerFangs f : fangs) {
            // The angle is taken from the king's start at 5000.5, 0.5, so every fang must lie on
            // that ray to within 1e-3 radians.
            assertEquals(line, Math.atan2(f.m_20189_() - 0.5, f.m_20185_() - 5000.5), 1e-3);
            assertEquals(Math.toDegrees(line), f.m_146908_(), 0.1);
            assertEquals(65, f.m_20186_());
        }
    }

    @Test
    void summonsNeverLeaveMoreThanSevenRootlingsNear() {
        floor(6000);
        RootKing k = king(6000.5, 0.5);
        k.m_6710_(player("Bait", 6000.5, 8.5));
        // Five rootlings already stand near, so across the three summons the count may only rise
        // by two, to the cap of seven.
        for (int i = 0; i < 5; i++) rootling(6010.5, i * 2 + 0.5);
        k.m_21153_(200);
        List<SoundEvent> sounds = LEVEL.playedSounds();
        int seen = sounds.size(), summons = 0;
        // Bounded at 20000 ticks. A summon is counted for each SoundEvents.f_11868_ that appears
        // in the played sounds since the last check, and the cap is asserted after every tick.
        for (int i = 0; i < 20000 && summons < 3; i++) {
            k.m_8119_();
            for (; seen < sounds.size(); seen++) if (sounds.get(seen) == SoundEvents.f_11868_) summons++;
            assertTrue(near(Rootling.class, k, 24).size() <= 7);
        }
        assertEquals(3, summons);
        assertEquals(7, near(Rootling.class, k, 24).size());
    }

    @Test
    void heartOfTheGroveGivesFourHealthOnlyOnce() {
        ServerPlayer p = player("Hearty", 7000.5, 0.5);
        ItemStack hearts = new ItemStack(ModItems.HEART_OF_THE_GROVE.get(), 2);
        Item heart = hearts.m_41720_();
        p.m_21008_(MAIN, hearts);
        p.m_21153_(10);
        // The first use returns CONSUME, raises m_21233_ from 20 to 24 and m_21223_ from 10 to 14,
        // applies MobEffects.f_19605_ at amplifier 1 for 200 ticks, and uses one item.
        assertEquals(InteractionResult.CONSUME, heart.m_7203_(LEVEL, p, MAIN).getResult());
        assertEquals(24, p.m_21233_());
        assertEquals(14, p.m_21223_());
        MobEffectInstance regen = p.effects().get(MobEffects.f_19605_);
        assertTrue(regen.amplifier() == 1 && regen.duration() == 200);
        assertEquals(1, hearts.m_41613_());

        // A second use fails, changes nothing, keeps the item and sends the already-used message.
        assertEquals(InteractionResult.FAIL, heart.m_7203_(LEVEL, p, MAIN).getResult());
        assertEquals(24, p.m_21233_());
        assertEquals(1, hearts.m_41613_());
        assertEquals(text("message.dranezo.heart_already_used"), last(p));
    }

    @Test
    void rootBladeHitSlowsShedsLeavesAndRepairsWithSeeds() {
        ServerPlayer p = player("Swordsman", 8000.5, 0.5);
        Rootling r = rootling(8001.5, 0.5);
        ItemStack blade = new ItemStack(ModItems.ROOT_BLADE.get());
        int sent = LEVEL.sentParticles().size();
        // A hit gives the target MobEffects.f_19597_ for 50 ticks at amplifier 2.
        assertTrue(blade.m_41720_().m_7579_(blade, r, p));
        MobEffectInstance slow = r.effects().get(MobEffects.f_19597_);
        assertTrue(slow.duration() == 50 && slow.amplifier() == 2);
        // Only particles sent after the hit are checked, because the list size is saved
        // beforehand.
        assertTrue(LEVEL.sentParticles().subList(sent, LEVEL.sentParticles().size()).stream()
                .anyMatch(s -> s.type() == ModParticles.LEAF.get() && s.x() == r.m_20185_()));
        // One hit leaves one point of damage on the blade.
        assertEquals(1, blade.m_41773_());
        assertTrue(blade.m_41720_().isValidRepairItem(blade, new ItemStack(ModItems.ROOT_SEED.get())));
        assertFalse(blade.m_41720_().isValidRepairItem(blade, new ItemStack(ModItems.HEART_OF_THE_GROVE.get())));
    }
}
