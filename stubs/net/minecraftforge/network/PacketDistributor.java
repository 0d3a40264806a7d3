// Stand-in for the game: who a server message goes to (ALL: every connected client, here the one in this JVM).
package net.minecraftforge.network;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() { return new PacketTarget(this); }

    public record PacketTarget(PacketDistributor<?> distributor) {}
}
