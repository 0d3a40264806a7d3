package de.dranezo.worldgen;

import com.mojang.serialization.Codec;

import de.dranezo.DraneZo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A buried crypt: a single walled chamber with a monster spawner at its
 * centre, two loot chests facing each other, cobwebs, candles and a hanging
 * lantern. Only placed well below the surface and away from fluids.
 */
public class ForgottenCryptFeature extends Feature<NoneFeatureConfiguration> {

    public static final ResourceLocation LOOT = DraneZo.id("chests/forgotten_crypt");

    /**
     * Listing a type twice doubles its chance, giving 2 of the 4 draws.
     */
    private static final EntityType<?>[] MONSTERS = {EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20524_,
            EntityType.f_20479_};

    public ForgottenCryptFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();

        // reject spots touching fluid or with too much open space
        int airBlocks = 0;
        // The box matches the chamber, 9 × 6 × 7 = 378 blocks. Any fluid rejects, and empty blocks
        // anywhere in it are counted.
        for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-4, -1, -3), origin.m_7918_(4, 4, 3))) {
            if (!level.m_6425_(pos).m_76178_()) {
                return false;
            }
            if (level.m_46859_(pos)) {
                airBlocks++;
            }
        }
        // More than 40 empty blocks out of 378 rejects the spot.
        if (airBlocks > 40) {
            return false;
        }
        // The origin must be at least 6 below the ocean-floor heightmap. For example, a height of
        // 64 allows y ≤ 58, which puts the ceiling at 62 or lower.
        if (origin.m_123342_() > level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, origin.m_123341_(), origin.m_123343_()) - 6) {
            return false; // too close to the surface
        }

        boolean deep = origin.m_123342_() < 0; // below y=0 the walls use the deep variants

        // chamber shell + air interior (9 x 7 x 6 including walls)
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                for (int dy = -1; dy <= 4; dy++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    // The interior is 7 × 5 × 4, spanning dx -3..3, dz -2..2 and dy 0..3.
                    boolean shell = Math.abs(dx) == 4 || Math.abs(dz) == 3 || dy == -1 || dy == 4;
                    m_5974_(level, pos, shell ? shellBlock(random, deep) : Blocks.f_50016_.m_49966_());
                }
            }
        }

        // monster spawner in the middle
        m_5974_(level, origin, Blocks.f_50085_.m_49966_());
        // The spawn type is set only when a spawner block entity is actually present at the
        // origin.
        if (level.m_7702_(origin) instanceof SpawnerBlockEntity spawner) {
            spawner.m_252803_(MONSTERS[random.m_188503_(MONSTERS.length)], random);
        }

        // two loot chests facing each other on the west and east sides
        BlockPos chestW = origin.m_7918_(-3, 0, 0);
        BlockPos chestE = origin.m_7918_(3, 0, 0);
        m_5974_(level, chestW, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.EAST));
        m_5974_(level, chestE, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.WEST));
        RandomizableContainerBlockEntity.m_222766_(level, random, chestW, LOOT);
        RandomizableContainerBlockEntity.m_222766_(level, random, chestE, LOOT);

        // floor decorations, cobwebs under the ceiling, candles and a lantern
        for (int dx = -2; dx <= 2; dx += 4) {
            // The step of 4 gives only dx=-2 and dx=2, so there are four floor blocks at
            // (±2,0,±2).
            m_5974_(level, origin.m_7918_(dx, 0, -2), Blocks.f_50602_.m_49966_());
            m_5974_(level, origin.m_7918_(dx, 0, 2), Blocks.f_50602_.m_49966_());
        }
        // Entries are {x, y, z}, at y=3 just under the ceiling. Each appears with 2/3 chance.
        for (int[] corner : new int[][] {{-3, 3, -2}, {3, 3, -2}, {-3, 3, 2}, {3, 3, 2}, {0, 3, 2}}) {
            if (random.m_188503_(3) > 0) {
                m_5974_(level, origin.m_7918_(corner[0], corner[1], corner[2]), Blocks.f_50033_.m_49966_());
            }
        }
        for (int i = 0; i < 3; i++) {
            // x ranges over -2..2 and z is ±1. A spot drawn twice is skipped the second time
            // because it is no longer empty.
            BlockPos candle = origin.m_7918_(random.m_188503_(5) - 2, 0, random.m_188499_() ? -1 : 1);
            if (level.m_46859_(candle)) {
                m_5974_(level, candle, Blocks.f_152482_.m_49966_().m_61124_(CandleBlock.f_152790_, 1 + random.m_188503_(3)));
            }
        }
        // This hangs just under the ceiling at y=4.
        m_5974_(level, origin.m_7918_(0, 3, 0), Blocks.f_50682_.m_49966_().m_61124_(LanternBlock.f_153459_, true));
        return true;
    }

    private static BlockState shellBlock(RandomSource random, boolean deep) {
        // r=0 (1/10) gives the shared block. Deep walls split 2/10, 1/10 and 6/10. Shallow walls
        // split 3/10, 1/10, 1/10 and 4/10.
        int r = random.m_188503_(10);
        if (r == 0) {
            return Blocks.f_50453_.m_49966_();
        }
        if (deep) {
            return switch (r) {
                case 1, 2 -> Blocks.f_152594_.m_49966_();
                case 3 -> Blocks.f_152551_.m_49966_();
                default -> Blocks.f_152589_.m_49966_();
            };
        }
        return switch (r) {
            case 1, 2, 3 -> Blocks.f_50079_.m_49966_();
            case 4 -> Blocks.f_50224_.m_49966_();
            case 5 -> Blocks.f_50223_.m_49966_();
            default -> Blocks.f_50222_.m_49966_();
        };
    }
}
