// Stand-in for Minecraft's Packet: plain, a marker for packets sent to a player.
package net.minecraft.network.protocol;
public interface Packet<T> { }
