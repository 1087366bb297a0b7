// Stand-in for Minecraft's ServerBossEvent: plain, tells its players when the bar shows or hides.
package net.minecraft.server.level;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }
    /**
     * Shows the bar to an added player with no check of the bar's visibility, which Minecraft
     * makes.
     */
    public void m_6543_(ServerPlayer p) { if (players.add(p)) p.receive("bossbar", "show " + name.getString()); }
    public void m_6539_(ServerPlayer p) { if (players.remove(p)) p.receive("bossbar", "hide " + name.getString()); }
    public void m_7706_() { new ArrayList<>(players).forEach(this::m_6539_); }
}
