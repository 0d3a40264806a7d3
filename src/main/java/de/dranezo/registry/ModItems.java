/*
 * Registers the mod's standalone items, plus one spawn egg per entity type, under the "dranezo"
 * namespace. ModBlocks.register adds block items to the same ITEMS register, and ModCreativeTabs
 * lists every entry in it. Spawn eggs go through egg, which appends "_spawn_egg" to the given name
 * and passes the entity's RegistryObject rather than a resolved type.
 */
package de.dranezo.registry;

import de.dranezo.entity.boss.HeartOfTheGroveItem;
import de.dranezo.entity.boss.RootBladeItem;
import de.dranezo.feature.backpack.BackpackItem;
import de.dranezo.feature.building.BuildingWandItem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dranezo");

    /**
     * BackpackItem gets 3 here and 6 for the large backpack, and the int is passed to its
     * constructor unchanged.
     */
    public static final RegistryObject<Item> BACKPACK = ITEMS.register("backpack", () -> new BackpackItem(3, new Item.Properties()));
    public static final RegistryObject<Item> LARGE_BACKPACK = ITEMS.register("large_backpack", () -> new BackpackItem(6, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * The wand's properties get 2048 and the heart's get 16; these are the only numeric item
     * properties set in this file.
     */
    public static final RegistryObject<Item> BUILDING_WAND = ITEMS.register("building_wand", () -> new BuildingWandItem(new Item.Properties().m_41503_(2048)));
    public static final RegistryObject<Item> ROOT_SEED = ITEMS.register("root_seed", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * ModCreativeTabs uses HEART_OF_THE_GROVE for its display stack, so removing or renaming this
     * item also affects the tab.
     */
    public static final RegistryObject<Item> HEART_OF_THE_GROVE = ITEMS.register("heart_of_the_grove", () -> new HeartOfTheGroveItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> ROOT_BLADE = ITEMS.register("root_blade", () -> new RootBladeItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * The first int goes to ForgeSpawnEggItem as the background and the second as the highlight.
     * "root_king" becomes the item key "root_king_spawn_egg".
     */
    public static final RegistryObject<Item> ROOT_KING_SPAWN_EGG = egg("root_king", ModEntities.ROOT_KING, 0x2B1D12, 0x5FD36A);
    public static final RegistryObject<Item> ROOTLING_SPAWN_EGG = egg("rootling", ModEntities.ROOTLING, 0x5A3A1E, 0xB07DE0);
    public static final RegistryObject<Item> SHADE_STALKER_SPAWN_EGG = egg("shade_stalker", ModEntities.SHADE_STALKER, 0x14121C, 0x7FE3EF);
    public static final RegistryObject<Item> GLIMMER_STAG_SPAWN_EGG = egg("glimmer_stag", ModEntities.GLIMMER_STAG, 0x6F5A8A, 0xBFF5FF);
    public static final RegistryObject<Item> MOSSLING_SPAWN_EGG = egg("mossling", ModEntities.MOSSLING, 0x4F8A3A, 0xF2A7D0);
    public static final RegistryObject<Item> BOG_SHAMBLER_SPAWN_EGG = egg("bog_shambler", ModEntities.BOG_SHAMBLER, 0x3A4A2A, 0x8AA05A);

    /**
     * ForgeSpawnEggItem receives the RegistryObject as a supplier, so the egg can be built without
     * calling get() on an entity type that may not exist yet.
     */
    private static RegistryObject<Item> egg(String name, RegistryObject<? extends EntityType<? extends Mob>> type, int background, int highlight) {
        return ITEMS.register(name + "_spawn_egg", () -> new ForgeSpawnEggItem(type, background, highlight, new Item.Properties()));
    }

    private ModItems() {
    }
}
