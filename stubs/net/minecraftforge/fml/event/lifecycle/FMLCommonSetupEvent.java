// Stand-in for the game: common setup, fired on the mod bus after registration and config loading.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
