// Stand-in for Brigadier's CommandDispatcher: working replacement, runs and completes space-separated command lines.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, null);
    public CommandNode<S> getRoot() { return root; }
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) { return root.addChild(command.build()); }
    public int execute(String line, S source) throws CommandSyntaxException {
        // Lines are split on runs of spaces, so the quoted and greedy arguments that Brigadier
        // reads through its StringReader are not supported.
        Map<String, Object> args = new LinkedHashMap<>(); String[] words = line.trim().split(" +");
        CommandNode<S> node = walk(words, words.length, source, args, line);
        if (node.command == null) throw new CommandSyntaxException("no such command: " + line);
        return node.command.run(new CommandContext<>(source, args));
    }
    public List<String> suggest(String line, S source) {
        // suggest is not a Brigadier method; Brigadier offers getCompletionSuggestions, which
        // returns a future of Suggestions.
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ", -1); String last = words[words.length - 1];
        Map<String, Object> args = new LinkedHashMap<>(); List<String> out = new ArrayList<>(); CommandNode<S> node;
        try { node = walk(words, words.length - 1, source, args, line); } catch (CommandSyntaxException e) { return out; }
        for (CommandNode<S> c : node.children) if (c.canUse(source)) try {
            if (c.isLiteral()) { if (c.name.startsWith(last)) out.add(c.name); }
            else if (c.suggestions != null) out.addAll(c.suggestions.getSuggestions(new CommandContext<>(source, args), new SuggestionsBuilder(last)).join().getList());
        } catch (CommandSyntaxException e) { }
        return out;
    }
    private CommandNode<S> walk(String[] words, int count, S source, Map<String, Object> args, String line) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (int i = 0; i < count; i++) node = step(node, words[i], source, args, line);
        return node;
    }
    private CommandNode<S> step(CommandNode<S> node, String word, S source, Map<String, Object> args, String line) throws CommandSyntaxException {
        for (CommandNode<S> c : node.children) if (c.isLiteral() && c.name.equals(word)) {
            if (c.canUse(source)) return c;
            throw new CommandSyntaxException("no such command: " + line);
        }
        CommandSyntaxException error = null;
        for (CommandNode<S> c : node.children) if (!c.isLiteral() && c.canUse(source)) {
            try { args.put(c.name, c.type.parse(word)); return c; } catch (CommandSyntaxException e) { if (error == null) error = e; }
        }
        if (error != null) throw error;
        throw new CommandSyntaxException((node == root ? "no such command: " : "bad argument in: ") + line);
    }
}
