// Stand-in for the game: a menu type; create() is how the client side builds its copy of an opened menu.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = register("generic_9x3", (id, inv, buf) -> ChestMenu.threeRows(id, inv, new SimpleContainer(27)));
    public static final MenuType<ShulkerBoxMenu> SHULKER_BOX = register("shulker_box", (id, inv, buf) -> new ShulkerBoxMenu(id, inv, new SimpleContainer(27)));
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }
    public T create(int id, Inventory inventory, FriendlyByteBuf extra) { return factory.create(id, inventory, extra); }
    private static <T extends AbstractContainerMenu> MenuType<T> register(String id, IContainerFactory<T> factory) {
        return BuiltInRegistries.MENU.register(new ResourceLocation("minecraft", id), new MenuType<>(factory));
    }
}
