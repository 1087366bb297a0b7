// Stand-in for Brigadier's StringArgumentType: working replacement, a single word.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.context.CommandContext;
public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
    /**
     * Any word passes; Brigadier's word() rejects non-unquoted characters.
     */
    public String parse(String word) { return word; }
}
