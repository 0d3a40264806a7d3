// Stand-in for the game: a block type with its default state, item and (for some) block entity.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState;

    public Block(Properties properties) { this(properties, new Object[0]); }

    protected Block(Properties properties, Object... propertyDefaults) {
        super(properties);
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (int i = 0; i < propertyDefaults.length; i += 2) values.put((Property<?>) propertyDefaults[i], (Comparable<?>) propertyDefaults[i + 1]);
        defaultState = stateOf(values);
    }

    public final BlockState m_49966_() { return defaultState; }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    @Override public Item m_5456_() { return Item.byBlock(this); }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /**
     * Any block may return a block entity here; in the game only blocks implementing EntityBlock
     * have newBlockEntity.
     */
    @Nullable public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
