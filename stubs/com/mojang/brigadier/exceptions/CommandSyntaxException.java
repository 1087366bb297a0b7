// Stand-in for Brigadier's CommandSyntaxException: plain, only what this mod calls.
package com.mojang.brigadier.exceptions;
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
