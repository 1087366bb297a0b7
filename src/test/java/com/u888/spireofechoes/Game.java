/*
 * Builds the mod and server once, in a temporary game directory, the first time the class is used;
 * a failure there surfaces as ExceptionInInitializerError and later uses of Game fail as well.
 * Tests reset shared state through fresh, drive the server through the command and tick helpers,
 * and read back what each player received through last and got.
 */
package com.u888.spireofechoes;

import com.u888.spireofechoes.manager.TowerSessionManager;
import com.u888.spireofechoes.manager.WraithonSessionManager;
import example.Host;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** One loaded mod and one running server for every test of the run. */
public final class Game {
    public static final Path DIR;
    public static final MinecraftServer SERVER;
    /**
     * Never reset, so names stay unique across tests: P1, P2 and so on, even after logouts.
     */
    private static int players;

    static {
        try {
            DIR = Files.createTempDirectory("spire-game");
            Host.load(DIR);
            SERVER = Host.start(DIR);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {}

    /** Ends every run and raid, logs everybody out and clears the levels, then logs a fresh player in. */
    public static ServerPlayer fresh() {
        TowerSessionManager.activeSessions.clear();
        TowerSessionManager.spectators.clear();
        WraithonSessionManager.resetRaid();
        // Both loops iterate over array copies because logout and m_146870_ change the lists being
        // walked.
        for (ServerPlayer p : SERVER.m_6846_().m_11314_().toArray(new ServerPlayer[0])) SERVER.logout(p);
        for (ServerLevel level : SERVER.levels()) for (Entity e : level.entities().toArray(new Entity[0])) e.m_146870_();
        return join();
    }

    public static ServerPlayer join() { return SERVER.login("P" + (++players)); }

    public static ServerLevel level(String id) { return Host.level(SERVER, id); }

    public static void tick(int n) { for (int i = 0; i < n; i++) SERVER.tick(); }

    public static int command(ServerPlayer p, int permission, String line) {
        // The permission is set on the player and on the command source alike.
        p.setPermissionLevel(permission);
        return SERVER.m_129892_().m_230957_(new CommandSourceStack(SERVER, p, permission, false), line);
    }

    public static <T extends Entity> T spawn(T e, ServerLevel level, double x, double y, double z) {
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    /**
     * An empty string stands for no messages, so assertions show a clear mismatch.
     */
    public static String last(ServerPlayer p) { return p.received.isEmpty() ? "" : p.received.get(p.received.size() - 1); }

    public static boolean got(ServerPlayer p, String text) { return p.received.stream().anyMatch(s -> s.contains(text)); }
}
