// Stand-in for the game: lingering cloud: after its wait time it grows/shrinks each tick and every 5 ticks gives its effects to living entities inside its radius.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game, the owner passed to m_19718_ is discarded, so effects from the cloud name no
 * source entity.
 */
public class AreaEffectCloud extends Entity {
    private float radius, radiusPerTick;
    private int duration = 600, waitTime = 20;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); m_19712_(3.0F); }
    public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.AREA_EFFECT_CLOUD, level); m_6034_(x, y, z); }

    public void m_19718_(@Nullable LivingEntity owner) {}
    public void m_19712_(float r) { radius = Mth.m_14036_(r, 0, 32); bbWidth = radius * 2; refreshBox(); }
    public void m_19738_(float r) { radiusPerTick = r; }
    public void m_19734_(int d) { duration = d; }
    public void m_19740_(int w) { waitTime = w; }
    public void m_19724_(ParticleOptions p) {}
    public void m_19716_(MobEffectInstance e) { effects.add(e); }

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (f_19797_ >= waitTime + duration) { m_146870_(); return; }
        if (f_19797_ < waitTime) return;
        if (radiusPerTick != 0) { m_19712_(radius + radiusPerTick); if (radius < 0.5F) { m_146870_(); return; } }
        if (f_19797_ % 5 != 0) return;
        victims.values().removeIf(until -> f_19797_ >= until);
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_())) {
            double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
            // The game also skips entities that cannot be affected by potions; no such check is
            // made here.
            if (victims.containsKey(e) || !e.m_6084_() || dx * dx + dz * dz > radius * radius) continue;
            victims.put(e, f_19797_ + 20);
            for (MobEffectInstance i : effects) e.m_7292_(new MobEffectInstance(i.effect(), i.duration(), i.amplifier()));
        }
    }
}
