// Stand-in for the game: an NBT value; toString gives SNBT.
package net.minecraft.nbt;

public interface Tag {
    byte getId();
    Tag copy();
}
