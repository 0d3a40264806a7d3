/*
 * Declares the mod's blocks in a deferred block register under the "dranezo" namespace, and gives
 * each one a matching block item. Every block constant goes through register. That method adds the
 * block supplier to BLOCKS and queues a BlockItem with the same name in ModItems.ITEMS. Both
 * registers have to be registered for a block and its item to appear.
 */
package de.dranezo.registry;

import de.dranezo.dimension.MistwoodPortalBlock;
import de.dranezo.entity.boss.RootAltarBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "dranezo");

    /**
     * The supplier runs only when the block registry fires, not when the class loads. The portal's
     * block item gets Rarity.UNCOMMON.
     */
    public static final RegistryObject<Block> MISTWOOD_PORTAL = register("mistwood_portal", () -> new MistwoodPortalBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283772_)
            .m_60978_(2.0f)
            .m_60910_()
            .m_60955_()
            .m_60953_(state -> 12)
            .m_60918_(SoundType.f_154654_)
            .m_278166_(PushReaction.BLOCK)), Rarity.UNCOMMON);

    /**
     * Built the same way as the portal, but its block item gets Rarity.RARE.
     */
    public static final RegistryObject<Block> ROOT_ALTAR = register("root_altar", () -> new RootAltarBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283784_)
            .m_60913_(50.0f, 1200.0f)
            .m_60999_()
            .m_60953_(state -> 7)
            .m_60918_(SoundType.f_154678_)), Rarity.RARE);

    /**
     * Returns the block's RegistryObject so it can be stored in a constant. The item supplier
     * calls registered.get() only when items are registered, so this relies on blocks being
     * registered before items.
     */
    private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block, Rarity rarity) {
        RegistryObject<T> registered = BLOCKS.register(name, block);
        // The item takes the block's name, so a name used here must not also be used directly in
        // ModItems.ITEMS.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties().m_41497_(rarity)));
        return registered;
    }

    private ModBlocks() {
    }
}
