// Stand-in for the game: vanilla AI goal that only records its arguments.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;
import net.minecraft.world.entity.*;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoid, Predicate<LivingEntity> avoidPredicate, float maxDist, double walkSpeed, double sprintSpeed, Predicate<LivingEntity> predicateOnAvoidEntity) {
        super(mob, avoid, avoidPredicate, maxDist, walkSpeed, sprintSpeed, predicateOnAvoidEntity);
    }
}
