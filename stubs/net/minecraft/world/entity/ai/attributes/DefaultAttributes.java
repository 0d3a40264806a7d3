// Stand-in for the game: default attributes per living entity type (vanilla ones here, the mod's from EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> MAP = new HashMap<>();
    static {
        // The game's player also gets attack speed and luck, which this stub leaves out.
        put(EntityType.f_20532_, LivingEntity.livingAttributes().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22265_());
        put(EntityType.f_20501_, Zombie.m_34328_().m_22265_());
        put(EntityType.DROWNED, Zombie.m_34328_().m_22265_());
        put(EntityType.f_20524_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        put(EntityType.f_20479_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 16).m_22268_(Attributes.f_22279_, 0.3).m_22265_());
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        if (MAP.putIfAbsent(type, supplier) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
    }
    public static AttributeSupplier get(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = MAP.get(type);
        if (s == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        return s;
    }
}
