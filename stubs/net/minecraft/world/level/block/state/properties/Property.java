// Stand-in for the game: a named block-state property with its allowed values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final Collection<T> values;

    public Property(String name, Collection<T> values) { this.name = name; this.values = values; }

    public Collection<T> getPossibleValues() { return values; }
    @Override public String toString() { return name; }
}
