// Stand-in for Brigadier's ArgumentType: plain, only what this mod calls.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public interface ArgumentType<T> { T parse(String word) throws CommandSyntaxException; }
