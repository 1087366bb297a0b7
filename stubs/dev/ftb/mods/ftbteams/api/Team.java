// Stand-in for FTB Teams' Team: working replacement, only what this mod calls.
package dev.ftb.mods.ftbteams.api;
import java.util.Collection;
import net.minecraft.server.level.ServerPlayer;
public interface Team {
    boolean isPartyTeam();
    Collection<ServerPlayer> getOnlineMembers();
}
