// Stand-in for the game: zombie with its vanilla goals (recorded), daylight burning (1 fire damage a second while sun-sensitive by day) and turning into a drowned after 900 ticks with its eyes in water.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class Zombie extends Monster {
    private int inWater;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_34328_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22281_, 3).m_22268_(Attributes.f_22284_, 2).m_22268_(Attributes.SPAWN_REINFORCEMENTS_CHANCE, 0);
    }

    @Override protected void m_8099_() {
        f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    protected boolean m_5884_() { return true; }
    protected boolean m_7593_() { return true; }
    protected ItemStack m_5728_() { return ItemStack.f_41583_; }
    @Nullable protected SoundEvent m_7660_() { return null; }
    @Override protected void m_7355_(BlockPos pos, BlockState state) { m_5496_(m_7660_(), 0.15F, 1.0F); }

    @Override public void m_8107_() {
        // The game instead sets a sun-exposed zombie alight after checking sky, helmet and water;
        // here it just takes 1 fire damage every 20 ticks by day.
        if (!m_9236_().f_46443_ && m_6084_() && m_5884_() && !m_9236_().m_46462_() && f_19797_ % 20 == 0) m_6469_(m_269291_().onFire(), 1.0F);
        if (!m_9236_().f_46443_ && m_6084_() && m_7593_()) {
            inWater = m_9236_().m_6425_(BlockPos.m_274561_(m_20185_(), m_20187_(), m_20189_())).m_76178_() ? 0 : inWater + 1;
            // The game waits 600 ticks plus a 300-tick conversion and keeps name and gear; here a
            // bare drowned replaces it at once.
            if (inWater >= 900) {
                Zombie drowned = EntityType.DROWNED.m_20615_(m_9236_());
                drowned.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
                m_9236_().m_7967_(drowned);
                m_146870_();
                return;
            }
        }
        super.m_8107_();
    }
}
