// Stand-in for the game: AI mob: goal selectors filled on the server, target, look/navigation recorders, ambient sound, melee hit.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game, a melee hit through m_7327_ deals only attack damage, with no knockback,
 * enchantment bonus or fire.
 */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final LookControl lookControl = new LookControl();
    private final PathNavigation navigation = new PathNavigation();
    @Nullable private LivingEntity target;
    private int ambientTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.livingAttributes().m_22268_(Attributes.f_22277_, 16).m_22268_(Attributes.ATTACK_KNOCKBACK, 0);
    }

    public GoalSelector targetGoals() { return f_21346_; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity t) { target = t; }
    /**
     * In the game this marks the mob as never despawning, but here it does nothing.
     */
    public void m_21530_() {}
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }
    protected void m_8099_() {}
    protected void m_8024_() {}
    @Override protected void serverAiStep() { m_8024_(); }
    @Nullable protected SoundEvent m_7515_() { return null; }
    public boolean m_6785_(double distSqr) { return true; }

    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override public void m_8119_() {
        if (!m_9236_().f_46443_ && m_6084_() && f_19796_.m_188503_(1000) < ambientTime++) { ambientTime = -80; m_5496_(m_7515_(), 1.0F, m_6100_()); }
        super.m_8119_();
    }
}
