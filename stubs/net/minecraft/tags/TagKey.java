// Stand-in for the game: interned tag id; members are bound by the stand-in's content classes.
package net.minecraft.tags;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> TAGS = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<Object> members = Collections.newSetFromMap(new IdentityHashMap<>());

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return (TagKey<T>) TAGS.computeIfAbsent(registry.m_135782_() + " #" + id, k -> new TagKey<>(registry, id));
    }

    @SafeVarargs
    public static synchronized <T> void bind(TagKey<T> tag, T... members) { tag.members.addAll(Arrays.asList(members)); }

    /**
     * Members are stored on the key here; in the game a TagKey holds none, and membership is read
     * from registry holders loaded from data.
     */
    public synchronized boolean contains(Object value) { return members.contains(value); }
    @Override public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
