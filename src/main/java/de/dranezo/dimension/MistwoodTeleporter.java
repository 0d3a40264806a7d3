/*
 * A Forge ITeleporter that decides where an entity lands in the destination level. getPortalInfo
 * asks findOrCreateArrival for a block position and passes on the entity's two rotation values
 * with Vec3.f_82478_ as speed. findOrCreateArrival first scans a box around the entity's column
 * for an existing mist portal and, if one is found, picks a free spot beside it. Otherwise it lays
 * a 5 by 5 floor, clears air above it and places a new portal two blocks from the arrival point.
 */
package de.dranezo.dimension;

import de.dranezo.registry.ModBlocks;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Platziert beim Reisen ins Mistwood einen Ankunftspunkt. Existiert bereits ein
 * Nebeltor in der Zieldimension in der Naehe, landet der Spieler daneben;
 * sonst wird eine kleine Plattform mit Tor gebaut.
 */
public class MistwoodTeleporter implements ITeleporter {

    /**
     * This is the horizontal half-width of the search box. Vertically the box spans 16 below to 16
     * above the surface, so it covers 25 by 33 by 25 positions.
     */
    private static final int SEARCH_RADIUS = 12;

    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel dest, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        // The entity's current BlockPos is reused unchanged as the search origin in dest.
        BlockPos arrival = findOrCreateArrival(dest, entity.m_20183_());
        return new PortalInfo(Vec3.m_82539_(arrival), Vec3.f_82478_, entity.m_146908_(), entity.m_146909_());
    }

    @Override
    public boolean playTeleportSound(ServerPlayer player, ServerLevel sourceWorld, ServerLevel destWorld) {
        // Returning false suppresses the default teleport sound, and MistwoodPortalBlock.travel
        // plays its own.
        return false;
    }

    private static BlockPos findOrCreateArrival(ServerLevel level, BlockPos origin) {
        BlockPos existing = findExistingPortal(level, origin);
        if (existing != null) {
            // An existing portal wins over building, so repeated trips near the same column reuse
            // one arrival point.
            return safeSpotNear(level, existing);
        }

        int x = origin.m_123341_();
        int z = origin.m_123343_();
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        // If the height is no more than m_141937_() + 1, the column is treated as having no ground
        // to stand on, and y falls back to m_5736_() + 1.
        if (y <= level.m_141937_() + 1) {
            y = level.m_5736_() + 1;
        }
        BlockPos ground = new BlockPos(x, y, z);

        // Boden, Luft und ein kleines Tor bauen
        for (BlockPos p : BlockPos.m_121940_(ground.m_7918_(-2, -1, -2), ground.m_7918_(2, -1, 2))) {
            if (!level.m_8055_(p).m_60783_(level, p, Direction.UP)) {
                level.m_46597_(p, Blocks.f_50079_.m_49966_());
            }
        }
        // Clears a 5 by 5 by 3 volume starting at ground level, so the arrival spot and the portal
        // position have room.
        for (BlockPos p : BlockPos.m_121940_(ground.m_7918_(-2, 0, -2), ground.m_7918_(2, 2, 2))) {
            if (!level.m_8055_(p).m_60795_()) {
                level.m_46597_(p, Blocks.f_50016_.m_49966_());
            }
        }
        // The portal sits two blocks along x from the arrival spot, inside the cleared area, so
        // the player does not land in it.
        level.m_46597_(ground.m_7918_(2, 0, 0), ModBlocks.MISTWOOD_PORTAL.get().m_49966_());
        return ground;
    }

    private static BlockPos findExistingPortal(ServerLevel level, BlockPos origin) {
        int surface = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                origin.m_123341_(), origin.m_123343_());
        BlockPos center = new BlockPos(origin.m_123341_(), surface, origin.m_123343_());

        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-SEARCH_RADIUS, -16, -SEARCH_RADIUS),
                center.m_7918_(SEARCH_RADIUS, 16, SEARCH_RADIUS))) {
            if (level.m_8055_(p).m_60713_(ModBlocks.MISTWOOD_PORTAL.get())) {
                // Distance is measured to center at surface height, not to origin. Only a strictly
                // smaller distance replaces best, so on ties the first position scanned is kept.
                double d = p.m_123331_(center);
                if (d < bestDist) {
                    bestDist = d;
                    best = p.m_7949_();
                }
            }
        }
        // Null when no portal lies in the box, which makes findOrCreateArrival build a new one.
        return best;
    }

    /** Einen freien Stand zwei Bloecke neben dem Tor suchen. */
    private static BlockPos safeSpotNear(ServerLevel level, BlockPos portal) {
        for (BlockPos candidate : new BlockPos[]{portal.m_122025_(2), portal.m_122030_(2),
                portal.m_122013_(2), portal.m_122020_(2)}) {
            // Candidates are tried in array order. Each must pass m_60795_ at its own block and
            // the block above it, and m_280296_ at the block below it.
            if (level.m_8055_(candidate).m_60795_()
                    && level.m_8055_(candidate.m_7494_()).m_60795_()
                    && level.m_8055_(candidate.m_7495_()).m_280296_()) {
                return candidate;
            }
        }
        // If none of the four candidates passes, it returns the first one anyway, whatever
        // occupies it.
        return portal.m_122025_(2);
    }
}
