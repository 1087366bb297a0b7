// Stand-in for FTB Teams' TeamManager: working replacement, only what this mod calls.
package dev.ftb.mods.ftbteams.api;
import java.util.List;
import java.util.Optional;
import net.minecraft.server.level.ServerPlayer;
public interface TeamManager {
    Optional<Team> getTeamForPlayer(ServerPlayer player);
    void makeParty(List<ServerPlayer> players);
}
