// Stand-in for the game: a registry value handle; tag membership comes from TagKey.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean m_203656_(TagKey<T> tag) { return tag.contains(value()); }

    static <T> Holder<T> direct(T value) { return () -> value; }
}
