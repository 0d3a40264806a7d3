// Stand-in for the game: the vanilla sounds the mod plays, registered under their real ids.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11668_ = reg("block.anvil.land");
    public static final SoundEvent f_11678_ = reg("item.armor.equip_leather");
    public static final SoundEvent f_11815_ = reg("entity.drowned.ambient");
    public static final SoundEvent f_11817_ = reg("entity.drowned.death");
    public static final SoundEvent f_11819_ = reg("entity.drowned.hurt");
    public static final SoundEvent f_11852_ = reg("entity.enderman.teleport");
    public static final SoundEvent f_11862_ = reg("entity.evoker.cast_spell");
    public static final SoundEvent f_11868_ = reg("entity.evoker.prepare_summon");
    public static final SoundEvent f_11913_ = reg("entity.generic.explode");
    public static final SoundEvent f_11948_ = reg("entity.fox.hurt");
    public static final SoundEvent f_12229_ = reg("entity.phantom.death");
    public static final SoundEvent f_12231_ = reg("entity.phantom.hurt");
    public static final SoundEvent f_12287_ = reg("block.portal.travel");
    public static final SoundEvent f_12290_ = reg("entity.puffer_fish.blow_out");
    public static final SoundEvent f_12356_ = reg("entity.ravager.ambient");
    public static final SoundEvent f_12361_ = reg("entity.ravager.step");
    public static final SoundEvent f_12363_ = reg("entity.ravager.roar");
    public static final SoundEvent f_12404_ = reg("particle.soul_escape");
    public static final SoundEvent f_12419_ = reg("entity.silverfish.ambient");
    public static final SoundEvent f_12513_ = reg("item.totem.use");
    public static final SoundEvent f_12630_ = reg("block.wood.break");
    public static final SoundEvent f_12634_ = reg("block.wood.hit");
    public static final SoundEvent f_144058_ = reg("block.azalea_leaves.step");
    public static final SoundEvent f_144073_ = reg("block.azalea_leaves.break");
    public static final SoundEvent f_144164_ = reg("entity.goat.death");
    public static final SoundEvent f_144166_ = reg("entity.goat.hurt");
    public static final SoundEvent f_144187_ = reg("block.moss.break");
    public static final SoundEvent f_144206_ = reg("block.rooted_dirt.break");
    public static final SoundEvent f_144210_ = reg("block.rooted_dirt.step");
    public static final SoundEvent f_144243_ = reg("block.amethyst_block.chime");
    public static final SoundEvent f_184215_ = reg("item.bundle.insert");
    public static final SoundEvent f_215712_ = reg("block.mud.step");
    public static final SoundEvent f_215763_ = reg("entity.warden.hurt");
    public static final SoundEvent f_215769_ = reg("entity.warden.roar");
    public static final SoundEvent f_215779_ = reg("entity.warden.death");
    public static final SoundEvent f_215781_ = reg("entity.warden.emerge");
    public static final SoundEvent f_276532_ = reg("block.amethyst_block.resonate");

    private static SoundEvent reg(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        // The SoundEvent built here keeps no id, unlike the game's, which carries its
        // ResourceLocation; the id exists only as the registry key.
        return BuiltInRegistries.SOUND_EVENT.register(rl, new SoundEvent());
    }
}
