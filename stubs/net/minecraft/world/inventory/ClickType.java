// Stand-in for the game: kind of slot click (left/right pickup, shift-click, number-key swap).
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE, SWAP }
