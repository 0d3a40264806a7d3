/*
 * Places each mod world feature into the server level at widely spaced x positions, so the layouts
 * never touch, and checks the blocks that define it. Other tests cover unsuitable spots, where a
 * feature must return false and leave the level's block map exactly as it was. The last test reads
 * the JSON data resources: it checks that a loot table holds the altar seed and that the features
 * reached from the mistwood biome match the mod's registered features exactly.
 */
package de.dranezo.worldgen;

import static de.dranezo.registry.ModFeatures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.*;

import de.dranezo.DraneZo;
import de.dranezo.registry.ModBlocks;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.*;

class StructuresTest {
    static ServerLevel level;

    @BeforeAll
    static void boot() { level = StandInHost.boot().server().m_129783_(); }

    static boolean place(RegistryObject<Feature<NoneFeatureConfiguration>> f, BlockPos o) {
        // A new random seeded with 42 on each call gives the same layout on every run. The result
        // is the feature's own success flag.
        return f.get().m_142674_(new FeaturePlaceContext<>(level, RandomSource.m_216335_(42), o, NoneFeatureConfiguration.INSTANCE));
    }

    static void fill(BlockPos a, BlockPos b, Block block) {
        // Fills the whole box between a and b inclusive, using flag 3 on each set.
        for (BlockPos p : BlockPos.m_121940_(a, b)) level.m_7731_(p, block.m_49966_(), 3);
    }

    /** A flat square of ground (top at y 63), radius r around (x, 0); returns the origin above it. */
    static BlockPos flat(int x, int r, Block ground) {
        // Ground fills y 60 to 63 over a square of side 2r + 1, so the origin at y 64 is the first
        // layer above it.
        fill(new BlockPos(x - r, 60, -r), new BlockPos(x + r, 63, r), ground);
        return new BlockPos(x, 64, 0);
    }

    static Block at(BlockPos o, int x, int y, int z) { return level.m_8055_(o.m_7918_(x, y, z)).m_60734_(); }

    static ResourceLocation loot(BlockPos o, int x, int y, int z) {
        // Fails unless the block entity is a randomizable container, then returns its loot table.
        return assertInstanceOf(RandomizableContainerBlockEntity.class, level.m_7702_(o.m_7918_(x, y, z))).lootTable();
    }

    static BlockPos log(BlockPos o, Direction.Axis axis, int along, int side, int up) {
        // Maps the along and side offsets onto x or z so the log checks work for either axis.
        return axis == Direction.Axis.X ? o.m_7918_(along, up, side) : o.m_7918_(side, up, along);
    }

