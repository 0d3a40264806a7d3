// Stand-in for the game: the loader (HOST.md "The start"): wires the mod's subscribers, constructs it, fires registration, config, setup and client events, starts the integrated server.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInHost {
    private static final String PKG = "de/dranezo/";
    private static final Pattern DIMENSION = Pattern.compile("data/([^/]+)/dimension/(.+)\\.json");
    private static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(Registries.BLOCK, Registries.ITEM, Registries.ENTITY_TYPE,
            Registries.FEATURE, Registries.MENU, Registries.PARTICLE_TYPE, Registries.SOUND_EVENT, Registries.f_279569_);
    private static StandInHost instance;
    private static IllegalStateException failure;
    private final IEventBus modBus = new EventBus();
    private String modId;
    private IntegratedServer server;

    public static synchronized StandInHost boot() {
        if (failure != null) throw failure;
        if (instance == null) {
            try {
                StandInHost host = new StandInHost();
                host.start();
                instance = host;
            } catch (Exception | Error e) {
                throw failure = new IllegalStateException("Loading the mod failed: " + e, e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        StandInHost host = boot();
        for (ResourceKey<? extends Registry<?>> key : ORDER)
            for (ResourceLocation id : BuiltInRegistries.byKey(key).keySet())
                if (id.m_135827_().equals(host.modId)) System.out.println(key.m_135782_().m_135815_().replaceAll(".*/", "") + " " + id);
        for (ServerLevel level : host.server.levels()) System.out.println("level " + level.m_46472_().m_135782_());
    }

    public IntegratedServer server() { return server; }

    public void reloadConfig() {
        for (ModConfig config : ModLoadingContext.get().configs) config.getSpec().load(Path.of("run", "config", config.getFileName()));
    }

    private void start() throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = StandInHost.class.getClassLoader();
        // 1. mods.toml; the mod's classes and dimension files; @EventBusSubscriber classes (this JVM is a client)
        URL modsToml = cl.getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("META-INF/mods.toml not found on the classpath");
        try (Reader r = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(r).get("mods");
            // Only the first [[mods]] entry is loaded, unlike Forge, which loads every mod a
            // mods.toml lists.
            modId = mods == null || mods.isEmpty() ? null : mods.get(0).get("modId");
        }
        if (modId == null) throw new IllegalStateException("mods.toml has no [[mods]] modId");
        Set<String> files = new TreeSet<>();
        list(modsToml, files);
        for (URL u : Collections.list(cl.getResources(PKG.substring(0, PKG.length() - 1)))) list(u, files);
        List<ResourceKey<Level>> dimensions = new ArrayList<>(List.of(Level.f_46428_));
        Class<?> modClass = null;
        for (String f : files) {
            Matcher m = DIMENSION.matcher(f);
            // Dimensions are taken from dimension JSON files on the classpath and added next to
            // the overworld, where the game reads them from data packs.
            if (m.matches()) dimensions.add(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(m.group(1), m.group(2))));
            // Only classes under PKG are scanned for @Mod and @EventBusSubscriber, whereas Forge
            // scans every class of the mod file.
            if (!f.startsWith(PKG) || !f.endsWith(".class") || f.endsWith("-info.class")) continue;
            Class<?> c = Class.forName(f.substring(0, f.length() - 6).replace('/', '.'), false, cl);
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(Dist.CLIENT))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + PKG);
        // 2. construct the mod with its mod bus
        ModLoadingContext.get().modId = modId;
        FMLJavaModLoadingContext.begin(modBus);
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception x ? x : e;
        }
        // 3. vanilla content, registration in Forge's order, attributes, spawn rules
        for (Class<?> c : List.of(Blocks.class, Items.class, EntityType.class, SoundEvents.class, ParticleTypes.class, MobEffects.class, Attributes.class))
            Class.forName(c.getName(), true, c.getClassLoader());
        for (ResourceKey<? extends Registry<?>> key : ORDER) modBus.post(new RegisterEvent(key));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        // 4. config; 5. common setup, then the client side
        reloadConfig();
        setup(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent());
        modBus.post(new RegisterDimensionSpecialEffectsEvent());
        modBus.post(new RegisterGuiOverlaysEvent());
        setup(new FMLClientSetupEvent());
        EntityRenderers.createRenderers();
        // 6. the integrated server: the overworld and the mod's dimensions
        server = new IntegratedServer(dimensions);
        Minecraft.m_91087_().setServer(server);
        // Clearing the id makes any later registerConfig call throw, since loading is over.
        ModLoadingContext.get().modId = null;
    }

    /**
     * The event is posted and its enqueued work run on this one thread, whereas Forge dispatches
     * it to mods in parallel.
     */
    private void setup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runWork();
    }

    // every file under the classpath root (directory or jar) holding the resource at url, which sits two levels below it
    private static void list(URL url, Set<String> out) throws Exception {
        if (url.getProtocol().equals("jar")) {
            try (FileSystem fs = FileSystems.newFileSystem(Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()), (ClassLoader) null)) {
                walk(fs.getPath("/"), out);
            }
        } else {
            walk(Path.of(url.toURI()).getParent().getParent(), out);
        }
    }

    private static void walk(Path root, Set<String> out) throws IOException {
        try (Stream<Path> s = Files.walk(root)) {
            s.filter(Files::isRegularFile).forEach(p -> out.add(root.relativize(p).toString().replace('\\', '/')));
        }
    }
}
