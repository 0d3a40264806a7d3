// Stand-in for the game: vanilla AI goal that only records its arguments.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) { super(mob); }
}
