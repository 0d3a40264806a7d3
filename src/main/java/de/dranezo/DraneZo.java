/*
 * Forge mod entry point. The constructor attaches each deferred register to the mod event bus,
 * adds a common-setup listener and registers the common config spec. When setup fires, the
 * listener queues network channel registration through enqueueWork rather than running it on the
 * spot. id builds resource locations in the mod's own namespace.
 */
package de.dranezo;

import de.dranezo.config.ModConfig;
import de.dranezo.network.ModNetwork;
import de.dranezo.registry.ModBlocks;
import de.dranezo.registry.ModCreativeTabs;
import de.dranezo.registry.ModEntities;
import de.dranezo.registry.ModFeatures;
import de.dranezo.registry.ModItems;
import de.dranezo.registry.ModMenus;
import de.dranezo.registry.ModParticles;
import de.dranezo.registry.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point: attaches every register to the mod bus, registers the common config and sets
 * up the network channel.
 */
@Mod(DraneZo.MOD_ID)
public final class DraneZo {

    public static final String MOD_ID = "dranezo";

    public DraneZo() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        // A bound instance method reference, so the listener belongs to the instance the loader
        // constructs.
        modBus.addListener(this::onCommonSetup);
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs ModNetwork.register as deferred work on the main thread after the
        // parallel setup phase, not on the thread handling the event.
        event.enqueueWork(ModNetwork::register);
    }

    /**
     * Example: id("mistwood") gives the location dranezo:mistwood.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
