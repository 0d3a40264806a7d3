// Stand-in for the game: the loading mod's context; collects the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One shared instance serves every thread, unlike Forge, which keeps a context per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    String modId;
    final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public String getActiveNamespace() { return modId == null ? "minecraft" : modId; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        if (modId == null) throw new IllegalStateException("registerConfig outside mod loading");
        configs.add(new ModConfig(type, spec, modId));
    }
}
