// Stand-in for the game: a mob's path navigation; records the entity it was asked to walk to (done when stopped or never asked).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class PathNavigation {
    @Nullable private Entity target;

    public boolean m_5624_(Entity entity, double speed) { target = entity; return true; }
    public void m_26573_() { target = null; }
    public boolean m_26571_() { return target == null; }
}
