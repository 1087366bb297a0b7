// Stand-in for Minecraft's AdvancementProgress: plain, the criteria done so far.
package net.minecraft.advancements;
import java.util.LinkedHashSet;
import java.util.Set;
public class AdvancementProgress {
    private final Advancement advancement; private final Set<String> done = new LinkedHashSet<>();
    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }
    public boolean grant(String criterion) { return advancement.criteria().contains(criterion) && done.add(criterion); }
    /**
     * Needs every criterion, ignoring Minecraft's either-or requirement groups.
     */
    public boolean m_8193_() { return !advancement.criteria().isEmpty() && done.containsAll(advancement.criteria()); }
}
