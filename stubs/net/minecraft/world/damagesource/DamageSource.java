// Stand-in for the game: a kind of damage with its direct and responsible entities.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    @Nullable private final Entity causing;
    private final boolean bypassArmor, fire;

    public DamageSource(@Nullable Entity causing, boolean bypassArmor, boolean fire) {
        this.causing = causing; this.bypassArmor = bypassArmor; this.fire = fire;
    }

    @Nullable public Entity m_7639_() { return causing; }
    public boolean bypassArmor() { return bypassArmor; }
    public boolean isFire() { return fire; }
}
