// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: plain, only what this mod calls.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.PathfinderMob;
public class WaterAvoidingRandomStrollGoal extends Goal { public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {} }
