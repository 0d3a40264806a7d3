/*
 * Loading tests run against a StandInHost booted once with one player, "Host". They check that
 * each deferred register resolves to the very instances in its built-in registry, and that the
 * three channel messages reach their handlers. They also check that the creative tab lists items
 * in register order, that the common config is written with defaults and rejects an out-of-range
 * value, and that the three key mappings sit in the mod's category.
 */
package de.dranezo;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import de.dranezo.client.hud.PlayerStatusCache;
import de.dranezo.client.keys.ModKeys;
import de.dranezo.config.ModConfig;
import de.dranezo.network.*;
import de.dranezo.registry.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class LoadingTest {
    /**
     * Set once in boot() and shared by every test, so world or config state one test leaves behind
     * is visible to the next.
     */
    static StandInHost host;
    static ServerPlayer player;

    @BeforeAll
    static void boot() {
        host = StandInHost.boot();
        player = host.server().addPlayer("Host");
    }

    /**
     * Checks the entry count and then identity: each RegistryObject must return the same object
     * the registry holds under its id. The id string is the failure message.
     */
    static void resolves(DeferredRegister<?> reg, Registry<?> registry, int count) {
        assertEquals(count, reg.getEntries().size());
        for (RegistryObject<?> o : reg.getEntries()) assertSame(o.get(), registry.get(o.getId()), o.getId().toString());
    }

    @Test
    void everyRegisterFillsAndEveryCreatureHasAttributes() {
        // These counts pin the exact number of entries per register, so adding or removing an
        // entry means updating the number here.
        resolves(ModBlocks.BLOCKS, BuiltInRegistries.BLOCK, 2);
        resolves(ModItems.ITEMS, BuiltInRegistries.f_257033_, 14);
        resolves(ModEntities.ENTITIES, BuiltInRegistries.ENTITY_TYPE, 6);
        resolves(ModFeatures.FEATURES, BuiltInRegistries.FEATURE, 6);
        resolves(ModMenus.MENUS, BuiltInRegistries.MENU, 1);
        resolves(ModParticles.PARTICLES, BuiltInRegistries.PARTICLE_TYPE, 5);
        resolves(ModCreativeTabs.TABS, BuiltInRegistries.CREATIVE_MODE_TAB, 1);
        // For each block, the item registered under the block's id must be the same object as
        // b.get().m_5456_() cast to BlockItem.
        for (RegistryObject<Block> b : ModBlocks.BLOCKS.getEntries())
            assertSame(BuiltInRegistries.f_257033_.get(b.getId()), (BlockItem) b.get().m_5456_(), b.getId().toString());
        for (var type : ModEntities.ENTITIES.getEntries()) {
            // Each type is created in the player's level and cast to LivingEntity. The assertion
            // then requires m_21233_ to be positive and m_21223_ to equal it straight after
            // creation.
            LivingEntity e = (LivingEntity) type.get().m_20615_(player.m_9236_());
            assertTrue(e.m_21233_() > 0 && e.m_21223_() == e.m_21233_(), type.getId().toString());
        }
    }

    @Test
    void channelCarriesItsThreeMessages() {
        ServerLevel level = (ServerLevel) player.m_9236_();
        // Two stacks of 40 sit in slots 9 and 12. After the sort, the 80 items must be packed
        // forward as 64 in slot 9 and 16 in slot 10.
        player.m_150109_().m_6836_(9, new ItemStack(Blocks.f_50493_, 40));
        player.m_150109_().m_6836_(12, new ItemStack(Blocks.f_50493_, 40));
        // The assertions follow with no tick in between, so the test expects the handler to have
        // run by the time sendToServer returns.
        ModNetwork.CHANNEL.sendToServer(new SortPacket(true));
        assertEquals(64, player.m_150109_().m_8020_(9).m_41613_());
        assertEquals(16, player.m_150109_().m_8020_(10).m_41613_());

        BlockPos a = new BlockPos(40, 70, 40), b = a.m_7494_();
        // Both blocks are placed again for each key state. With the key down, breaking a must also
        // clear b; with the key up, b must remain.
        for (boolean down : new boolean[] {true, false}) {
            level.m_46597_(a, Blocks.f_49999_.m_49966_());
            level.m_46597_(b, Blocks.f_49999_.m_49966_());
            ModNetwork.CHANNEL.sendToServer(new VeinmineKeyPacket(down));
            player.f_8941_.m_9280_(a);
            assertEquals(down, level.m_8055_(b).m_60795_(), "vein broken with key down=" + down);
        }

        // The entry built here must come out of the client cache equal to itself, under the same
        // m_20148_ key.
        var entry = new PlayerStatusPacket.Entry(player.m_20148_(), 7f, 20f, DraneZo.id("mistwood"), true, false);
        ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new PlayerStatusPacket(List.of(entry)));
        assertEquals(entry, PlayerStatusCache.get(player.m_20148_()));
    }

    @Test
    void creativeTabListsEveryItem() {
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        // Lists are compared in order, so the tab must show each registered item exactly once and
        // in register order.
        assertEquals(ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).toList(),
                tab.displayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(ModItems.HEART_OF_THE_GROVE.get(), tab.icon().m_41720_());
        // If the title came back as the raw key, that would mean the language entry is missing.
        assertNotEquals("itemGroup.dranezo", tab.title().getString());
    }

    @Test
    void configIsWrittenWithDefaultsAndRead() throws Exception {
        // Works on the real config file and puts its original text back in finally, so later tests
        // see the config unchanged.
        Path file = Path.of("run", "config", "dranezo-common.toml");
        String before = Files.readString(file);
        try {
            Files.delete(file);
            host.reloadConfig();
            Config toml = new TomlParser().parse(Files.readString(file));
            // Dotted paths address TOML tables: veinminer.maxBlocks is the key maxBlocks inside
            // the veinminer table.
            assertEquals(64, toml.<Integer>get("veinminer.maxBlocks"));
            for (String key : List.of("veinminer.trees", "hud.playerList", "effects.particles", "effects.fireflies"))
                assertEquals(true, toml.get(key), key);
            // The text replacement depends on the file containing exactly "maxBlocks = 64".
            Files.writeString(file, Files.readString(file).replace("maxBlocks = 64", "maxBlocks = 100"));
            host.reloadConfig();
            assertEquals(100, ModConfig.VEINMINE_MAX_BLOCKS.get());
            // 100 is accepted, but after writing 513 and reloading, the value reads as the default
            // 64 again.
            Files.writeString(file, Files.readString(file).replace("maxBlocks = 100", "maxBlocks = 513"));
            host.reloadConfig();
            assertEquals(64, ModConfig.VEINMINE_MAX_BLOCKS.get());
        } finally {
            Files.writeString(file, before);
            host.reloadConfig();
        }
    }

    @Test
    void keyMappingsAreRegisteredUnderTheModCategory() {
        List<KeyMapping> keys = Minecraft.m_91087_().f_91066_.keyMappings;
        // codes and mine are parallel arrays: index 0 pairs R with SORT, 1 pairs the grave accent
        // with VEINMINE, and 2 pairs J with TOGGLE_PLAYER_LIST.
        int[] codes = {GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_GRAVE_ACCENT, GLFW.GLFW_KEY_J};
        KeyMapping[] mine = {ModKeys.SORT, ModKeys.VEINMINE, ModKeys.TOGGLE_PLAYER_LIST};
        for (int i = 0; i < 3; i++) {
            assertTrue(keys.contains(mine[i]), mine[i].getName());
            assertEquals(codes[i], mine[i].getKey().getValue());
            assertEquals("key.categories.dranezo", mine[i].getCategory());
            // A key name that translates to itself has no language entry.
            assertNotEquals(mine[i].getName(), Component.m_237115_(mine[i].getName()).getString());
        }
        assertNotEquals(ModKeys.CATEGORY, Component.m_237115_(ModKeys.CATEGORY).getString());
    }
}
