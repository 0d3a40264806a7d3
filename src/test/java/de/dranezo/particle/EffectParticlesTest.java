/*
 * Checks two things: the particles the server sends for block breaks, hurts and block uses, and
 * how each mod particle behaves tick by tick on the client. On the server side, sent reads the
 * level's record of sent particles, formats each one and clears the record. The cancel flag feeds
 * two event listeners registered once, so a test can cancel breaks and hurts. For the client side,
 * spawn sends a particle through the server level and takes the newest particle from the client
 * engine. Each test then ticks the client and compares size, alpha, velocity and roll with the
 * expected formulas.
 */
package de.dranezo.particle;

import static org.junit.jupiter.api.Assertions.*;

import de.dranezo.client.render.ModParticleTypes.*;
import de.dranezo.registry.ModParticles;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EffectParticlesTest {
    static final StandInHost HOST = StandInHost.boot();
    static final ServerPlayer P = Minecraft.m_91087_().serverPlayer() != null ? Minecraft.m_91087_().serverPlayer() : HOST.server().addPlayer("Viewer");
    static final ServerLevel L = (ServerLevel) P.m_9236_();
    static final BlockPos AT = new BlockPos(10, 100, 10);
    /**
     * Both listeners read this flag when an event fires, and reset sets it back to false before
     * each test.
     */
    static boolean cancel;

    static {
        // Registered once per class load, so these listeners run for every break and hurt event
        // posted afterwards.
        MinecraftForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, e -> e.setCanceled(cancel));
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class, e -> e.setCanceled(cancel));
    }

    // what was sent since the last call: "type count x y z dx dy dz speed"
    static List<String> sent() {
        List<String> out = new ArrayList<>();
        // Locale.ROOT keeps '.' as the decimal sign, and each decimal is printed to three places.
        for (ServerLevel.SentParticle s : L.sentParticles())
            out.add(String.format(Locale.ROOT, "%s %d %.3f %.3f %.3f %.3f %.3f %.3f %.3f", BuiltInRegistries.PARTICLE_TYPE.getKey((ParticleType<?>) s.type()).m_135815_(),
                    s.count(), s.x(), s.y(), s.z(), s.dx(), s.dy(), s.dz(), s.speed()));
        // Clearing the record makes each call return only what was sent since the previous call.
        L.sentParticles().clear();
        return out;
    }

    static List<String> mine(Block block) {
        L.m_46597_(AT, block.m_49966_());
        // Breaking through the game mode posts the break event, so the cancel flag applies.
        P.f_8941_.m_9280_(AT);
        return sent();
    }

    static List<String> use(Block block, boolean sneak) {
        L.m_46597_(AT, block.m_49966_());
        P.m_20260_(sneak);
        // The hit is at the top centre of the block. Sneaking is on only while the event is posted
        // and is switched off again at once.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(P, InteractionHand.MAIN_HAND, AT, new BlockHitResult(new Vec3(10.5, 101, 10.5), Direction.UP, AT, false)));
        P.m_20260_(false);
        // The spot is overwritten afterwards so the next call starts from a fresh block.
        L.m_46597_(AT, Blocks.f_50016_.m_49966_());
        return sent();
    }

    static LivingEntity zombie() {
        LivingEntity z = EntityType.f_20501_.m_20615_(L);
        // The impact and crit lines in the hurt test are centred at 10.5, 65.170, 20.5, above this
        // position.
        z.m_6034_(10.5, 64, 20.5);
        return z;
    }

    static void config(String toml) throws Exception {
        Files.createDirectories(Path.of("run/config"));
        Files.writeString(Path.of("run/config/dranezo-common.toml"), toml);
        HOST.reloadConfig();
    }

    @BeforeEach
    void reset() throws Exception {
        cancel = false;
        config("");
        // Discards any particles left over from earlier steps.
        sent();
    }

    @Test
    void breakingAnOreThroughTheGameModeShowsSparkles() {
        P.m_6034_(12.5, 100, 12.5);
        Minecraft.m_91087_().tick();
        // Clearing the client list makes the count below include only the particles from this
        // break.
        Minecraft.m_91087_().particleEngine().particles().clear();
        // Ten sparkles centred on the block at 10.5, 100.5, 10.5, with spread 0.35 on each axis
        // and speed 0.08.
        assertEquals(List.of("sparkle 10 10.500 100.500 10.500 0.350 0.350 0.350 0.080"), mine(Blocks.COAL_ORE));
        assertEquals(10, Minecraft.m_91087_().particleEngine().particles().stream().filter(p -> p instanceof Sparkle).count());
    }

    @Test
    void breakBranchesAndCancelledBreaks() {
        // Each block yields its own line with a different type, count, height or spread. Stone
        // yields nothing.
        assertEquals(List.of("leaf 6 10.500 101.100 10.500 0.500 0.300 0.500 0.020"), mine(Blocks.f_49999_));
        assertEquals(List.of("leaf 4 10.500 100.500 10.500 0.400 0.400 0.400 0.020"), mine(Blocks.OAK_LEAVES));
        assertEquals(List.of("end_rod 4 10.500 100.500 10.500 0.300 0.300 0.300 0.030"), mine(Blocks.GLASS));
        assertEquals(List.of(), mine(Blocks.STONE));
        cancel = true;
        // A cancelled break sends nothing, and the ore stays in place.
        assertEquals(List.of(), mine(Blocks.COAL_ORE));
        assertTrue(L.m_8055_(AT).m_60713_(Blocks.COAL_ORE));
    }

    @Test
    void hurtByLivingAttackersAndNonPlayerDeaths() {
        LivingEntity z = zombie();
        String impact = "impact 1 10.500 65.170 20.500 0.000 0.000 0.000 0.000", crit = " 10.500 65.170 20.500 0.300 0.300 0.300 0.250";
        // Magic damage sends nothing, while damage whose source is built from P sends an impact
        // and a crit line.
        z.m_6469_(P.m_269291_().magic(), 1);
        assertEquals(List.of(), sent());
        z.m_6469_(P.m_269291_().m_269333_(P), 5);
        // Five damage gives "crit 7", and forty damage gives "crit 12" plus a sparkle lower down
        // at y 64.975.
        assertEquals(List.of(impact, "crit 7" + crit), sent());
        cancel = true;
        z.m_6469_(P.m_269291_().m_269333_(P), 5);
        assertEquals(List.of(), sent());
        cancel = false;
        z.m_6469_(P.m_269291_().m_269333_(P), 40);
        assertEquals(List.of(impact, "crit 12" + crit, "sparkle 12 10.500 64.975 20.500 0.240 0.585 0.240 0.050"), sent());
        // A player killed by magic damage sends nothing.
        HOST.server().addPlayer("Doomed").m_6469_(P.m_269291_().magic(), 100);
        assertEquals(List.of(), sent());
    }

    @Test
    void usingDoorsAndContainersUnlessSneaking() {
        // Four sparkles at y 101, the top face of the block at y 100.
        String top = "sparkle 4 10.500 101.000 10.500 0.300 0.200 0.300 0.020";
        assertEquals(List.of(top), use(Blocks.OAK_DOOR, false));
        assertEquals(List.of(top), use(Blocks.f_50087_, false));
        // Sneaking suppresses the particles, and stone sends none.
        assertEquals(List.of(), use(Blocks.f_50087_, true));
        assertEquals(List.of(), use(Blocks.STONE, false));
    }

    @Test
    void particlesOffShowsNone() throws Exception {
        // With particles off, breaks, uses and hurts all send nothing.
        config("[effects]\nparticles = false\n");
        assertEquals(List.of(), mine(Blocks.COAL_ORE));
        assertEquals(List.of(), use(Blocks.OAK_DOOR, false));
        zombie().m_6469_(P.m_269291_().m_269333_(P), 40);
        assertEquals(List.of(), sent());
    }

    // --- the particles, made by the registered providers through the client level and ticked by the client

    @SuppressWarnings("unchecked")
    static <T extends Particle> T spawn(SimpleParticleType type, double dx, double dy, double dz, Vec3 offset) {
        Minecraft mc = Minecraft.m_91087_();
        Vec3 at = mc.f_91074_.m_20182_().m_82549_(offset);
        ((ServerLevel) mc.serverPlayer().m_9236_()).m_8767_(type, at.f_82479_, at.f_82480_, at.f_82481_, 0, dx, dy, dz, 1);
        List<Particle> all = mc.particleEngine().particles();
        // Takes the newest client particle, so this relies on the send arriving before the method
        // returns. The cast to T is unchecked.
        return (T) all.get(all.size() - 1);
    }

    /**
     * Spawning five blocks above the client player keeps the particle clear of the ground.
     */
    static final Vec3 UP = new Vec3(0, 5, 0);

    static void tick() { Minecraft.m_91087_().tick(); }

    @Test
    void mistFadesInAndOutAndSwells() {
        Mist m = spawn(ModParticles.MIST.get(), 0.1, 0, 0, UP);
        assertEquals(0, m.alpha());
        // Mist starts invisible, and its x velocity stays within 0.0051 of the 0.1 it was given.
        assertEquals(0.1, m.velocity()[0], 0.0051);
        float size = m.quadSize();
        double y = m.y;
        for (int age = 1; age <= m.lifetime(); age++) {
            tick();
            // Alpha follows 0.45 times sin(pi * age / lifetime). With a lifetime of 60, age 30
            // gives the peak of 0.45, and the last age gives 0.
            assertEquals(0.45 * Math.sin(Math.PI * age / m.lifetime()), m.alpha(), 1e-3);
            // Size grows by a factor of 1.008 each tick, so after 10 ticks it is about 1.083 times
            // its start size.
            assertEquals(size *= 1.008F, m.quadSize(), 1e-5);
        }
        // The particle is still alive at age equal to its lifetime, has risen, and has a lifetime
        // in [40, 80). It dies on the next tick.
        assertTrue(m.isAlive() && m.y > y && m.lifetime() >= 40 && m.lifetime() < 80);
        tick();
        assertFalse(m.isAlive());
    }

    @Test
    void impactGrowsAndFadesOverSevenTicksAtRest() {
        Impact p = spawn(ModParticles.IMPACT.get(), 1, 1, 1, UP);
        Vec3 at = new Vec3(p.x, p.y, p.z);
        for (int age = 1; age <= 7; age++) {
            tick();
            // Size is 0.30 + 0.18 * age, so it reaches 1.56 at age 7. Alpha is 1 - age / 7 and
            // reaches 0 at age 7.
            assertEquals(0.30F + age * 0.18F, p.quadSize(), 1e-5);
            assertEquals(1 - age / 7F, p.alpha(), 1e-5);
        }
        assertTrue(p.isAlive());
        // The particle does not move even though it was given velocity 1 on each axis.
        assertEquals(at, new Vec3(p.x, p.y, p.z));
        assertEquals(15728880, p.m_6355_(0));
        tick();
        assertFalse(p.isAlive());
    }

    @Test
    void fireflyDriftsWithinItsClampsAndPulses() {
        Firefly f = spawn(ModParticles.FIREFLY.get(), 1, 1, 1, UP);
        // The start velocity is small. Each later tick must stay within 0.03 horizontally and
        // 0.015 vertically.
        assertTrue(Math.abs(f.velocity()[0]) <= 0.01 && Math.abs(f.velocity()[1]) <= 0.005);
        float lo = 1, hi = 0;
        for (int age = 1; age <= f.lifetime(); age++) {
            tick();
            double[] v = f.velocity();
            assertTrue(Math.abs(v[0]) <= 0.03 && Math.abs(v[1]) <= 0.015 && Math.abs(v[2]) <= 0.03);
            // Fade ramps over the first and last 20 ticks: with a lifetime of 100, age 10 gives
            // 0.5. Alpha must stay between 0.1 * fade and fade.
            float fade = Math.min(1, Math.min(age / 20F, (f.lifetime() - age) / 20F)), a = f.alpha();
            assertTrue(a >= 0.1F * fade - 1e-4 && a <= fade + 1e-4, "alpha " + a + " at " + age);
            // lo and hi are collected only at full fade, so they show the pulse swinging nearly
            // from 0.1 to 1.
            if (fade == 1) { lo = Math.min(lo, a); hi = Math.max(hi, a); }
        }
        assertTrue(lo < 0.11 && hi > 0.99, lo + ".." + hi);
        assertEquals(15728880, f.m_6355_(0));
    }

    @Test
    void leafSpinsSwaysFallsAndFadesAtTheEnd() {
        Leaf l = spawn(ModParticles.LEAF.get(), 0, 0, 0, UP);
        float spin = Float.NaN, sway = 0;
        for (int age = 1; age <= l.lifetime(); age++) {
            float roll = l.roll()[1];
            double[] v = l.velocity();
            tick();
            // roll()[0] after a tick equals roll()[1] before it, so the pair holds the previous
            // and current roll.
            assertEquals(roll, l.roll()[0]);
            if (age == 1) spin = l.roll()[1] - roll;
            // The first tick's roll change is the spin, and every later tick must repeat it.
            assertEquals(spin, l.roll()[1] - roll, 1e-4);
            // x velocity is damped by 0.92 per tick plus a sway of at most 0.004.
            double dev = Math.abs(l.velocity()[0] - v[0] * 0.92);
            assertTrue(dev <= 0.004 + 1e-9);
            sway = (float) Math.max(sway, dev);
            // Alpha stays at 1 until the last 15 ticks, then falls as (lifetime - age) / 15.
            assertEquals(age > l.lifetime() - 15 ? (l.lifetime() - age) / 15F : 1, l.alpha(), 1e-5);
        }
        assertTrue(spin != 0 && Math.abs(spin) <= 0.125 && sway > 0.003 && l.velocity()[1] < 0);
        // on the ground it stops spinning
        BlockPos ground = Minecraft.m_91087_().f_91074_.m_20183_().m_7918_(0, 20, 0);
        // A 9 by 9 stone slab 20 blocks above the player, with the leaf spawned just above its top
        // and moving down.
        for (BlockPos p : BlockPos.m_121940_(ground.m_7918_(-4, 0, -4), ground.m_7918_(4, 0, 4))) Minecraft.m_91087_().serverPlayer().m_9236_().m_46597_(p, Blocks.STONE.m_49966_());
        Leaf g = spawn(ModParticles.LEAF.get(), 0, -1, 0, new Vec3(0, 21.01, 0));
        while (g.isAlive() && g.velocity()[1] != 0) tick();
        float roll = g.roll()[1];
        tick();
        assertTrue(g.isAlive() && g.velocity()[1] == 0);
        assertEquals(roll, g.roll()[1]);
    }

    @Test
    void sparkleShrinksQuadraticallyToNothing() {
        Sparkle s = spawn(ModParticles.SPARKLE.get(), 0.2, 0, 0, UP);
        assertEquals(0.2, s.velocity()[0], 0.0251);
        float base = s.quadSize();
        for (int age = 1; age <= s.lifetime(); age++) {
            tick();
            float t = (float) age / s.lifetime();
            // Size is base * (1 - t * t) with t = age / lifetime. Halfway through it is 0.75 *
            // base, and at the end it is 0.
            assertEquals(base * (1 - t * t), s.quadSize(), 1e-5);
        }
        assertEquals(0, s.quadSize(), 1e-6);
        // The start size lies in [0.12, 0.2].
        assertTrue(base >= 0.12F && base <= 0.2F);
        assertEquals(15728880, s.m_6355_(0));
        tick();
        assertFalse(s.isAlive());
    }
}
