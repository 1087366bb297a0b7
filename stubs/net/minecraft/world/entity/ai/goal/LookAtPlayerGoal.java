// Stand-in for Minecraft's LookAtPlayerGoal: plain, only what this mod calls.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> target, float distance) { this(mob, target, distance, 0.02F); }
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> target, float distance, float chance) {}
}
