// Stand-in for the game: a mob's look control; records what it was last told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class LookControl {
    @Nullable private Entity target;

    public void m_24960_(Entity entity, float maxYawSpeed, float maxPitch) { target = entity; }
}
