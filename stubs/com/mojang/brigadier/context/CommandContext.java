// Stand-in for Brigadier's CommandContext: plain, only what this mod calls.
package com.mojang.brigadier.context;
import java.util.Map;
public class CommandContext<S> {
    private final S source; private final Map<String, Object> arguments;
    public CommandContext(S source, Map<String, Object> arguments) { this.source = source; this.arguments = arguments; }
    public S getSource() { return source; }
    public <V> V getArgument(String name, Class<V> type) {
        Object v = arguments.get(name);
        if (v == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A wrong type throws ClassCastException here, where Brigadier throws
        // IllegalArgumentException.
        return type.cast(v);
    }
}
