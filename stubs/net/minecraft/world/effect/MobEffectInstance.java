// Stand-in for the game: an effect on an entity with its remaining duration and amplifier (0 = level I).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike the game, update never keeps the weaker effect hidden so it can resume once the stronger
 * one ends.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    public MobEffect effect() { return effect; }
    public int duration() { return duration; }
    public int amplifier() { return amplifier; }

    public boolean update(MobEffectInstance o) {
        if (o.amplifier > amplifier) { amplifier = o.amplifier; duration = o.duration; return true; }
        if (o.amplifier == amplifier && o.duration > duration) { duration = o.duration; return true; }
        return false;
    }
    public boolean tick(LivingEntity entity) {
        if (duration > 0) { effect.tick(entity, duration, amplifier); duration--; }
        return duration > 0;
    }
}
