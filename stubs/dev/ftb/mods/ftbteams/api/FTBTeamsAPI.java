// Stand-in for FTB Teams' FTBTeamsAPI: working replacement, only what this mod calls.
package dev.ftb.mods.ftbteams.api;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;
public class FTBTeamsAPI {
    private static final API INSTANCE = new API() {
        private final TeamManager manager = new Manager();
        public TeamManager getManager() { return manager; }
    };
    public static API api() { return INSTANCE; }
    public interface API { TeamManager getManager(); }
    private static class Manager implements TeamManager {
        private final Map<UUID, SimpleTeam> parties = new HashMap<>();
        /**
         * Unlike FTB Teams, which keeps a stored team for each known player, this stub makes a
         * fresh solo team on each call for any player not put into a party by makeParty.
         */
        public Optional<Team> getTeamForPlayer(ServerPlayer player) { UUID id = player.m_20148_(); return Optional.of(parties.getOrDefault(id, new SimpleTeam(false, Set.of(id)))); }
        public void makeParty(List<ServerPlayer> players) {
            SimpleTeam party = new SimpleTeam(true, new LinkedHashSet<>());
            for (ServerPlayer p : players) { SimpleTeam old = parties.put(p.m_20148_(), party); if (old != null) old.members.remove(p.m_20148_()); party.members.add(p.m_20148_()); }
            System.out.println("[ftbteams] party: " + players.stream().map(ServerPlayer::m_6302_).collect(Collectors.joining(", ")));
        }
    }
    private record SimpleTeam(boolean isPartyTeam, Set<UUID> members) implements Team {
        public Collection<ServerPlayer> getOnlineMembers() {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            List<ServerPlayer> online = new ArrayList<>();
            if (server != null) for (UUID id : members) { ServerPlayer p = server.m_6846_().m_11259_(id); if (p != null) online.add(p); }
            return online;
        }
    }
}
