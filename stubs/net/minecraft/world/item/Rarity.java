// Stand-in for the game: item rarity (name colour).
package net.minecraft.world.item;

public enum Rarity { UNCOMMON, RARE, EPIC }
