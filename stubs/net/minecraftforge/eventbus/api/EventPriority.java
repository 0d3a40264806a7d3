// Stand-in for the game: handler order, HIGHEST runs first.
package net.minecraftforge.eventbus.api;

public enum EventPriority { NORMAL, LOWEST }
