// Stand-in for Brigadier's SuggestionsBuilder: plain, only what this mod calls.
package com.mojang.brigadier.suggestion;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
public class SuggestionsBuilder {
    private final String remaining; private final List<String> result = new ArrayList<>();
    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }
    public String getRemaining() { return remaining; }
    /**
     * Brigadier skips text equal to the remaining input, but this stub adds it.
     */
    public SuggestionsBuilder suggest(String text) { if (!result.contains(text)) result.add(text); return this; }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(result)); }
}
