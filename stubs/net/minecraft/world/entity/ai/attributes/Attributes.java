// Stand-in for the game: vanilla attributes under their real ids in BuiltInRegistries.ATTRIBUTE.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Attribute f_22276_ = reg("generic.max_health", 1, 1024), f_22277_ = reg("generic.follow_range", 0, 2048),
            f_22278_ = reg("generic.knockback_resistance", 0, 1), f_22279_ = reg("generic.movement_speed", 0, 1024),
            f_22281_ = reg("generic.attack_damage", 0, 2048), ATTACK_KNOCKBACK = reg("generic.attack_knockback", 0, 5),
            f_22284_ = reg("generic.armor", 0, 30), f_22285_ = reg("generic.armor_toughness", 0, 20),
            SPAWN_REINFORCEMENTS_CHANCE = reg("zombie.spawn_reinforcements", 0, 1);

    /**
     * Unlike the game's attributes, these keep only a clamp range and have no default value.
     */
    private static Attribute reg(String id, double min, double max) {
        return BuiltInRegistries.ATTRIBUTE.register(new ResourceLocation(id), new Attribute(min, max));
    }
}
