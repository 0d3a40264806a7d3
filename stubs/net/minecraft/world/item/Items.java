// Stand-in for the game: vanilla items under their real ids, plus a BlockItem for every vanilla block in Blocks.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class Items {
    static { Objects.requireNonNull(Blocks.f_50016_); }
    public static final Item f_41852_ = item("air");
    static {
        // Every minecraft block lacking an item gets a BlockItem here; in the game fire and water,
        // among others, have none.
        for (Block b : new ArrayList<>(BuiltInRegistries.BLOCK.values())) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(b);
            if (id.m_135827_().equals("minecraft") && !Item.BY_BLOCK.containsKey(b) && BuiltInRegistries.f_257033_.get(id) == null)
                BuiltInRegistries.f_257033_.register(id, new BlockItem(b, new Item.Properties()));
        }
    }
    public static final Item f_151079_ = item("glow_berries");
    public static final Item f_42780_ = item("sweet_berries");
    public static final Item f_151015_ = item("moss_carpet");
    public static final Item f_41939_ = item("dandelion");
    public static final Item f_41942_ = item("allium");
    public static final Item f_41949_ = item("cornflower");
    public static final Item f_41950_ = item("lily_of_the_valley");
    public static final Item f_41952_ = item("brown_mushroom");
    public static final Item DIAMOND_PICKAXE = BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", "diamond_pickaxe"), new Item(new Item.Properties().m_41503_(1561)) {
        // True for any block needing a tool, even axe or shovel ones; the game's pickaxe checks
        // block tags and its tier.
        @Override public boolean isCorrectToolForDrops(BlockState state) { return state.requiresCorrectToolForDrops(); }
    });

    static void bootstrap() {}

    private static Item item(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        Item existing = BuiltInRegistries.f_257033_.get(id);
        if (existing != null) return existing;
        Block block = BuiltInRegistries.BLOCK.get(id);
        return BuiltInRegistries.f_257033_.register(id, block != null ? new BlockItem(block, new Item.Properties()) : new Item(new Item.Properties()));
    }
}
