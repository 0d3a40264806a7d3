// Stand-in for the game: a kind of damage with its direct and responsible entities.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final String msgId;
    @Nullable private final Entity direct, causing;
    private final boolean bypassArmor, fire;

    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing, boolean bypassArmor, boolean fire) {
        this.msgId = msgId; this.direct = direct; this.causing = causing; this.bypassArmor = bypassArmor; this.fire = fire;
    }

    @Nullable public Entity m_7639_() { return causing; }
    public boolean bypassArmor() { return bypassArmor; }
    public boolean isFire() { return fire; }
}
