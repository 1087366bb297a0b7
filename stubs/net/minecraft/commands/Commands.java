// Stand-in for Minecraft's Commands: working replacement, holds the dispatcher and runs command lines.
package net.minecraft.commands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
public class Commands {
    /**
     * This dispatcher starts empty, unlike Minecraft's Commands, which registers the vanilla
     * commands when it is constructed.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public int m_230957_(CommandSourceStack source, String line) {
        try { return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source); }
        catch (CommandSyntaxException e) { source.m_81352_(Component.m_237113_(e.getMessage())); }
        catch (RuntimeException e) { e.printStackTrace(); source.m_81352_(Component.m_237113_("command failed: " + e)); }
        return 0;
    }
}
