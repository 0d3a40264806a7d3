// Stand-in for the game: a block's behaviour hooks and its build properties (shape, collision, sound...).
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    public BlockBehaviour(Properties properties) { this.properties = properties; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        double[] b = properties.box;
        return b == null ? VoxelShape.BLOCK : Block.m_49796_(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected BlockState stateOf(Map<Property<?>, Comparable<?>> values) {
        // States are made on first request here, whereas the game builds every combination when
        // the block is created.
        return states.computeIfAbsent(Map.copyOf(values), v -> new BlockState((Block) this, v));
    }

    public SoundType soundType() { return properties.sound; }

    public static class Properties {
        boolean hasCollision = true, requiresTool, replaceable, air;
        SoundType sound = SoundType.STONE;
        FluidState fluid = FluidState.EMPTY;
        double[] box;

        public static Properties m_284310_() { return new Properties(); }
        /**
         * These setters ignore their arguments, so colour, strength, light level and push reaction
         * have no effect here, unlike the game's Properties, which keep them.
         */
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> lightLevel) { return this; }
        public Properties m_60918_(SoundType s) { sound = s; return this; }
        public Properties m_278166_(PushReaction reaction) { return this; }
        public Properties m_60999_() { requiresTool = true; return this; }
        public Properties shape(double... box16) { box = box16; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties air() { air = true; return m_60910_().replaceable(); }
        public Properties fluid(FluidState f) { fluid = f; return this; }
    }
}
