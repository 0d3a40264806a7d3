package de.dranezo.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A fallen, hollow log lying along the X or Z axis on top of tagged ground.
 */
public class HollowLogFeature extends Feature<NoneFeatureConfiguration> {

    // the first entry is listed twice so it is picked more often
    private static final Block[] LOGS = {
            Blocks.f_49999_, Blocks.f_49999_, Blocks.f_50000_, Blocks.f_50001_, Blocks.f_50004_
    };

    public HollowLogFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();

        BlockPos ground = origin.m_7495_();
        if (!level.m_8055_(ground).m_204336_(BlockTags.f_144274_)) {
            return false;
        }

        // the log lies along the X or Z axis, 4 to 7 blocks long
        Direction.Axis axis = random.m_188499_() ? Direction.Axis.X : Direction.Axis.Z;
        // Each call here draws from the shared random source, so adding, removing or reordering
        // draws changes every log placed from the same seed.
        int length = 4 + random.m_188503_(4);
        Block log = LOGS[random.m_188503_(LOGS.length)];
        // Setting the axis makes the pillar run the same way as the log.
        BlockState wood = log.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, axis);

        // room check first: the whole 3x3 cross-section must be free, and count
        // the columns without solid ground beneath them
        int supported = 0;
        // Both checks finish before anything is placed, so a rejected spot is left untouched.
        for (int i = 0; i < length; i++) {
            for (int side = -1; side <= 1; side++) {
                BlockPos base = offset(origin, axis, i, side, 0);
                // Every one of the length × 3 columns is tested. With a length of 6, that is 18
                // columns.
                if (!level.m_8055_(base.m_7495_()).m_280296_()) {
                    supported++;
                }
                for (int up = 0; up < 3; up++) {
                    BlockState space = level.m_8055_(offset(origin, axis, i, side, up));
                    if (!space.m_247087_() && !space.m_60795_()) {
                        return false;
                    }
                }
            }
        }
        // some overhang is allowed, but not too much of the log may float
        if (supported > length) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            for (int side = -1; side <= 1; side++) {
                for (int up = 0; up < 3; up++) {
                    BlockPos pos = offset(origin, axis, i, side, up);
                    // Only the middle of each 3x3 slice is hollow, which leaves an 8-block ring as
                    // the shell.
                    boolean hollow = side == 0 && up == 1;
                    if (hollow) {
                        // the centre stays hollow, now and then holding one of two blocks
                        m_5974_(level, pos, random.m_188503_(4) == 0
                                ? (random.m_188499_() ? Blocks.f_50072_ : Blocks.f_50073_).m_49966_()
                                : Blocks.f_50016_.m_49966_());
                        continue;
                    }
                    // the shell of the log, with an occasional block swapped in
                    if (i == 0 || i == length - 1) {
                        if (random.m_188503_(4) == 0) {
                            continue; // rotted-through rim
                        }
                    }
                    m_5974_(level, pos, random.m_188503_(12) == 0 ? Blocks.f_152544_.m_49966_() : wood);
                }
            }
            // now and then a block on top of the log, where there is room
            BlockPos top = offset(origin, axis, i, 0, 3);
            if (random.m_188503_(3) > 0 && level.m_46859_(top)) {
                m_5974_(level, top, Blocks.f_152543_.m_49966_());
            }
        }
        return true;
    }

    /** along the log, side-to-side, up */
    private static BlockPos offset(BlockPos origin, Direction.Axis axis, int along, int side, int up) {
        // The side offset always runs across the log, on Z for an X log and on X for a Z log.
        return axis == Direction.Axis.X
                ? origin.m_7918_(along, up, side)
                : origin.m_7918_(side, up, along);
    }
}
