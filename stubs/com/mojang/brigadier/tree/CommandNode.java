// Stand-in for Brigadier's CommandNode: working replacement, one node (literal or argument) of the command tree.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
public class CommandNode<S> {
    public final String name; public final ArgumentType<?> type; public final List<CommandNode<S>> children = new ArrayList<>();
    public final Predicate<S> requirement; public Command<S> command; public final SuggestionProvider<S> suggestions;
    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command, SuggestionProvider<S> suggestions) {
        this.name = name; this.type = type; this.requirement = requirement; this.command = command; this.suggestions = suggestions;
    }
    public boolean isLiteral() { return type == null; }
    public boolean canUse(S source) { return requirement.test(source); }
    public CommandNode<S> addChild(CommandNode<S> node) {
        // Brigadier merges any existing child of the same name, but here a literal and an argument
        // of one name stay separate children.
        for (CommandNode<S> c : children) if (c.name.equals(node.name) && c.isLiteral() == node.isLiteral()) {
            if (node.command != null) c.command = node.command;
            node.children.forEach(c::addChild);
            return c;
        }
        children.add(node);
        return node;
    }
}
