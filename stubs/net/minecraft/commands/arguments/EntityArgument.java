// Stand-in for Minecraft's EntityArgument: working replacement, finds the named online player.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }
    public EntitySelector parse(String word) { return new EntitySelector(word); }
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String wanted = context.getArgument(name, EntitySelector.class).getName();
        for (ServerPlayer p : context.getSource().getServer().m_6846_().m_11314_()) if (p.m_6302_().equalsIgnoreCase(wanted)) return p;
        throw new CommandSyntaxException("no player online named " + wanted);
    }
}
