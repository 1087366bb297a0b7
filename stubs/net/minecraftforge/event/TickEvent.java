// Stand-in for Forge's TickEvent: plain, only what this mod calls.
package net.minecraftforge.event;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
public class TickEvent extends Event {
    public enum Phase { START, END }
    public final Phase phase;
    public TickEvent(Phase phase) { this.phase = phase; }
    public static class ServerTickEvent extends TickEvent { public ServerTickEvent(Phase phase) { super(phase); } }
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, Player player) { super(phase); this.player = player; }
    }
}
