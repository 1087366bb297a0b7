// Stand-in for Minecraft's PlayerList: plain, the online players and each player's advancements.
package net.minecraft.server.players;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>(); private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
    public List<ServerPlayer> m_11314_() { return players; }
    public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; }
    /**
     * Kept in memory by UUID only; Minecraft also loads and saves each player's file.
     */
    public PlayerAdvancements advancements(ServerPlayer p) { return advancements.computeIfAbsent(p.m_20148_(), id -> new PlayerAdvancements(p)).setPlayer(p); }
    public ServerPlayer byName(String name) { for (ServerPlayer p : players) if (p.m_6302_().equals(name)) return p; return null; }
}
