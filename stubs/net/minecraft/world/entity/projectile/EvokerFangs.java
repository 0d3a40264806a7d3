// Stand-in for the game: evoker fangs: after the warmup sends event 4, bites (6 magic damage) 8 ticks later, gone 22 ticks after warmup.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EvokerFangs extends Entity {
    private int warmupDelay, lifeTicks = 22;
    private boolean sentEvent;
    @Nullable private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) { super(type, level); }
    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
        this(EntityType.EVOKER_FANGS, level);
        this.warmupDelay = warmupDelay;
        this.owner = owner;
        m_7678_(x, y, z, yRot * (180F / (float) Math.PI), 0);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || --warmupDelay >= 0) return;
        if (warmupDelay == -8) for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(0.2, 0, 0.2))) {
            // The game also skips invulnerable targets; no such check is made here.
            if (!e.m_6084_() || e == owner) continue;
            if (owner == null) e.m_6469_(m_269291_().magic(), 6.0F);
            else if (!owner.m_7307_(e)) e.m_6469_(m_269291_().indirectMagic(this, owner), 6.0F);
        }
        if (!sentEvent) { m_9236_().m_7605_(this, (byte) 4); sentEvent = true; }
        if (--lifeTicks < 0) m_146870_();
    }
}
