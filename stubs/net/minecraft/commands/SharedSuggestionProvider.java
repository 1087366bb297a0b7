// Stand-in for Minecraft's SharedSuggestionProvider: plain, only what this mod calls.
package net.minecraft.commands;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82967_(String[] words, SuggestionsBuilder builder) {
        String prefix = builder.getRemaining().toLowerCase(Locale.ROOT);
        // This stub matches prefixes only; Minecraft also matches right after an underscore.
        for (String w : words) if (w.toLowerCase(Locale.ROOT).startsWith(prefix)) builder.suggest(w);
        return builder.buildFuture();
    }
}
