/*
 * Registers six entity types under the "dranezo" namespace: four in MobCategory.MONSTER and two in
 * MobCategory.CREATURE. Each builder gets the entity's constructor reference, two float arguments
 * and an integer, and is finished with the same string as its registry name. ModItems.egg passes
 * each RegistryObject to a spawn egg, so renaming a key here changes the egg's name as well.
 */
package de.dranezo.registry;

import de.dranezo.entity.boss.RootKing;
import de.dranezo.entity.creature.BogShambler;
import de.dranezo.entity.creature.GlimmerStag;
import de.dranezo.entity.creature.Mossling;
import de.dranezo.entity.creature.Rootling;
import de.dranezo.entity.creature.ShadeStalker;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dranezo");

    /**
     * Only the root king's builder has the extra no-argument call m_20719_. It shares the integer
     * 10 with the glimmer stag; the other four use 8.
     */
    public static final RegistryObject<EntityType<RootKing>> ROOT_KING = ENTITIES.register("root_king", () -> EntityType.Builder.m_20704_(RootKing::new, MobCategory.MONSTER)
            .m_20699_(2.2f, 3.6f)
            .m_20719_()
            .m_20702_(10)
            .m_20712_("root_king"));

    public static final RegistryObject<EntityType<Rootling>> ROOTLING = ENTITIES.register("rootling", () -> EntityType.Builder.m_20704_(Rootling::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 0.95f)
            .m_20702_(8)
            .m_20712_("rootling"));

    public static final RegistryObject<EntityType<ShadeStalker>> SHADE_STALKER = ENTITIES.register("shade_stalker", () -> EntityType.Builder.m_20704_(ShadeStalker::new, MobCategory.MONSTER)
            .m_20699_(0.7f, 2.5f)
            .m_20702_(8)
            .m_20712_("shade_stalker"));

    /**
     * Registered as CREATURE, unlike the hostile types around it; the mossling is the only other
     * one in that category.
     */
    public static final RegistryObject<EntityType<GlimmerStag>> GLIMMER_STAG = ENTITIES.register("glimmer_stag", () -> EntityType.Builder.m_20704_(GlimmerStag::new, MobCategory.CREATURE)
            .m_20699_(1.0f, 1.7f)
            .m_20702_(10)
            .m_20712_("glimmer_stag"));

    public static final RegistryObject<EntityType<Mossling>> MOSSLING = ENTITIES.register("mossling", () -> EntityType.Builder.m_20704_(Mossling::new, MobCategory.CREATURE)
            .m_20699_(0.6f, 0.6f)
            .m_20702_(8)
            .m_20712_("mossling"));

    /**
     * Its constructor reference and key must stay in step with BOG_SHAMBLER_SPAWN_EGG in ModItems.
     */
    public static final RegistryObject<EntityType<BogShambler>> BOG_SHAMBLER = ENTITIES.register("bog_shambler", () -> EntityType.Builder.m_20704_(BogShambler::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 1.95f)
            .m_20702_(8)
            .m_20712_("bog_shambler"));

    /**
     * The private constructor stops this holder of static registrations from being instantiated.
     */
    private ModEntities() {
    }
}
