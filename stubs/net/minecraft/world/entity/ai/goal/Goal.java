// Stand-in for Minecraft's Goal: plain, the base every goal runs through.
package net.minecraft.world.entity.ai.goal;
public abstract class Goal {
    public boolean canUse() { return false; }
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void tick() {}
    public void stop() {}
}
