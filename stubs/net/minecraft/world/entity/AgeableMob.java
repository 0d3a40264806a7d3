// Stand-in for the game: mob with an age (negative = baby, grows up one tick at a time), saved as "Age".
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);
    @Override public boolean m_6162_() { return age < 0; }

    @Override public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_()) age += age < 0 ? 1 : age > 0 ? -1 : 0;
    }
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Age", age); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); age = tag.m_128451_("Age"); }
}
