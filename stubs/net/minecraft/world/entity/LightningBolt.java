// Stand-in for the game: lightning bolt: unless visual only, hurts living entities within 3 blocks once; gone after a few ticks.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly, struck;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }
    public boolean visualOnly() { return visualOnly; }

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (!visualOnly && !struck) for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(3))) e.m_6469_(m_269291_().lightningBolt(), 5.0F);
        struck = true;
        if (--life < 0) m_146870_();
    }
}
