// Stand-in for Brigadier's LiteralArgumentBuilder: working replacement, a literal word node.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.tree.CommandNode;
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;
    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    protected LiteralArgumentBuilder<S> getThis() { return this; }
    /**
     * Returns a plain CommandNode where Brigadier returns a LiteralCommandNode.
     */
    public CommandNode<S> build() { return build(literal, null, null); }
}
