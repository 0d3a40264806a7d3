// Stand-in for the game: vanilla AI goal that only records its arguments.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    public FollowParentGoal(Animal animal, double speed) { super(animal, speed); }
}
