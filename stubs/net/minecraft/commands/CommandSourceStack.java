// Stand-in for Minecraft's CommandSourceStack: plain, only what this mod calls.
package net.minecraft.commands;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
public class CommandSourceStack {
    private final MinecraftServer server; private final ServerPlayer player; private final int permission; private final boolean silent;
    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permission, boolean silent) { this.server = server; this.player = player; this.permission = permission; this.silent = silent; }
    public MinecraftServer getServer() { return server; }
    public ServerPlayer getPlayer() { return player; }
    public ServerPlayer m_81375_() throws CommandSyntaxException { if (player == null) throw new CommandSyntaxException("only a player can run this"); return player; }
    public Entity m_81373_() { return player; }
    public boolean m_6761_(int level) { return permission >= level; }
    public void m_81352_(Component message) { send("error", message.getString()); }
    /**
     * The broadcast flag is ignored in this stub, unlike Minecraft, where it also sends the
     * message to operators who are online.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { if (!silent) send("feedback", message.get().getString()); }
    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(server, player, level, silent); }
    public CommandSourceStack m_81324_() { return new CommandSourceStack(server, player, permission, true); }
    private void send(String kind, String text) {
        if (player != null) player.receive(kind, text);
        else System.out.println(kind.equals("error") ? "[server] error: " + text : "[server] " + text);
    }
}
