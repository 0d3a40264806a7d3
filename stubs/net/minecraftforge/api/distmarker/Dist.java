// Stand-in for the game: physical side; the stand-in JVM is a client.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
