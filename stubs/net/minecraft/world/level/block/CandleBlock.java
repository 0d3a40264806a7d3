// Stand-in for the game: candles: how many (1..4) and whether lit.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class CandleBlock extends Block {
    public static final IntegerProperty f_152790_ = new IntegerProperty("candles", 1, 4);
    public static final BooleanProperty f_152791_ = new BooleanProperty("lit");

    public CandleBlock(Properties properties) { super(properties, f_152790_, 1, f_152791_, false); }
}
