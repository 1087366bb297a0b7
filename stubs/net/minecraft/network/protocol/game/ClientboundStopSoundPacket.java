// Stand-in for Minecraft's ClientboundStopSoundPacket: plain, only what this mod calls.
package net.minecraft.network.protocol.game;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
public class ClientboundStopSoundPacket implements Packet<Object> {
    private final ResourceLocation name; private final SoundSource source;
    public ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) { this.name = name; this.source = source; }
    /**
     * Minecraft's packet defines no such readable string.
     */
    public String toString() { return "stop_sound " + name + " " + (source == null ? "all" : source.name().toLowerCase(java.util.Locale.ROOT)); }
}
