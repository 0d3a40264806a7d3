/*
 * Listens on the mod event bus for two registration events. It gives each of six creature types
 * its attribute set and registers ground spawn placement rules for five of them. RootKing receives
 * attributes here but no spawn placement.
 */
package de.dranezo.entity;

import de.dranezo.entity.boss.RootKing;
import de.dranezo.entity.creature.BogShambler;
import de.dranezo.entity.creature.GlimmerStag;
import de.dranezo.entity.creature.Mossling;
import de.dranezo.entity.creature.Rootling;
import de.dranezo.entity.creature.ShadeStalker;
import de.dranezo.registry.ModEntities;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Attribut-Erzeugung und Spawn-Regeln fuer alle Kreaturen. */
@Mod.EventBusSubscriber(modid = "dranezo", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntityEvents {

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Every creature needs attributes registered here.
        event.put(ModEntities.ROOT_KING.get(), RootKing.createAttributes().m_22265_());
        event.put(ModEntities.ROOTLING.get(), Rootling.createAttributes().m_22265_());
        event.put(ModEntities.SHADE_STALKER.get(), ShadeStalker.createAttributes().m_22265_());
        event.put(ModEntities.GLIMMER_STAG.get(), GlimmerStag.createAttributes().m_22265_());
        event.put(ModEntities.MOSSLING.get(), Mossling.createAttributes().m_22265_());
        event.put(ModEntities.BOG_SHAMBLER.get(), BogShambler.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any placement predicate already registered for a type instead of
        // combining with it.
        SpawnPlacementRegisterEvent.Operation op = SpawnPlacementRegisterEvent.Operation.REPLACE;
        var ground = SpawnPlacements.Type.ON_GROUND;
        // All five rules use the same surface heightmap that ignores leaves, which is also the one
        // the teleporter uses for its arrival search.
        var height = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;

        // The three hostile types, Rootling, ShadeStalker and BogShambler, share
        // Monster::m_219013_ as their spawn check.
        event.register(ModEntities.ROOTLING.get(), ground, height, Monster::m_219013_, op);
        event.register(ModEntities.SHADE_STALKER.get(), ground, height, Monster::m_219013_, op);
        event.register(ModEntities.BOG_SHAMBLER.get(), ground, height, Monster::m_219013_, op);
        // Mossling uses the Animal check instead of the Monster one.
        event.register(ModEntities.MOSSLING.get(), ground, height, Animal::m_218104_, op);
        // GlimmerStag gets its own predicate, which passes only when the block below pos is in
        // BlockTags.f_184228_. It ignores type, reason and random.
        event.register(ModEntities.GLIMMER_STAG.get(), ground, height,
                (type, level, reason, pos, random) ->
                        level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_184228_), op);
    }

    private ModEntityEvents() {
    }
}
