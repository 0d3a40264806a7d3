// Stand-in for the game: id <-> value registry; raw id = registration index.
package net.minecraft.core;

import java.util.*;
import org.jetbrains.annotations.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private final Map<T, Integer> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Never freezes, so late registration succeeds; the game's built-in registries throw once
     * frozen.
     */
    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.m_135782_());
        byId.put(id, value);
        keys.put(value, id);
        ids.put(value, ids.size());
        return value;
    }

    @Nullable public T get(ResourceLocation id) { return byId.get(id); }
    @Nullable public ResourceLocation getKey(T value) { return keys.get(value); }
    public int m_7447_(T value) { return ids.getOrDefault(value, -1); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public Collection<T> values() { return Collections.unmodifiableCollection(byId.values()); }
    @Override public Iterator<T> iterator() { return values().iterator(); }
}
