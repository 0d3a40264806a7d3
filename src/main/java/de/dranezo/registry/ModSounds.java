/*
 * Creates a deferred sound-event register for "dranezo"; no sounds are added to it here.
 */
package de.dranezo.registry;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "dranezo");

    private ModSounds() {
    }
}
