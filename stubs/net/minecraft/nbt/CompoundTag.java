// Stand-in for the game: string-keyed NBT map.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    @Override public byte getId() { return 10; }
    /**
     * Accepts a null value; the game rejects it with an IllegalArgumentException.
     */
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public void m_128405_(String key, int v) { tags.put(key, new NumericTag((byte) 3, v)); }
    public void m_128376_(String key, short v) { tags.put(key, new NumericTag((byte) 2, v)); }
    public void putByte(String key, byte v) { tags.put(key, new NumericTag((byte) 1, v)); }
    public void putFloat(String key, float v) { tags.put(key, new NumericTag((byte) 5, v)); }
    public void putDouble(String key, double v) { tags.put(key, new NumericTag((byte) 6, v)); }
    public void putString(String key, String v) { tags.put(key, new StringTag(v)); }

    public int m_128451_(String key) { return tags.get(key) instanceof NumericTag n ? n.value().intValue() : 0; }
    public short m_128448_(String key) { return tags.get(key) instanceof NumericTag n ? n.value().shortValue() : 0; }
    public float getFloat(String key) { return tags.get(key) instanceof NumericTag n ? n.value().floatValue() : 0; }
    public double getDouble(String key) { return tags.get(key) instanceof NumericTag n ? n.value().doubleValue() : 0; }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == elementType) ? l : new ListTag();
    }

    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override public String toString() {
        StringJoiner sj = new StringJoiner(",", "{", "}");
        new TreeMap<>(tags).forEach((k, v) -> sj.add((k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)) + ":" + v));
        return sj.toString();
    }
}
