/*
 * Carves a round arena centred on the origin. If the centre and the block below it pass the fluid
 * check, each column within radius 13.5 is cleared upward, given a floor block one below the
 * centre, and filled downward. Eight pillars, a 5×5 base, the ROOT_ALTAR block and four corner
 * blocks then go onto that floor.
 */
package de.dranezo.worldgen;

import com.mojang.serialization.Codec;

import de.dranezo.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The boss arena: a round clearing with a paved floor, a ring of pillars
 * around its edge and the root altar on a raised base at its centre.
 * Gaps beneath the floor are filled down to solid ground.
 */
public class BossArenaFeature extends Feature<NoneFeatureConfiguration> {

    private static final int RADIUS = 13;
    private static final int CLEAR_HEIGHT = 14;

    public BossArenaFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos center = ctx.m_159777_();

        // Only fluid is checked, and uneven terrain is evened out by the downward fill.
        if (!level.m_6425_(center).m_76178_() || !level.m_6425_(center.m_7495_()).m_76178_()) {
            return false;
        }

        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                // The extra 0.5 widens the circle: (13,3) at about 13.34 is kept, while (13,4) at
                // about 13.60 is not.
                if (dist > RADIUS + 0.5) {
                    continue;
                }
                BlockPos top = center.m_7918_(dx, -1, dz);
                // Columns in the outer band (dist > 11) are cleared 10 high and inner ones 14
                // high.
                int clearTo = dist > RADIUS - 2 ? 10 : CLEAR_HEIGHT;

                for (int dy = 1; dy <= clearTo; dy++) {
                    m_5974_(level, top.m_6630_(dy), Blocks.f_50016_.m_49966_());
                }
                m_5974_(level, top, floorBlock(random, dist));
                // fill below uneven ground down to solid
                for (int dy = 1; dy <= 12; dy++) {
                    BlockPos below = top.m_6625_(dy);
                    if (level.m_8055_(below).m_280296_()) {
                        break;
                    }
                    m_5974_(level, below, Blocks.f_50079_.m_49966_());
                }
            }
        }

        // a ring of pillars of random height, some with a block on top
        int pillars = 8;
        for (int i = 0; i < pillars; i++) {
            double angle = i * Math.PI * 2.0 / pillars;
            // Pillars stand 12 out at 45° steps. For i=1, 12·cos45° ≈ 8.49 rounds to 8, which
            // gives (8,8) at dist ≈ 11.3, inside the 10-high band.
            BlockPos base = center.m_7918_(
                    (int) Math.round(Math.cos(angle) * (RADIUS - 1)),
                    0,
                    (int) Math.round(Math.sin(angle) * (RADIUS - 1)));
            // A height of 4 to 7, plus the cap and the optional block, reaches at most 8 above the
            // base, which stays within the 10 cleared layers.
            int height = 4 + random.m_188503_(4);
            for (int dy = 0; dy < height; dy++) {
                // One block in three is f_50223_, one in six is f_50224_ (a quarter of the rest),
                // and the remaining half is f_50222_.
                m_5974_(level, base.m_6630_(dy), random.m_188503_(3) == 0 ? Blocks.f_50223_.m_49966_()
                        : random.m_188503_(4) == 0 ? Blocks.f_50224_.m_49966_() : Blocks.f_50222_.m_49966_());
            }
            m_5974_(level, base.m_6630_(height), Blocks.f_50701_.m_49966_());
            if (random.m_188499_()) {
                m_5974_(level, base.m_6630_(height + 1), Blocks.f_152543_.m_49966_());
            }
        }

        // 5x5 altar base at the centre with the root altar on top
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                boolean edge = Math.abs(dx) == 2 || Math.abs(dz) == 2;
                m_5974_(level, center.m_7918_(dx, 0, dz),
                        edge ? Blocks.f_152557_.m_49966_() : Blocks.f_152555_.m_49966_());
            }
        }
        m_5974_(level, center.m_7494_(), ModBlocks.ROOT_ALTAR.get().m_49966_());

        for (int[] o : new int[][] {{-1, -1}, {-1, 1}, {1, -1}, {1, 1}}) {
            m_5974_(level, center.m_7918_(o[0], 1, o[1]), Blocks.f_50682_.m_49966_().m_61124_(LanternBlock.f_153459_, false));
        }
        return true;
    }

    /**
     * Within dist 4, a third of the columns get f_50225_ first. Otherwise a draw of 7 weights the
     * cases 1, 2, 1, 1 and 2 in order.
     */
    private static BlockState floorBlock(RandomSource random, double dist) {
        if (dist < 4 && random.m_188503_(3) == 0) {
            return Blocks.f_50225_.m_49966_();
        }
        return switch (random.m_188503_(7)) {
            case 0 -> Blocks.f_152544_.m_49966_();
            case 1, 2 -> Blocks.f_50223_.m_49966_();
            case 3 -> Blocks.f_50224_.m_49966_();
            case 4 -> Blocks.f_152549_.m_49966_();
            default -> Blocks.f_50222_.m_49966_();
        };
    }
}
