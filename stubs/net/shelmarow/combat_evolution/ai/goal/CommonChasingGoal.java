// Stand-in for Combat Evolution's CommonChasingGoal: plain, only what this mod calls.
package net.shelmarow.combat_evolution.ai.goal;
import net.minecraft.world.entity.ai.goal.Goal;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
public class CommonChasingGoal extends Goal {
    public CommonChasingGoal(MobPatch<?> patch, double attackRadius, double chasingSpeed) {}
}
