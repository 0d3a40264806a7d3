package de.dranezo.worldgen;

import com.mojang.serialization.Codec;

import de.dranezo.DraneZo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A ruined stone watchtower: a 5x5 shaft whose upper walls crumble away, with a
 * ladder up to a platform, a loot chest on top, a loot barrel at the bottom and
 * vines on the outer walls.
 */
public class RuinedWatchtowerFeature extends Feature<NoneFeatureConfiguration> {

    public static final ResourceLocation LOOT_TOP =
            DraneZo.id("chests/watchtower");
    public static final ResourceLocation LOOT_SUPPLIES =
            DraneZo.id("chests/watchtower_supplies");

    public RuinedWatchtowerFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();

        if (!level.m_8055_(origin.m_7495_()).m_280296_() || !level.m_6425_(origin).m_76178_()) {
            return false;
        }
        // A corner is rejected only when both the block at y − 1 and the one beneath it fail the
        // test. One missing block under a corner is tolerated.
        for (int[] corner : new int[][]{{-2, -2}, {2, -2}, {-2, 2}, {2, 2}}) {
            BlockPos there = origin.m_7918_(corner[0], -1, corner[1]);
            if (!level.m_8055_(there).m_280296_() && !level.m_8055_(there.m_7495_()).m_280296_()) {
                return false;
            }
        }

        int height = 10 + random.m_188503_(5);
        // The crumbling band is always the top five layers, from ruin up to height.
        int ruin = height - 4; // where the walls start to crumble

        // footings sunk into the ground, so the tower stands on something
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = 1; dy <= 8; dy++) {
                    BlockPos there = origin.m_7918_(dx, -dy, dz);
                    // The first footing block (dy = 1) is always placed. Deeper ones stop at the
                    // first block that passes the test, and they never go more than 8 deep.
                    if (level.m_8055_(there).m_280296_() && dy > 1) {
                        break;
                    }
                    m_5974_(level, there, Blocks.f_50652_.m_49966_());
                }

                boolean wall = Math.abs(dx) == 2 || Math.abs(dz) == 2;
                for (int y = 0; y <= height; y++) {
                    BlockPos pos = origin.m_7918_(dx, y, dz);
                    // The 9 inner columns get a floor at y = 0 and are cleared up to height. Only
                    // the outer ring of 16 columns is wall.
                    if (!wall) {
                        m_5974_(level, pos, y == 0 ? Blocks.f_50652_.m_49966_() : Blocks.f_50016_.m_49966_());
                        continue;
                    }
                    // the wall breaks away more and more toward the top
                    if (y >= ruin && random.m_188503_(100) < 20 + (y - ruin) * 15) {
                        m_5974_(level, pos, Blocks.f_50016_.m_49966_());
                    } else {
                        m_5974_(level, pos, wallBlock(random));
                    }
                }
            }
        }
        // a doorway in the north wall
        m_5974_(level, origin.m_7918_(0, 1, -2), Blocks.f_50016_.m_49966_());
        m_5974_(level, origin.m_7918_(0, 2, -2), Blocks.f_50016_.m_49966_());

        // window openings in the east and west walls, staggered in height; the west ones beside
        // the ladder's column, whose rungs hang on that wall
        for (int y = 4; y < ruin; y += 3) {
            m_5974_(level, origin.m_7918_(2, y, 0), Blocks.f_50016_.m_49966_());
            m_5974_(level, origin.m_7918_(-2, y + 1, 1), Blocks.f_50016_.m_49966_());
        }

        // a 3x3 platform in the middle, just below the crumbling part
        int floor = ruin - 1;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                m_5974_(level, origin.m_7918_(dx, floor, dz), Blocks.f_50741_.m_49966_());
            }
        }

        // the ladder runs from the ground up to the platform
        for (int y = 1; y <= floor; y++) {
            m_5974_(level, origin.m_7918_(-1, y, 0),
                    Blocks.f_50155_.m_49966_().m_61124_(LadderBlock.f_54337_, Direction.EAST));
        }

        // merlons on every other wall block along the top, where the wall below still stands
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (Math.abs(dx) != 2 && Math.abs(dz) != 2) {
                    continue;
                }
                // An odd sum gives −1 for negative values in Java, which is still non-zero. The
                // corners, with even sums, always qualify.
                if ((dx + dz) % 2 != 0) {
                    continue;
                }
                BlockPos walk = origin.m_7918_(dx, ruin, dz);
                if (!level.m_46859_(walk.m_7495_()) && random.m_188499_()) {
                    m_5974_(level, walk, Blocks.f_50609_.m_49966_());
                }
            }
        }

        // on the platform: the main loot chest and one more block beside it
        BlockPos top = origin.m_7918_(1, floor + 1, 1);
        m_5974_(level, top, Blocks.f_50087_.m_49966_()
                .m_61124_(ChestBlock.f_51478_, Direction.WEST));
        // This runs after the chest is placed at top, so it acts on the container at that
        // position.
        RandomizableContainerBlockEntity.m_222766_(level, random, top, LOOT_TOP);
        m_5974_(level, origin.m_7918_(1, floor + 1, -1), Blocks.f_50681_.m_49966_());

        // at the bottom: a barrel with supplies, sometimes with a block beside it
        BlockPos barrel = origin.m_7918_(1, 1, 1);
        m_5974_(level, barrel, Blocks.f_50618_.m_49966_().m_61124_(BarrelBlock.f_49042_, Direction.UP));
        RandomizableContainerBlockEntity.m_222766_(level, random, barrel, LOOT_SUPPLIES);
        if (random.m_188499_()) {
            m_5974_(level, origin.m_7918_(1, 1, -1), Blocks.f_50091_.m_49966_());
        }

        // vines on the outer walls
        for (int i = 0; i < 12; i++) {
            Direction side = Direction.Plane.HORIZONTAL.m_235690_(random);
            // The max keeps the bound at least 1. Vines stay below the crumbling band.
            int y = 1 + random.m_188503_(Math.max(1, ruin - 1));
            int along = random.m_188503_(5) - 2;
            BlockPos pos = switch (side) {
                // Vines sit one block outside the wall ring at ±3.
                case NORTH -> origin.m_7918_(along, y, -3);
                case SOUTH -> origin.m_7918_(along, y, 3);
                case WEST -> origin.m_7918_(-3, y, along);
                // Default covers the remaining horizontal side.
                default -> origin.m_7918_(3, y, along);
            };
            // A vine is placed only on a free spot that has a non-free block behind it, on the
            // same side the vine property is set for.
            if (level.m_46859_(pos) && !level.m_46859_(pos.m_121945_(side.m_122424_()))) {
                m_5974_(level, pos, Blocks.f_50191_.m_49966_().m_61124_(VineBlock.m_57883_(side.m_122424_()), true));
            }
        }
        return true;
    }

    private static BlockState wallBlock(RandomSource random) {
        // Cases 4 and up fall to default, so it takes half of the eight draws and cases 0 and 1
        // take a quarter.
        return switch (random.m_188503_(8)) {
            case 0, 1 -> Blocks.f_50223_.m_49966_();
            case 2 -> Blocks.f_50224_.m_49966_();
            case 3 -> Blocks.f_50652_.m_49966_();
            default -> Blocks.f_50222_.m_49966_();
        };
    }
}
