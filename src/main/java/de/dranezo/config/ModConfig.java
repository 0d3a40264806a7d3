/*
 * Builds one Forge config spec in a single static block, grouping five options under the sections
 * veinminer, hud and effects. Each option is exposed as a typed handle, and SPEC is the finished
 * result.
 */
package de.dranezo.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ModConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue VEINMINE_MAX_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue VEINMINE_TREES;
    public static final ForgeConfigSpec.BooleanValue PLAYER_HUD_ENABLED;
    public static final ForgeConfigSpec.BooleanValue PARTICLES_ENABLED;
    public static final ForgeConfigSpec.BooleanValue AMBIENT_FIREFLIES;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.push("veinminer");
        // The spec only accepts values from 1 to 512, and the default is 64.
        VEINMINE_MAX_BLOCKS = b.comment("Maximale Anzahl Bloecke pro Veinmine-Vorgang")
                .defineInRange("maxBlocks", 64, 1, 512);
        VEINMINE_TREES = b.comment("Ganze Baeume faellen, wenn die Veinmine-Taste gehalten wird")
                .define("trees", true);
        // Each push needs its matching pop, or the following keys would land inside the previous
        // section.
        b.pop();

        b.push("hud");
        PLAYER_HUD_ENABLED = b.comment("Spielerliste oben links anzeigen").define("playerList", true);
        b.pop();

        b.push("effects");
        PARTICLES_ENABLED = b.comment("Zusaetzliche Partikel beim Abbauen, Kaempfen und Interagieren")
                .define("particles", true);
        AMBIENT_FIREFLIES = b.comment("Gluehwuermchen in Waeldern bei Nacht").define("fireflies", true);
        b.pop();

        // This must come after every define, because SPEC is built from whatever the builder holds
        // at this point.
        SPEC = b.build();
    }

    private ModConfig() {
    }
}
