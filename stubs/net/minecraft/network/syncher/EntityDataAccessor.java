// Stand-in for the game: key of one synched entity data entry (id numbered per class hierarchy).
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
