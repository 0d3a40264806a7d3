/*
 * Registers the backpack menu type under the "dranezo" namespace. IForgeMenuType.create makes the
 * client build each BackpackMenu through BackpackMenu::fromNetwork, using extra data that the
 * server sends when it opens the menu.
 */
package de.dranezo.registry;

import de.dranezo.feature.backpack.BackpackMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dranezo");

    /**
     * The key "backpack" matches the item key, but it sits in the separate menu registry, so the
     * two do not collide.
     */
    public static final RegistryObject<MenuType<BackpackMenu>> BACKPACK =
            MENUS.register("backpack", () -> IForgeMenuType.create(BackpackMenu::fromNetwork));

    private ModMenus() {
    }
}
