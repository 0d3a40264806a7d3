// Stand-in for the game: a status effect; ticking ones act every (interval >> amplifier) ticks.
package net.minecraft.world.effect;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

public class MobEffect {
    private final int interval;
    @Nullable private final Consumer<LivingEntity> action;

    public MobEffect(int interval, @Nullable Consumer<LivingEntity> action) { this.interval = interval; this.action = action; }

    void tick(LivingEntity entity, int duration, int amplifier) {
        if (action == null) return;
        int k = interval >> amplifier;
        if (k <= 0 || duration % k == 0) action.accept(entity);
    }
}
