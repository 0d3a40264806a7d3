// Stand-in for the game: vanilla effects under their real ids (regeneration heals, poison hurts down to 1 health).
package net.minecraft.world.effect;

import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Slowness has no action here, whereas in the game it lowers movement speed.
 */
public class MobEffects {
    public static final MobEffect f_19597_ = reg("slowness", 0, null),
            f_19605_ = reg("regeneration", 50, e -> { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }),
            f_19610_ = reg("blindness", 0, null),
            f_19614_ = reg("poison", 25, e -> { if (e.m_21223_() > 1.0F) e.m_6469_(e.m_269291_().magic(), 1.0F); }),
            f_216964_ = reg("darkness", 0, null);

    private static MobEffect reg(String id, int interval, Consumer<LivingEntity> action) {
        return BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation(id), new MobEffect(interval, action));
    }
}
