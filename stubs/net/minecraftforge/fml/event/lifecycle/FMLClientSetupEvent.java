// Stand-in for the game: client setup, fired on the mod bus after the client registration events.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
