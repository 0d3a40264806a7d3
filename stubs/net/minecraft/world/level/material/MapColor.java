// Stand-in for the game: a block's colour on maps, by id.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283772_ = new MapColor(), f_283784_ = new MapColor();

    private MapColor() {}
}
