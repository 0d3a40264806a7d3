/*
 * Builds a 5×5 shrine once the block under the origin passes m_280296_ and the origin's fluid
 * state passes m_76178_. Each column gets a random floor block one below the origin, fill beneath
 * it and five cleared layers above. Then come corner pillars 2 or 3 high, a gappy roof at height
 * 3, a hanging block, a chest with LOOT on a pedestal, candles or plants, and vines. The roof and
 * vine steps read blocks written by earlier steps, so the order of the steps matters.
 */
package de.dranezo.worldgen;

import com.mojang.serialization.Codec;

import de.dranezo.DraneZo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A small forest shrine: a 5x5 stone floor with four corner pillars, a patchy
 * slab roof, a hanging lantern, a loot chest on a pedestal and a few unlit
 * candles.
 */
public class ForestShrineFeature extends Feature<NoneFeatureConfiguration> {

    public static final ResourceLocation LOOT = DraneZo.id("chests/forest_shrine");

    public ForestShrineFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();

        if (!level.m_8055_(origin.m_7495_()).m_280296_()) {
            return false;
        }
        if (!level.m_6425_(origin).m_76178_()) {
            return false;
        }

        // floor filled down over uneven terrain, space above cleared
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos top = origin.m_7918_(dx, -1, dz);
                m_5974_(level, top, floorBlock(random));
                // The fill stops at the first block that passes m_280296_, at most four deep.
                for (int dy = 1; dy <= 4; dy++) {
                    BlockPos below = top.m_6625_(dy);
                    if (level.m_8055_(below).m_280296_()) {
                        break;
                    }
                    m_5974_(level, below, Blocks.f_50652_.m_49966_());
                }
                // Clearing runs before the pillars and roof so it never erases them, and the
                // roof's corner check depends on it.
                for (int dy = 0; dy <= 4; dy++) {
                    m_5974_(level, origin.m_7918_(dx, dy, dz), Blocks.f_50016_.m_49966_());
                }
            }
        }

        // four corner pillars, some a block shorter
        for (int[] corner : new int[][] {{-2, -2}, {-2, 2}, {2, -2}, {2, 2}}) {
            // One pillar in four is 2 high instead of 3, which leaves its height-2 spot as
            // cleared.
            int pillarHeight = 3 - (random.m_188503_(4) == 0 ? 1 : 0);
            for (int dy = 0; dy < pillarHeight; dy++) {
                m_5974_(level, origin.m_7918_(corner[0], dy, corner[1]),
                        random.m_188503_(3) == 0 ? Blocks.f_50607_.m_49966_() : Blocks.f_50609_.m_49966_());
            }
        }

        // patchy slab roof
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (random.m_188503_(5) == 0) {
                    continue; // holes in the roof
                }
                BlockPos roof = origin.m_7918_(dx, 3, dz);
                // no roof corner above a shortened pillar
                if (Math.abs(dx) == 2 && Math.abs(dz) == 2 && level.m_46859_(roof.m_7495_())) {
                    continue;
                }
                BlockState slab = (random.m_188499_() ? Blocks.f_50645_ : Blocks.f_50411_).m_49966_();
                m_5974_(level, roof, slab);
                if (random.m_188503_(3) == 0) {
                    // One roof block in three gets f_152543_ on top, at height 4.
                    m_5974_(level, roof.m_7494_(), Blocks.f_152543_.m_49966_());
                }
            }
        }

        // lantern hangs under the roof centre, chest stands on a pedestal
        m_5974_(level, origin.m_7918_(0, 3, 0), Blocks.f_50225_.m_49966_());
        m_5974_(level, origin.m_7918_(0, 2, 0), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true));
        m_5974_(level, origin.m_7918_(0, 0, 1), Blocks.f_50225_.m_49966_());

        // The chest sits on the pedestal at (0,0,1) and faces NORTH, toward the origin column.
        BlockPos chest = origin.m_7918_(0, 1, 1);
        m_5974_(level, chest, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.NORTH));
        RandomizableContainerBlockEntity.m_222766_(level, random, chest, LOOT);

        // unlit candles or plants around the centre
        for (int[] spot : new int[][] {{-1, 1}, {1, 1}, {-1, -1}, {1, -1}}) {
            // Half of the diagonal spots get f_152522_ with f_152790_ from 1 to 3 and f_152791_
            // false, a quarter get f_50035_, and a quarter stay as they are.
            if (random.m_188499_()) {
                m_5974_(level, origin.m_7918_(spot[0], 0, spot[1]),
                        Blocks.f_152522_.m_49966_().m_61124_(CandleBlock.f_152790_, 1 + random.m_188503_(3)).m_61124_(CandleBlock.f_152791_, false));
            } else if (random.m_188499_()) {
                m_5974_(level, origin.m_7918_(spot[0], 0, spot[1]), Blocks.f_50035_.m_49966_());
            }
        }

        // vines creeping up the pillars
        for (int[] corner : new int[][] {{-3, -2}, {3, 2}, {-2, 3}, {2, -3}}) {
            // Each spot lies outside the floor, beside a pillar at height 1, which every pillar
            // reaches because the shortest is 2 high. For example, (-3,-2) touches the pillar at
            // (-2,-2) to its east, so the vine gets the EAST face.
            BlockPos vine = origin.m_7918_(corner[0], 1, corner[1]);
            if (random.m_188499_() && level.m_46859_(vine)) {
                Direction toPillar = corner[0] == -3 ? Direction.EAST
                        : corner[0] == 3 ? Direction.WEST : corner[1] == 3 ? Direction.NORTH : Direction.SOUTH;
                m_5974_(level, vine, Blocks.f_50191_.m_49966_().m_61124_(VineBlock.m_57883_(toPillar), true));
            }
        }
        return true;
    }

    private static BlockState floorBlock(RandomSource random) {
        // A draw of 6 weights the cases 1, 2, 1 and 2 in order, so f_50223_ and f_50222_ each
        // cover a third of the floor.
        return switch (random.m_188503_(6)) {
            case 0 -> Blocks.f_50224_.m_49966_();
            case 1, 2 -> Blocks.f_50223_.m_49966_();
            case 3 -> Blocks.f_152544_.m_49966_();
            default -> Blocks.f_50222_.m_49966_();
        };
    }
}
