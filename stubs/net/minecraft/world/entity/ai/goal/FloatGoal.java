// Stand-in for Minecraft's FloatGoal: plain, only what this mod calls.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.Mob;
public class FloatGoal extends Goal { public FloatGoal(Mob mob) {} }