    @Test
    void eachFeaturePlacesItsKeyBlocks() {
        BlockPos o = flat(10000, 9, Blocks.GRASS_BLOCK);
        assertTrue(place(HOLLOW_LOG, o));
        // If the block two along x is air the log must run along z, and otherwise along x.
        Direction.Axis axis = level.m_46859_(o.m_7918_(2, 0, 0)) ? Direction.Axis.Z : Direction.Axis.X;
        for (int i = 1; i <= 2; i++)
            for (int side = -1; side <= 1; side++)
                for (int up = 0; up < 3; up++) {
                    BlockState s = level.m_8055_(log(o, axis, i, side, up));
                    // The centre of the cross-section, one block up, must fail m_280296_ (the
                    // hollow). Every other cell must be f_152544_ or a pillar along the log's
                    // axis.
                    if (side == 0 && up == 1) assertFalse(s.m_280296_());
                    else assertTrue(s.m_60713_(Blocks.f_152544_) || s.m_61143_(RotatedPillarBlock.f_55923_) == axis, s.toString());
                }
        // Position 7 along the axis must be empty at every height, which caps the log at 7 blocks.
        for (int up = 0; up < 3; up++) assertTrue(level.m_46859_(log(o, axis, 7, 0, up)), "at most 7 long");

        o = flat(12000, 4, Blocks.GRASS_BLOCK);
        assertTrue(place(FOREST_SHRINE, o));
        assertSame(Blocks.f_50087_, at(o, 0, 1, 1));
        assertEquals("dranezo:chests/forest_shrine", loot(o, 0, 1, 1).toString());
        assertSame(Blocks.f_50225_, at(o, 0, 0, 1));
        assertTrue(level.m_8055_(o.m_7918_(0, 2, 0)).m_61143_(LanternBlock.f_153459_));
        // The diagonal from (-2,-1,-2) to (2,-1,2) must no longer be grass, which shows the shrine
        // laid its own floor.
        for (int d = -2; d <= 2; d++) assertNotSame(Blocks.GRASS_BLOCK, at(o, d, -1, d), "floor");

        o = flat(14000, 14, Blocks.GRASS_BLOCK);
        assertTrue(place(BOSS_ARENA, o));
        assertSame(ModBlocks.ROOT_ALTAR.get(), at(o, 0, 1, 0));
        assertSame(Blocks.f_50682_, at(o, 1, 1, -1));
        assertNotSame(Blocks.GRASS_BLOCK, at(o, 13, -1, 3));
        // (13,-1,3) lies about 13.34 from the centre and is changed, while (13,-1,4) at about
        // 13.60 keeps its grass, so the clearing is round.
        assertSame(Blocks.GRASS_BLOCK, at(o, 13, -1, 4), "round clearing");
        // Eight pillars: four on the axes at distance 12 and four on the diagonals at (±8, ±8),
        // about 11.3 away.
        for (int[] p : new int[][] {{12, 0}, {8, 8}, {0, 12}, {-8, 8}, {-12, 0}, {-8, -8}, {0, -12}, {8, -8}})
            assertFalse(level.m_46859_(o.m_7918_(p[0], 0, p[1])), "pillar");

        o = flat(16000, 4, Blocks.GRASS_BLOCK);
        assertTrue(place(RUINED_WATCHTOWER, o));
        assertEquals(RuinedWatchtowerFeature.LOOT_SUPPLIES, loot(o, 1, 1, 1));
        int top = 6;
        while (top < 10 && at(o, 1, top, 1) != Blocks.f_50087_) top++;
        assertEquals(RuinedWatchtowerFeature.LOOT_TOP, loot(o, 1, top, 1));
        assertSame(Blocks.f_50741_, at(o, 0, top - 1, 0), "platform");
        // The ladder one block west of the platform's centre faces east, with solid wall behind
        // every rung from y 1 up.
        assertEquals(Direction.EAST, level.m_8055_(o.m_7918_(-1, top - 1, 0)).m_61143_(LadderBlock.f_54337_));
        for (int y = 1; y < top; y++) assertFalse(level.m_46859_(o.m_7918_(-2, y, 0)), "wall behind each rung");
        assertTrue(level.m_46859_(o.m_7918_(0, 1, -2)) && level.m_46859_(o.m_7918_(0, 2, -2)), "doorway");

        o = flat(18000, 6, Blocks.GRASS_BLOCK);
        assertTrue(place(ABANDONED_CAMP, o));
        // The campfire at the origin must have that property false.
        assertFalse(level.m_8055_(o).m_61143_(CampfireBlock.f_51227_));
        assertEquals(AbandonedCampFeature.LOOT, loot(o, -4, 0, 2));
        assertEquals(AbandonedCampFeature.LOOT, loot(o, 3, 0, 2));

        // The crypt is checked underground, at y -20, inside a solid stone box.
        o = new BlockPos(20000, -20, 0);
        fill(o.m_7918_(-6, -3, -5), o.m_7918_(6, 8, 5), Blocks.STONE);
        assertTrue(place(FORGOTTEN_CRYPT, o));
        assertNotNull(assertInstanceOf(SpawnerBlockEntity.class, level.m_7702_(o)).entityType());
        // The chest west of the spawner faces east, and both side chests use the crypt loot table.
        assertEquals(Direction.EAST, level.m_8055_(o.m_7918_(-3, 0, 0)).m_61143_(ChestBlock.f_51478_));
        assertEquals(ForgottenCryptFeature.LOOT, loot(o, -3, 0, 0));
        assertEquals(ForgottenCryptFeature.LOOT, loot(o, 3, 0, 0));
        List<Block> deep = List.of(Blocks.f_50453_, Blocks.f_152594_, Blocks.f_152551_, Blocks.f_152589_);
        // Each wall block at x 4, y 1 from z -3 to 3 must be one of the four listed deep-stone
        // blocks.
        for (int z = -3; z <= 3; z++) assertTrue(deep.contains(at(o, 4, 1, z)), "deep walls");
    }

    static void refuses(RegistryObject<Feature<NoneFeatureConfiguration>> f, BlockPos o) {
        // Snapshots the whole block map so a refusal can be checked to change nothing.
        Map<BlockPos, BlockState> before = new HashMap<>(level.blocks());
        assertFalse(place(f, o), f.getId() + " at " + o);
        assertEquals(before, level.blocks());
    }

