// Stand-in for Minecraft's Scoreboard: plain, teams by name and the team of each entry.
package net.minecraft.world.scores;
import java.util.HashMap;
import java.util.Map;
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>(), entries = new HashMap<>();
    public PlayerTeam m_83489_(String name) { return teams.get(name); }
    public PlayerTeam m_83492_(String name) { return teams.computeIfAbsent(name, PlayerTeam::new); }
    public PlayerTeam m_83500_(String entry) { return entries.get(entry); }
    public boolean m_6546_(String entry, PlayerTeam team) { return entries.put(entry, team) != team; }
    public boolean m_83495_(String entry) { return entries.remove(entry) != null; }
}
