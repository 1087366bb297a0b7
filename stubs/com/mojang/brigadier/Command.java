// Stand-in for Brigadier's Command: plain, only what this mod calls.
package com.mojang.brigadier;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
@FunctionalInterface
public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }
