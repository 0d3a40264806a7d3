// Stand-in for the game: numeric NBT value (byte 1, short 2, int 3, long 4, float 5, double 6).
package net.minecraft.nbt;

public record NumericTag(byte id, Number value) implements Tag {
    @Override public byte getId() { return id; }
    @Override public NumericTag copy() { return this; }
    @Override public String toString() { return value + new String[] {"", "b", "s", "", "L", "f", "d"}[id]; }
}
