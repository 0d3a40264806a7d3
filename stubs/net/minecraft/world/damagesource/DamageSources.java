// Stand-in for the game: factory of the damage sources the stand-in uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class DamageSources {
    public DamageSources(Level level) {}

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(mob, false, false); }
    public DamageSource magic() { return new DamageSource(null, true, false); }
    /**
     * The direct entity argument is ignored; the game's source keeps it beside the causing entity.
     */
    public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) { return new DamageSource(causing, true, false); }
    public DamageSource fall() { return new DamageSource(null, true, false); }
    public DamageSource onFire() { return new DamageSource(null, true, true); }
    public DamageSource lightningBolt() { return new DamageSource(null, false, false); }
}
