// Stand-in for the game: a log-like block oriented along an axis (Y by default).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> f_55923_ = new EnumProperty<>("axis", Direction.Axis.values());

    public RotatedPillarBlock(Properties properties) { super(properties, f_55923_, Direction.Axis.Y); }
}
