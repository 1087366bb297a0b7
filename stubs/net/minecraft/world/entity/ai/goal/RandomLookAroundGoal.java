// Stand-in for Minecraft's RandomLookAroundGoal: plain, only what this mod calls.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.Mob;
public class RandomLookAroundGoal extends Goal { public RandomLookAroundGoal(Mob mob) {} }
