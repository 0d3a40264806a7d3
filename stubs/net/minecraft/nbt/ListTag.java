// Stand-in for the game: list NBT value.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public byte getId() { return 9; }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    /**
     * Accepts mixed element types; the game's ListTag rejects a tag unlike the existing ones.
     */
    @Override public void add(int i, Tag t) { list.add(i, t); }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }

    @Override public String toString() {
        StringJoiner sj = new StringJoiner(",", "[", "]");
        forEach(t -> sj.add(t.toString()));
        return sj.toString();
    }
}
