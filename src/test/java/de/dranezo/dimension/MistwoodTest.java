/*
 * Mistwood dimension tests on a booted server with a host player whose client side the atmosphere
 * tests read. portal lays a 9 by 9 floor one block below a point and sets the portal block at that
 * point. stand repositions a player and ticks. visit moves the host into a level and ticks the
 * client so client effects follow it. Tests cover portal charging and travel, mist reaching the
 * client, charge resets, fog, sky colour and fireflies, and they restore any world or config state
 * they change.
 */
package de.dranezo.dimension;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.dranezo.client.render.ModParticleTypes;
import de.dranezo.registry.ModBlocks;
import de.dranezo.registry.ModParticles;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.*;

class MistwoodTest {
    static StandInHost host;
    static MinecraftServer server;
    static ServerLevel ow, mw;

    @BeforeAll static void boot() {
        host = StandInHost.boot();
        server = host.server();
        server.addPlayer("MistHost"); // the host: the client side the atmosphere tests use
        ow = server.m_129783_();
        mw = server.m_129880_(ModDimensions.MISTWOOD);
    }

    static void ticks(int n) { for (int i = 0; i < n; i++) server.tick(); }

    static void portal(ServerLevel l, int x, int y, int z) {
        // x and z each range over ±4, which gives 81 blocks at y - 1.
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(x - 4, y - 1, z - 4), new BlockPos(x + 4, y - 1, z + 4))) l.m_46597_(p, Blocks.f_50493_.m_49966_());
        l.m_46597_(new BlockPos(x, y, z), ModBlocks.MISTWOOD_PORTAL.get().m_49966_());
    }

    /**
     * Every call uses z 2000.5 and y 70, so the x argument alone puts a player on the portal at
     * 2000 (2000.5) or off it (2003.5).
     */
    static void stand(ServerPlayer p, double x, int n) { p.m_6034_(x, 70, 2000.5); ticks(n); }

    @Test void standingThirtyTicksTravelsToMistwoodAndBackAfterCooldown() {
        ServerPlayer p = server.addPlayer("MistWalker");
        portal(ow, 1000, 70, 1000);
        mw.m_46597_(new BlockPos(1001, 65, 1000), Blocks.f_49999_.m_49966_());
        p.m_7678_(1000.5, 70, 1000.5, 90f, 10f);
        // After 30 ticks the player is still in the overworld; travel happens on the 31st tick.
        ticks(30);
        assertSame(ow, p.m_9236_());
        // The charge message goes to the action bar, not to chat.
        assertEquals("The portal gathers its strength...", p.actionBarMessages().get(0).getString());
        assertTrue(ow.sentParticles().stream().anyMatch(s -> s.type() == ModParticles.MIST.get()));
        ticks(1);
        // no ground in Mistwood: a floor at sea level, cleared space, a portal 2 along +x
        assertSame(mw, p.m_9236_());
        // The block placed at 1001,65,1000 before travel must now be cleared, and Blocks.f_50079_
        // must reach 998,63,1002.
        assertEquals(new BlockPos(1000, 64, 1000), p.m_20183_());
        assertEquals(90f, p.m_146908_());
        assertSame(ModBlocks.MISTWOOD_PORTAL.get(), mw.m_8055_(new BlockPos(1002, 64, 1000)).m_60734_());
        assertSame(Blocks.f_50079_, mw.m_8055_(new BlockPos(998, 63, 1002)).m_60734_());
        assertTrue(mw.m_8055_(new BlockPos(1001, 65, 1000)).m_60795_());
        assertTrue(mw.playedSounds().containsAll(List.of(SoundEvents.f_276532_, SoundEvents.f_12287_)));
        // back through the new portal: refused for 100 ticks, then 30 ticks of charge
        p.m_6034_(1002.5, 64, 1000.5);
        // 99 ticks fall inside the 100-tick refusal and leave one message. The next 30 ticks add
        // the charge message without travel, and the following tick travels: 130 ticks in total.
        ticks(99);
        assertEquals(1, p.messages().size());
        ticks(30);
        assertSame(mw, p.m_9236_());
        assertEquals(2, p.messages().size());
        ticks(1);
        assertSame(ow, p.m_9236_());
        // The return lands at 998,70,1000, two blocks along −x from the overworld portal at 1000.
        assertEquals(new BlockPos(998, 70, 1000), p.m_20183_());
    }

    static long mist() { return Minecraft.m_91087_().particleEngine().particles().stream().filter(p -> p instanceof ModParticleTypes.Mist).count(); }

    @Test void chargingMistAndThePortalsOwnMistReachTheClient() {
        portal(ow, 3000, 70, 3000);
        visit(ow, 3000.5, 70, 3000.5);
        Minecraft.m_91087_().particleEngine().particles().clear();
        ticks(5);                       // the server sends three mist particles a tick to the host
        // Five ticks at three particles each gives 15.
        assertEquals(15, mist());
        Minecraft.m_91087_().particleEngine().particles().clear();
        Minecraft.m_91087_().tick();    // the client's display tick of the portal block: two more
        assertEquals(2, mist());
    }

    @Test void contactGapsRestartTheChargeAndRidersStay() {
        // Each test picks its own portal site so its contact ticks are not mixed with another
        // test's.
        portal(ow, 2000, 70, 2000);
        // two missed ticks restart the charge (second message, 30 more ticks)
        ServerPlayer a = server.addPlayer("MistStepperA");
        // a: 10 ticks on, 2 off, then 30 on is still not enough, and travel comes on the next
        // tick, 31 after the restart.
        stand(a, 2000.5, 10); stand(a, 2003.5, 2); stand(a, 2000.5, 30);
        assertSame(ow, a.m_9236_());
        assertEquals(2, a.messages().size());
        stand(a, 2000.5, 1);
        assertSame(mw, a.m_9236_());
        // one missed tick keeps it
        ServerPlayer b = server.addPlayer("MistStepperB");
        // b: 10 on, 1 off and 19 on keep the first charge running, and travel comes 31 ticks after
        // it started, with a single message.
        stand(b, 2000.5, 10); stand(b, 2003.5, 1); stand(b, 2000.5, 19);
        assertSame(ow, b.m_9236_());
        stand(b, 2000.5, 1);
        assertSame(mw, b.m_9236_());
        assertEquals(1, b.messages().size());
        // c rides d: neither passenger nor vehicle travels
        ServerPlayer c = server.addPlayer("MistRiderC"), d = server.addPlayer("MistRiderD");
        assertTrue(c.m_20329_(d));
        // Forty ticks on the portal, more than a full charge, must neither move the pair nor
        // message them.
        d.m_6034_(2000.5, 70, 2000.5);
        stand(c, 2000.5, 40);
        assertSame(ow, c.m_9236_());
        assertSame(ow, d.m_9236_());
        assertTrue(c.messages().isEmpty() && d.messages().isEmpty());
    }

    // the host goes to that level on the server; the client follows on its tick
    static void visit(ServerLevel l, double x, double y, double z) {
        ServerPlayer h = Minecraft.m_91087_().serverPlayer();
        ((ServerLevel) h.m_9236_()).removeEntity(h);
        h.setLevel(l);
        l.m_7967_(h);
        h.m_6034_(x, y, z);
        Minecraft.m_91087_().tick();
    }

    /**
     * Returns the two fog distances setupFog gives for the camera's fluid, after the host visits
     * dim.
     */
    static float[] fog(ResourceKey<Level> dim, FogRenderer.FogMode mode, FogType fluid, float far) {
        visit(server.m_129880_(dim), 0.5, 65, 0.5);
        Camera cam = new Camera();
        cam.setFluid(fluid);
        return FogRenderer.setupFog(cam, mode, 0f, far);
    }

    static JsonObject json(String path) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(MistwoodTest.class.getClassLoader().getResourceAsStream(path))).getAsJsonObject();
    }

    @Test void fogCappedInMistwoodTerrainAndColourDarkened() throws Exception {
        ResourceKey<Level> m = ModDimensions.MISTWOOD;
        var T = FogRenderer.FogMode.FOG_TERRAIN;
        // In Mistwood terrain fog, far 192 gives 3.6 to 72 and far 48 gives 2.4 to 48. So the end
        // is capped at 72 and the start is 5% of the end (0.05 × 72 = 3.6). Sky fog, water and the
        // other level keep 0 to far.
        assertArrayEquals(new float[] {3.6f, 72f}, fog(m, T, FogType.NONE, 192f), 1e-4f);
        assertArrayEquals(new float[] {2.4f, 48f}, fog(m, T, FogType.NONE, 48f), 1e-4f);
        assertArrayEquals(new float[] {0f, 192f}, fog(m, FogRenderer.FogMode.FOG_SKY, FogType.NONE, 192f));
        assertArrayEquals(new float[] {0f, 192f}, fog(m, T, FogType.WATER, 192f));
        assertArrayEquals(new float[] {0f, 192f}, fog(Level.f_46428_, T, FogType.NONE, 192f));
        // the effects the dimension's type names
        ResourceLocation type = new ResourceLocation(json("data/dranezo/dimension/mistwood.json").get("type").getAsString());
        String effects = json("data/" + type.m_135827_() + "/dimension_type/" + type.m_135815_() + ".json").get("effects").getAsString();
        DimensionSpecialEffects fx = DimensionSpecialEffects.forType(new ResourceLocation(effects));
        // The same input colour at both second arguments: at 0 the checked components come out
        // 0.22 and 0.44, and at 1 the checked one stays 0.6.
        Vec3 night = fx.m_5927_(new Vec3(0.4, 0.6, 0.8), 0f), noon = fx.m_5927_(new Vec3(0.4, 0.6, 0.8), 1f);
        assertEquals(0.22, night.f_82479_, 1e-9);
        assertEquals(0.44, night.f_82481_, 1e-9);
        assertEquals(0.6, noon.f_82480_, 1e-9);
        assertFalse(fx.m_5781_(0, 0));
    }

    static long fireflies(ResourceKey<Level> dim, boolean night, Biome biome, Block ground, int y) {
        Minecraft mc = Minecraft.m_91087_();
        ServerLevel l = server.m_129880_(dim);
        // The biome at the origin is saved so finally can put it back.
        Holder<Biome> before = l.m_204166_(new BlockPos(0, 0, 0));
        // A 33 by 33 layer at height y around the origin, while visit places the client at height
        // 65.
        Iterable<BlockPos> area = BlockPos.m_121940_(new BlockPos(-16, y, -16), new BlockPos(16, y, 16));
        l.setNight(night);
        if (biome != null) l.setBiome(Holder.direct(biome));
        for (BlockPos p : area) l.m_46597_(p, ground.m_49966_());
        visit(l, 0.5, 65, 0.5);
        mc.particleEngine().particles().clear();
        try {
            // Particles are counted after 60 client ticks; finally resets the layer to
            // Blocks.f_50016_, night off and the saved biome.
            for (int i = 0; i < 60; i++) mc.tick();
            return mc.particleEngine().particles().stream().filter(p -> p instanceof ModParticleTypes.Firefly).count();
        } finally {
            for (BlockPos p : area) l.m_46597_(p, Blocks.f_50016_.m_49966_());
            l.setNight(false);
            l.setBiome(before);
        }
    }

    static void fireflySetting(boolean on) throws Exception {
        Path f = Path.of("run", "config", "dranezo-common.toml");
        // replaceAll with \w+ matches whatever value is current, unlike the plain replace
        // playerList uses.
        Files.writeString(f, Files.readString(f).replaceAll("fireflies = \\w+", "fireflies = " + on));
        host.reloadConfig();
    }

    @Test void firefliesInMistwoodAndForestNightsOverNearGroundUnlessOff() throws Exception {
        Biome forest = new Biome(new ResourceLocation("forest"));
        // Binding into BiomeTags.f_207611_ is what separates this biome from the untagged null
        // case below.
        TagKey.bind(BiomeTags.f_207611_, forest);
        ResourceKey<Level> m = ModDimensions.MISTWOOD, o = Level.f_46428_;
        // Mistwood shows fireflies by day over Blocks.f_50493_ at 52 but none at 51 or over
        // Blocks.f_50079_. The overworld needs both night and the tagged biome.
        assertTrue(fireflies(m, false, null, Blocks.f_50493_, 52) > 0);
        assertTrue(fireflies(o, true, forest, Blocks.f_50493_, 64) > 0);
        assertEquals(0, fireflies(o, false, forest, Blocks.f_50493_, 64));
        assertEquals(0, fireflies(o, true, null, Blocks.f_50493_, 64));
        assertEquals(0, fireflies(m, false, null, Blocks.f_50079_, 64));
        assertEquals(0, fireflies(m, false, null, Blocks.f_50493_, 51));
        fireflySetting(false);
        // The setting is restored in finally, so a failure still leaves fireflies on for other
        // tests.
        try { assertEquals(0, fireflies(m, false, null, Blocks.f_50493_, 64)); } finally { fireflySetting(true); }
    }
}
