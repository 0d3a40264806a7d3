// Stand-in for the game: a named sound.
package net.minecraft.sounds;

public class SoundEvent {}
