// Stand-in for Minecraft's GoalSelector: working replacement, runs its goals by priority each mob tick.
package net.minecraft.world.entity.ai.goal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
/**
 * Unlike Minecraft, goals take no control flags, so none blocks or interrupts another.
 */
public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return goals; }
    public void tick() {
        List<WrappedGoal> list = new ArrayList<>(goals); list.sort(Comparator.comparingInt(WrappedGoal::priority));
        for (WrappedGoal w : list) {
            if (w.m_7620_() && !w.m_26015_().canContinueToUse()) w.stop();
            else if (!w.m_7620_() && w.m_26015_().canUse()) w.start();
            if (w.m_7620_()) w.m_26015_().tick();
        }
    }
}
