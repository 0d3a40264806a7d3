// Stand-in for the game: particle providers per type (sprites from assets/<ns>/particles/<id>.json), live particles and their tick.
package net.minecraft.client.particle;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps one flat list of live particles with no grouping by render type or size cap, and loads
 * sprites when a provider is registered rather than on resource reload.
 */
public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> m_107419_(SpriteSet sprites); }

    /**
     * Sprites here are texture ids rather than atlas sprites.
     */
    public record Sprites(List<ResourceLocation> sprites) implements SpriteSet {
        @Override public ResourceLocation m_5819_(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime)); }
        @Override public ResourceLocation m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
    }

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.m_107419_(loadSprites(type)));
    }

    private static Sprites loadSprites(ParticleType<?> type) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        String path = id == null ? "?" : "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
            List<ResourceLocation> sprites = new ArrayList<>();
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")
                    .forEach(e -> sprites.add(new ResourceLocation(e.getAsString())));
            if (sprites.isEmpty()) throw new IllegalStateException("no textures");
            return new Sprites(List.copyOf(sprites));
        } catch (Exception e) {
            throw new IllegalStateException("Missing or bad particle definition " + path + " for " + id, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Particle create(ParticleOptions options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle p = provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        if (p != null) particles.add(p);
        return p;
    }

    public void tick() {
        for (Particle p : List.copyOf(particles)) p.m_5989_();
        particles.removeIf(p -> !p.isAlive());
    }

    public List<Particle> particles() { return particles; }
}
