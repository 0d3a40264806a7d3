// Stand-in for the game: volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT }
