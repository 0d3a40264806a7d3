// Stand-in for the game: a campfire with its LIT property (lit by default).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty f_51227_ = new BooleanProperty("lit");

    public CampfireBlock(Properties properties) { super(properties, f_51227_, true); }
}
