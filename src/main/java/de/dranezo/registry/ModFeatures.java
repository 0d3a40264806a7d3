/*
 * Registers six world-generation features under the "dranezo" namespace. Each is constructed
 * lazily from its supplier, with NoneFeatureConfiguration.f_67815_ as its only constructor
 * argument. What each one places, and where, is decided inside its own feature class rather than
 * in this file.
 */
package de.dranezo.registry;

import de.dranezo.worldgen.AbandonedCampFeature;
import de.dranezo.worldgen.BossArenaFeature;
import de.dranezo.worldgen.ForestShrineFeature;
import de.dranezo.worldgen.ForgottenCryptFeature;
import de.dranezo.worldgen.HollowLogFeature;
import de.dranezo.worldgen.RuinedWatchtowerFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "dranezo");

    /**
     * Each constant is typed Feature<NoneFeatureConfiguration>, so any configured feature that
     * uses one of these must supply a NoneFeatureConfiguration.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> HOLLOW_LOG = FEATURES.register("hollow_log", () -> new HollowLogFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> FOREST_SHRINE = FEATURES.register("forest_shrine", () -> new ForestShrineFeature(NoneFeatureConfiguration.f_67815_));
    /**
     * The boss arena is registered like the others; this file makes no link to ROOT_ALTAR or
     * ROOT_KING.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BOSS_ARENA = FEATURES.register("boss_arena", () -> new BossArenaFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> RUINED_WATCHTOWER = FEATURES.register("ruined_watchtower", () -> new RuinedWatchtowerFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> ABANDONED_CAMP = FEATURES.register("abandoned_camp", () -> new AbandonedCampFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> FORGOTTEN_CRYPT = FEATURES.register("forgotten_crypt", () -> new ForgottenCryptFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * The private constructor keeps the class to static registrations only.
     */
    private ModFeatures() {
    }
}
