// Stand-in for Combat Evolution's CEAnimationAttackGoal: working replacement, picks and plays behaviours, combos and cooldowns.
package net.shelmarow.combat_evolution.ai.goal;
import java.util.List;
import java.util.Random;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
public class CEAnimationAttackGoal extends Goal {
    public static Random random = new Random();
    private final MobPatch<?> patch;
    private final CECombatBehaviors<MobPatch<?>> behaviors;
    private final int[] cooldowns;
    private List<CECombatBehaviors.Behavior<MobPatch<?>>> combo = List.of();
    public CEAnimationAttackGoal(MobPatch<?> patch, CECombatBehaviors<MobPatch<?>> behaviors) { this.patch = patch; this.behaviors = behaviors; cooldowns = new int[behaviors.roots.size()]; }
    public boolean canUse() { LivingEntity t = patch.getTarget(); return t != null && t.m_6084_(); }
    public void tick() {
        for (int i = 0; i < cooldowns.length; i++) if (cooldowns[i] > 0) cooldowns[i]--;
        if (patch.getEntityState().attacking()) return;
        for (CECombatBehaviors.Behavior<MobPatch<?>> b : combo) if (b.test(patch, random)) { play(b); return; }
        combo = List.of();
        for (int i = 0; i < cooldowns.length; i++) {
            if (cooldowns[i] > 0) continue;
            CECombatBehaviors.BehaviorRoot<MobPatch<?>> root = behaviors.roots.get(i);
            for (CECombatBehaviors.Behavior<MobPatch<?>> b : root.behaviors) if (b.test(patch, random)) { cooldowns[i] = root.cooldown; play(b); return; }
        }
    }
    private void play(CECombatBehaviors.Behavior<MobPatch<?>> b) {
        if (b.animation != null) patch.playAnimationSynchronized(b.animation, b.transitionTime);
        if (b.exBehavior != null) b.exBehavior.accept(patch);
        combo = b.next;
    }
}
