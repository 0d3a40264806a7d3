// Stand-in for the game: string NBT value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public byte getId() { return 8; }
    @Override public StringTag copy() { return this; }
    @Override public String toString() { return quote(value); }

    /**
     * Always double-quotes, unlike the game's SNBT.
     */
    static String quote(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
