// Stand-in for Minecraft's PlayerList: plain, the online players.
package net.minecraft.server.players;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    public List<ServerPlayer> m_11314_() { return players; }
    public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; }
    public ServerPlayer byName(String name) { for (ServerPlayer p : players) if (p.m_6302_().equals(name)) return p; return null; }
}
