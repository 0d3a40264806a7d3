// Stand-in for the game: vanilla AI goal that only records its arguments.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    public BreedGoal(Animal animal, double speed) { super(animal, speed); }
}
