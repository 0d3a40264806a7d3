// Stand-in for the game: a player's abilities (creative instant build; may build outside adventure mode).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
    public boolean mayBuild = true;
}
