// Stand-in for Minecraft's MinecraftServer: plain, its levels and players; tick, login, logout and respawn post Forge's events; a player who logs in again gets their saved data back.
package net.minecraft.server;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
public class MinecraftServer {
    private final Path worldDir; private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(); private final ServerAdvancementManager advancements = new ServerAdvancementManager(); private Commands commands;
    /**
     * Players who log out are kept in memory by name rather than written to player data files as
     * in Minecraft, so their data returns only while this server object lives.
     */
    private final Map<String, ServerPlayer> saved = new HashMap<>();
    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; ServerLifecycleHooks.setCurrentServer(this); }
    public ServerLevel addLevel(ResourceKey<Level> key) { ServerLevel l = new ServerLevel(this, key); levels.put(key, l); return l; }
    public Collection<ServerLevel> levels() { return levels.values(); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Path m_129843_(LevelResource r) { return worldDir.resolve(r.id()).normalize(); }
    public PlayerList m_6846_() { return playerList; }
    public Commands m_129892_() { if (commands == null) commands = new Commands(); return commands; }
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, null, 4, false); }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : new ArrayList<>(levels.values())) for (Entity e : new ArrayList<>(level.entities())) if (!e.isRemoved() && e.m_9236_() == level) e.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
    private ServerLevel overworld() { ServerLevel l = m_129880_(Level.OVERWORLD); return l != null ? l : addLevel(Level.OVERWORLD); }
    private ServerPlayer join(ServerPlayer p, int index) {
        if (index < 0) playerList.m_11314_().add(p); else playerList.m_11314_().set(index, p);
        p.m_9236_().m_7967_(p); return p;
    }
    /**
     * This stub posts no PlayerLoggedInEvent and places a new player at 0.5, 64, 0.5; Forge's
     * server posts that event, and Minecraft uses the world spawn.
     */
    public ServerPlayer login(String name) {
        System.out.println("[server] " + name + " joined the game");
        ServerPlayer old = saved.remove(name), p = old == null ? new ServerPlayer(this, overworld(), name) : new ServerPlayer(this, old.m_284548_(), name, old.m_20148_());
        if (old == null) p.m_6034_(0.5, 64, 0.5); else p.restore(old);
        return join(p, -1);
    }
    public void logout(ServerPlayer p) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        playerList.m_11314_().remove(p); p.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER); saved.put(p.m_6302_(), p);
        System.out.println("[server] " + p.m_6302_() + " left the game");
    }
    public ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer p = new ServerPlayer(this, overworld(), dead.m_6302_(), dead.m_20148_());
        p.setPermissionLevel(dead.permissionLevel()); p.m_143403_(dead.gameMode());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, dead, true));
        dead.m_142687_(Entity.RemovalReason.DISCARDED);
        // The player always lands at 0.5, 64, 0.5 in the overworld; Minecraft uses the player's
        // respawn point or the world spawn.
        int i = playerList.m_11314_().indexOf(dead); p.m_6034_(0.5, 64, 0.5); join(p, i);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p));
        return p;
    }
}
