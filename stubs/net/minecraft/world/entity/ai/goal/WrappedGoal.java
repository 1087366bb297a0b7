// Stand-in for Minecraft's WrappedGoal: plain, a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;
public class WrappedGoal {
    private final int priority; private final Goal goal; private boolean running;
    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    public boolean m_7620_() { return running; }
    public Goal m_26015_() { return goal; }
    public int priority() { return priority; }
    public void start() { running = true; goal.start(); }
    public void stop() { running = false; goal.stop(); }
}
