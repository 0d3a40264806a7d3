// Stand-in for the game: vines with one attachment property per side (up and the four horizontals).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class VineBlock extends Block {
    private static final BooleanProperty[] FACES = new BooleanProperty[6];

    static { for (Direction d : Direction.values()) if (d != Direction.DOWN) FACES[d.ordinal()] = new BooleanProperty(d.name().toLowerCase()); }

    public VineBlock(Properties properties) {
        super(properties, FACES[1], false, FACES[2], false, FACES[3], false, FACES[4], false, FACES[5], false);
    }

    public static BooleanProperty m_57883_(Direction face) { return FACES[face.ordinal()]; }
}
