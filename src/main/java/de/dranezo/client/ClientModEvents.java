/*
 * Registers client-only pieces on the mod event bus during startup: the backpack menu's screen,
 * three key mappings, the player list overlay, entity layers and renderers, five particle
 * providers and the Mistwood dimension effects. Each handler passes its event straight to one
 * registry call. The key mappings registered here are the ones ClientForgeEvents polls each tick,
 * and PlayerListHud.INSTANCE is the overlay whose visibility flag those ticks toggle.
 */
package de.dranezo.client;

import de.dranezo.DraneZo;
import de.dranezo.client.hud.PlayerListHud;
import de.dranezo.client.keys.ModKeys;
import de.dranezo.client.render.MistwoodEffects;
import de.dranezo.client.render.ModParticleTypes;
import de.dranezo.client.render.ModRenderers;
import de.dranezo.registry.ModMenus;
import de.dranezo.registry.ModParticles;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "dranezo", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread after parallel setup. Because the
        // backpack opens as a plain ContainerScreen, it also gets the sort key and sort buttons,
        // since isSortable accepts that type.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.BACKPACK.get(),
                (menu, inventory, title) -> new ContainerScreen(menu, inventory, title)));
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(ModKeys.SORT);
        event.register(ModKeys.VEINMINE);
        event.register(ModKeys.TOGGLE_PLAYER_LIST);
    }

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // Registered above all other overlays, so it draws on top of the rest of the HUD.
        event.registerAboveAll("player_list", PlayerListHud.INSTANCE);
    }

    /**
     * Both entity hooks delegate to ModRenderers, which keeps the layer and renderer lists
     * together in one place.
     */
    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        ModRenderers.registerLayers(event);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        ModRenderers.registerRenderers(event);
    }

    @SubscribeEvent
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        // Each particle type is paired with a provider built from its sprite set. FIREFLY is the
        // type AtmosphereEvents spawns around the player.
        event.registerSpriteSet(ModParticles.FIREFLY.get(), ModParticleTypes.FireflyProvider::new);
        event.registerSpriteSet(ModParticles.LEAF.get(), ModParticleTypes.LeafProvider::new);
        event.registerSpriteSet(ModParticles.SPARKLE.get(), ModParticleTypes.SparkleProvider::new);
        event.registerSpriteSet(ModParticles.IMPACT.get(), ModParticleTypes.ImpactProvider::new);
        event.registerSpriteSet(ModParticles.MIST.get(), ModParticleTypes.MistProvider::new);
    }

    @SubscribeEvent
    public static void onRegisterDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
        // Dimension types that name this id as their effects use MistwoodEffects on the client.
        event.register(DraneZo.id("mistwood"), new MistwoodEffects());
    }

    private ClientModEvents() {}
}
