// Stand-in for the game: a lantern, standing or hanging.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LanternBlock extends Block {
    public static final BooleanProperty f_153459_ = new BooleanProperty("hanging");

    public LanternBlock(Properties properties) { super(properties, f_153459_, false); }
}
