// Stand-in for Brigadier's IntegerArgumentType: working replacement, parses a bounded integer word.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;
    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
    public Integer parse(String word) throws CommandSyntaxException {
        int v;
        try { v = Integer.parseInt(word); } catch (NumberFormatException e) { throw new CommandSyntaxException("not a number: " + word); }
        // Bounds are inclusive as in Brigadier, but these messages differ from Brigadier's
        // built-in integer exceptions.
        if (v < min) throw new CommandSyntaxException(v + " is below " + min);
        if (v > max) throw new CommandSyntaxException(v + " is above " + max);
        return v;
    }
}
