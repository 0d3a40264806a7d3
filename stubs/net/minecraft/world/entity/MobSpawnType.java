// Stand-in for the game: why a mob is being spawned (passed to spawn rules).
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL }
