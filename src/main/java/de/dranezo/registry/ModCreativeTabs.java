/*
 * Registers one creative tab under the "dranezo" namespace. Its display ItemStack is a
 * HEART_OF_THE_GROVE stack, and its contents are every entry in ModItems.ITEMS.
 */
package de.dranezo.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "dranezo");

    /**
     * The ItemStack supplier and the output lambda call get() only when they run, after items
     * exist.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.dranezo"))
            .m_257737_(() -> new ItemStack(ModItems.HEART_OF_THE_GROVE.get()))
            .m_257501_((parameters, output) -> {
                // Block items queued by ModBlocks.register and the spawn eggs are ITEMS entries
                // too, so they are listed without extra code.
                for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
                    output.m_246326_(item.get());
                }
            })
            .m_257652_());

    private ModCreativeTabs() {
    }
}
