// Stand-in for the game: the vanilla blocks the mod and its tests use, registered under their real ids, with their tags.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.common.Tags;

/**
 * The game gives the spawner its own block class; here it is an anonymous Block subclass whose
 * only addition is the spawner block entity.
 */
public final class Blocks {
    public static final Block f_50016_ = reg("air", p().air()),
            STONE = reg("stone", p()), GRASS_BLOCK = reg("grass_block", p()), GRASS = reg("grass", plant().replaceable()),
            WATER = reg("water", p().m_60910_().replaceable().fluid(FluidState.WATER)),
            OAK_LEAVES = reg("oak_leaves", p().m_60955_()), GLASS = reg("glass", p().m_60955_()),
            COAL_ORE = reg("coal_ore", p().m_60999_()), IRON_ORE = reg("iron_ore", p().m_60999_()),
            DIAMOND_ORE = reg("diamond_ore", p().m_60999_()),
            OAK_DOOR = reg("oak_door", new DoorBlock(wood().shape(0, 0, 0, 16, 16, 3))),
            f_49999_ = reg("oak_log", new RotatedPillarBlock(wood())),
            f_50000_ = reg("spruce_log", new RotatedPillarBlock(wood())),
            f_50001_ = reg("birch_log", new RotatedPillarBlock(wood())),
            f_50004_ = reg("dark_oak_log", new RotatedPillarBlock(wood())),
            f_50005_ = reg("stripped_spruce_log", new RotatedPillarBlock(wood())),
            f_50010_ = reg("stripped_oak_log", new RotatedPillarBlock(wood())),
            f_50033_ = reg("cobweb", plant().m_60999_()), f_50035_ = reg("fern", plant().replaceable()),
            f_50041_ = reg("white_wool", p()), f_50106_ = reg("brown_wool", p()),
            f_50107_ = reg("green_wool", p()), f_50108_ = reg("red_wool", p()),
            f_50072_ = reg("brown_mushroom", plant()), f_50073_ = reg("red_mushroom", plant()),
            f_50079_ = reg("mossy_cobblestone", p()),
            f_50085_ = reg("spawner", new Block(p().m_60955_()) {
                @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SpawnerBlockEntity(pos, state); }
            }),
            f_50087_ = reg("chest", new ChestBlock(wood().shape(1, 0, 1, 15, 14, 15))),
            f_50091_ = reg("crafting_table", wood()), f_50132_ = reg("oak_fence", wood().shape(6, 0, 6, 10, 16, 10)),
            f_50155_ = reg("ladder", new LadderBlock(wood().shape(0, 0, 13, 16, 16, 16))),
            f_50191_ = reg("vine", new VineBlock(plant().replaceable())),
            f_50222_ = reg("stone_bricks", p()), f_50223_ = reg("mossy_stone_bricks", p()),
            f_50224_ = reg("cracked_stone_bricks", p()), f_50225_ = reg("chiseled_stone_bricks", p()),
            f_50335_ = reg("hay_block", p()), f_50336_ = reg("white_carpet", p().shape(0, 0, 0, 16, 1, 16)),
            f_50411_ = reg("stone_brick_slab", slab()), f_50645_ = reg("mossy_stone_brick_slab", slab()),
            f_50453_ = reg("bone_block", p()), f_50493_ = reg("dirt", p()), f_50546_ = reg("coarse_dirt", p()),
            f_50602_ = reg("polished_andesite_slab", slab()),
            f_50607_ = reg("mossy_stone_brick_wall", p().shape(4, 0, 4, 12, 16, 12)),
            f_50609_ = reg("stone_brick_wall", p().shape(4, 0, 4, 12, 16, 12)),
            f_50618_ = reg("barrel", new BarrelBlock(wood())), f_50652_ = reg("cobblestone", p()),
            f_50681_ = reg("lantern", new LanternBlock(p().shape(5, 0, 5, 11, 9, 11))),
            f_50682_ = reg("soul_lantern", new LanternBlock(p().shape(5, 0, 5, 11, 9, 11))),
            f_50683_ = reg("campfire", new CampfireBlock(wood().shape(0, 0, 0, 16, 7, 16))),
            f_50701_ = reg("shroomlight", p()), f_50715_ = reg("composter", wood()),
            f_50741_ = reg("spruce_planks", wood()),
            f_152482_ = reg("candle", new CandleBlock(p().shape(7, 0, 7, 9, 6, 9))),
            f_152522_ = reg("green_candle", new CandleBlock(p().shape(7, 0, 7, 9, 6, 9))),
            f_152543_ = reg("moss_carpet", p().shape(0, 0, 0, 16, 1, 16)), f_152544_ = reg("moss_block", p()),
            f_152549_ = reg("rooted_dirt", p()), f_152551_ = reg("cobbled_deepslate", p().m_60999_()),
            f_152555_ = reg("polished_deepslate", p().m_60999_()), f_152557_ = reg("polished_deepslate_slab", slab().m_60999_()),
            f_152589_ = reg("deepslate_bricks", p().m_60999_()), f_152594_ = reg("cracked_deepslate_bricks", p().m_60999_());

    static {
        // Tag members are set in code and limited to these blocks; the game fills tags from data
        // packs, so Forge's ores tag, for one, also holds deepslate and other ores.
        bind(BlockTags.f_13106_, f_49999_, f_50000_, f_50001_, f_50004_, f_50005_, f_50010_);
        bind(BlockTags.f_144274_, f_50493_, f_50546_, f_152549_, f_152544_, GRASS_BLOCK);
        bind(BlockTags.f_13035_, OAK_LEAVES);
        bind(BlockTags.f_184228_, GRASS_BLOCK);
        bind(Tags.Blocks.ORES, COAL_ORE, IRON_ORE, DIAMOND_ORE);
        bind(Tags.Blocks.GLASS, GLASS);
    }

    private static void bind(TagKey<Block> tag, Block... blocks) { TagKey.bind(tag, blocks); }
    private static Properties p() { return Properties.m_284310_(); }
    private static Properties wood() { return p().m_60918_(SoundType.WOOD); }
    private static Properties plant() { return p().m_60910_(); }
    private static Properties slab() { return p().shape(0, 0, 0, 16, 8, 16); }
    private static Block reg(String id, Properties properties) { return reg(id, new Block(properties)); }
    private static Block reg(String id, Block block) { return BuiltInRegistries.BLOCK.register(new ResourceLocation(id), block); }
}