    @Test
    void unsuitableSpotsAreRefusedUntouched() {
        refuses(HOLLOW_LOG, flat(30000, 9, Blocks.STONE));
        BlockPos o = flat(31000, 9, Blocks.GRASS_BLOCK);
        level.m_7731_(o.m_7494_(), Blocks.STONE.m_49966_(), 3);
        refuses(HOLLOW_LOG, o);
        o = new BlockPos(32000, 64, 0);
        level.m_7731_(o.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        // Only one dirt block lies under the origin, so the log would have almost no support.
        refuses(HOLLOW_LOG, o);                          // most of the log would float

        refuses(FOREST_SHRINE, new BlockPos(33000, 64, 0));
        o = flat(34000, 4, Blocks.STONE);
        level.m_7731_(o, Blocks.WATER.m_49966_(), 3);
        // Water at the origin makes the shrine, the arena and the tower refuse the spot.
        refuses(FOREST_SHRINE, o);
        refuses(BOSS_ARENA, o);
        refuses(RUINED_WATCHTOWER, o);

        o = new BlockPos(35000, 64, 0);
        fill(o.m_7918_(-1, -2, -1), o.m_7918_(1, -1, 1), Blocks.STONE);
        refuses(RUINED_WATCHTOWER, o);                   // corners without ground

        refuses(ABANDONED_CAMP, flat(36000, 6, Blocks.STONE));
        o = flat(37000, 6, Blocks.GRASS_BLOCK);
        level.m_7731_(o, Blocks.WATER.m_49966_(), 3);
        refuses(ABANDONED_CAMP, o);

        o = new BlockPos(38000, 20, 0);
        // The spot is deep enough below the stone 20 blocks up but has open air around it.
        level.m_7731_(o.m_6630_(20), Blocks.STONE.m_49966_(), 3);   // deep enough, but open air
        refuses(FORGOTTEN_CRYPT, o);
        o = new BlockPos(39000, 20, 0);
        fill(o.m_7918_(-6, -3, -5), o.m_7918_(6, 4, 5), Blocks.STONE);
        // The stone only reaches y + 4, so the crypt refuses the spot as too near the surface.
        refuses(FORGOTTEN_CRYPT, o);                     // too near the surface
        fill(o.m_7918_(-6, 5, -5), o.m_7918_(6, 8, 5), Blocks.STONE);
        // Stone now reaches y + 8, so only the water at the box corner (4,4,3) causes the refusal.
        level.m_7731_(o.m_7918_(4, 4, 3), Blocks.WATER.m_49966_(), 3);
        refuses(FORGOTTEN_CRYPT, o);                     // fluid at the box's corner
    }

    static JsonObject json(String dir, ResourceLocation id) {
        // The resource path is built from the id's namespace and path under
        // /data/<namespace>/<dir>/.
        String path = "/data/" + id.m_135827_() + "/" + dir + "/" + id.m_135815_() + ".json";
        InputStream in = StructuresTest.class.getResourceAsStream(path);
        assertNotNull(in, path);
        return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    @Test
    void namedLootTablesAndFeaturesExist() {
        boolean seed = false;
        for (ResourceLocation t : List.of(ForestShrineFeature.LOOT, RuinedWatchtowerFeature.LOOT_TOP,
                RuinedWatchtowerFeature.LOOT_SUPPLIES, AbandonedCampFeature.LOOT, ForgottenCryptFeature.LOOT))
            seed |= json("loot_tables", t).getAsJsonArray("pools").toString().contains("\"dranezo:root_seed\"");
        assertTrue(seed, "the altar's seed can be found");

        Set<ResourceLocation> generated = new HashSet<>();
        // Each generation step is a list of placed feature ids. Each id is followed from the
        // placed feature to its configured feature and then to the feature type.
        for (JsonElement step : json("worldgen/biome", DraneZo.id("mistwood")).getAsJsonArray("features"))
            for (JsonElement id : step.getAsJsonArray()) {
                JsonObject placed = json("worldgen/placed_feature", new ResourceLocation(id.getAsString()));
                ResourceLocation type = new ResourceLocation(
                        json("worldgen/configured_feature", new ResourceLocation(placed.get("feature").getAsString())).get("type").getAsString());
                assertNotNull(BuiltInRegistries.FEATURE.get(type), type.toString());
                generated.add(type);
            }
        Set<ResourceLocation> mod = new HashSet<>();
        for (ResourceLocation id : BuiltInRegistries.FEATURE.keySet()) if (id.m_135827_().equals("dranezo")) mod.add(id);
        // The types reached from the biome must equal every registered dranezo feature, so every
        // mod feature generates there and no unknown one does.
        assertEquals(mod, generated);
    }
}
