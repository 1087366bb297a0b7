// Stand-in for Minecraft's ServerGamePacketListenerImpl: plain, a sent packet is told to the player.
package net.minecraft.server.network;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
    public void m_9829_(Packet<?> packet) { player.receive("packet", packet.toString()); }
}
