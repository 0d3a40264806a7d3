/*
 * Builds a small camp around the origin in one pass. It returns false before writing anything
 * unless the block under the origin is in BlockTags.f_144274_ and the origin's fluid state passes
 * m_76178_. It then clears a near-round area and patches its floor, and places a campfire with
 * seats, a tent made from one WOOL block, a chest and a barrel that both get LOOT, and a post.
 * Each later write overwrites earlier ones at the same spot, so the clearing has to come first.
 */
package de.dranezo.worldgen;

import com.mojang.serialization.Codec;

import de.dranezo.DraneZo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A long-abandoned camp: a cleared patch of ground, an unlit campfire with
 * log seats, a small wool tent and two loot containers.
 */
public class AbandonedCampFeature extends Feature<NoneFeatureConfiguration> {

    public static final ResourceLocation LOOT = DraneZo.id("chests/abandoned_camp");
    /**
     * One entry is drawn per camp, so the whole tent uses a single block.
     */
    private static final Block[] WOOL = {Blocks.f_50106_, Blocks.f_50107_, Blocks.f_50041_, Blocks.f_50108_};

    public AbandonedCampFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();

        if (!level.m_8055_(origin.m_7495_()).m_204336_(BlockTags.f_144274_)) {
            return false;
        }
        if (!level.m_6425_(origin).m_76178_()) {
            return false;
        }

        int r = 5;
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                // Keeps offsets with dx²+dz² ≤ 30, which is an 11×11 square minus its corners:
                // (5,2) gives 29 and is kept, while (4,4) gives 32 and is skipped.
                if (dx * dx + dz * dz > r * r + 5) {
                    continue;
                }
                // Writes f_50016_ over five layers, from origin height up to four above, before
                // any structure block is placed, so none of the structure gets overwritten.
                for (int dy = 0; dy <= 4; dy++) {
                    m_5974_(level, origin.m_7918_(dx, dy, dz), Blocks.f_50016_.m_49966_());
                }
                BlockPos floor = origin.m_7918_(dx, -1, dz);
                // The layer one below the origin is filled only where m_280296_ fails, and the
                // layer under it likewise, so each column gets at most two added blocks.
                if (!level.m_8055_(floor).m_280296_()) {
                    m_5974_(level, floor, Blocks.f_50493_.m_49966_());
                    if (!level.m_8055_(floor.m_7495_()).m_280296_()) {
                        m_5974_(level, floor.m_7495_(), Blocks.f_50493_.m_49966_());
                    }
                }
                // This runs after the fill, so in about one column in five the patch block
                // replaces whatever the floor got.
                if (random.m_188503_(5) == 0) { // scattered patches in the ground
                    m_5974_(level, floor, Blocks.f_50546_.m_49966_());
                }
            }
        }

        // cold campfire with log seats around it
        m_5974_(level, origin, Blocks.f_50683_.m_49966_().m_61124_(CampfireBlock.f_51227_, false));
        // Each seat's axis runs along the side of the fire it sits on: the seat two north lies on
        // X and the seat two east lies on Z.
        m_5974_(level, origin.m_7918_(0, 0, -2), Blocks.f_50010_.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
        m_5974_(level, origin.m_7918_(2, 0, 0), Blocks.f_50010_.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z));
        if (random.m_188499_()) {
            m_5974_(level, origin.m_7918_(0, 0, 2), Blocks.f_50005_.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
        }

        // small wool tent
        BlockState bag = WOOL[random.m_188503_(WOOL.length)].m_49966_();
        // For z from -1 to 2, x=-5 is the wall, height 1 at x=-4 is the ridge, and height 0 at
        // x=-4 is set to f_50016_ as the inside. At x=-3 only z=2 is walled.
        for (int z = -1; z <= 2; z++) {
            m_5974_(level, origin.m_7918_(-5, 0, z), bag);
            m_5974_(level, origin.m_7918_(-3, 0, z), z == 2 ? bag : Blocks.f_50016_.m_49966_());
            m_5974_(level, origin.m_7918_(-4, 1, z), bag);
            m_5974_(level, origin.m_7918_(-4, 0, z), Blocks.f_50016_.m_49966_());
        }
        // Walls x=-3 at z=-1 as well, leaving the side open at z=0 and z=1, facing the fire.
        m_5974_(level, origin.m_7918_(-3, 0, -1), bag);

        // loot containers
        BlockPos chest = origin.m_7918_(-4, 0, 2);
        // The tent loop wrote f_50016_ here, and the chest replaces it. The chest has to exist
        // before m_222766_ is called with LOOT on this position.
        m_5974_(level, chest, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.NORTH));
        RandomizableContainerBlockEntity.m_222766_(level, random, chest, LOOT);
        m_5974_(level, origin.m_7918_(-4, 0, -1), Blocks.f_50336_.m_49966_());

        BlockPos barrel = origin.m_7918_(3, 0, 2);
        // (3,2) gives 9+4=13, so the barrel sits inside the cleared area.
        m_5974_(level, barrel, Blocks.f_50618_.m_49966_().m_61124_(BarrelBlock.f_49042_, Direction.UP));
        RandomizableContainerBlockEntity.m_222766_(level, random, barrel, LOOT);
        m_5974_(level, origin.m_7918_(3, 0, 3), Blocks.f_50335_.m_49966_());
        if (random.m_188499_()) {
            m_5974_(level, origin.m_7918_(2, 0, 3), Blocks.f_50715_.m_49966_());
        }

        // a two-block post with a lantern on top
        m_5974_(level, origin.m_7918_(2, 0, -3), Blocks.f_50132_.m_49966_());
        m_5974_(level, origin.m_7918_(2, 1, -3), Blocks.f_50132_.m_49966_());
        m_5974_(level, origin.m_7918_(2, 2, -3), Blocks.f_50681_.m_49966_());
        return true;
    }
}
