// Stand-in for Minecraft's PlayerAdvancements: plain, one player's progress, kept by the player list across respawn and logout; a finished advancement is told to the player.
package net.minecraft.server;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
public class PlayerAdvancements {
    private ServerPlayer player; private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    public PlayerAdvancements(ServerPlayer player) { this.player = player; }
    public PlayerAdvancements setPlayer(ServerPlayer p) { player = p; return this; }
    public AdvancementProgress m_135996_(Advancement a) { return progress.computeIfAbsent(a, AdvancementProgress::new); }
    public boolean m_135988_(Advancement a, String criterion) {
        AdvancementProgress p = m_135996_(a); boolean wasDone = p.m_8193_();
        if (!p.grant(criterion)) return false;
        if (!wasDone && p.m_8193_()) player.receive("advancement", a.id().toString());
        return true;
    }
}
