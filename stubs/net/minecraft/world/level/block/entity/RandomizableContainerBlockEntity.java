// Stand-in for the game: a 27-slot container block entity that can carry a loot table and seed.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.BlockGetter;
import org.jetbrains.annotations.Nullable;

public abstract class RandomizableContainerBlockEntity extends BlockEntity implements MenuProvider {
    private final SimpleContainer items = new SimpleContainer(27);
    private final String title;
    @Nullable private ResourceLocation lootTable;

    protected RandomizableContainerBlockEntity(String title) { this.title = title; }

    public static void m_222766_(BlockGetter level, RandomSource random, BlockPos pos, ResourceLocation lootTable) {
        if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity be) {
            be.lootTable = lootTable;
            // The seed drawn here is thrown away, while the game keeps it with the loot table.
            random.nextLong();
        }
    }

    @Nullable public ResourceLocation lootTable() { return lootTable; }
    public SimpleContainer items() { return items; }
    @Override public Component m_5446_() { return Component.m_237115_(title); }
    @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return ChestMenu.threeRows(id, inventory, items); }
}
