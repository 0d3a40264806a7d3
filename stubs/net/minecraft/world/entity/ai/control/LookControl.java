// Stand-in for the game: a mob's look control; there is no head to turn here, so it only takes the request.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void m_24960_(Entity entity, float maxYawSpeed, float maxPitch) {}
}
