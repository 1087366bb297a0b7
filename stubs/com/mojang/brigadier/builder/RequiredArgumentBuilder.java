// Stand-in for Brigadier's RequiredArgumentBuilder: working replacement, a typed argument node.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.tree.CommandNode;
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name; private final ArgumentType<T> type; private SuggestionProvider<S> suggestions;
    protected RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) { this.suggestions = provider; return this; }
    protected RequiredArgumentBuilder<S, T> getThis() { return this; }
    /**
     * Returns a plain CommandNode where Brigadier returns an ArgumentCommandNode.
     */
    public CommandNode<S> build() { return build(name, type, suggestions); }
}
