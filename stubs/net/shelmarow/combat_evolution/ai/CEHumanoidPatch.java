// Stand-in for Combat Evolution's CEHumanoidPatch: working replacement, sets up motions and AI when the mob joins.
package net.shelmarow.combat_evolution.ai;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
public class CEHumanoidPatch<T extends Mob> extends MobPatch<T> {
    public final Factions faction;
    public double attackRadius = 2.0, chasingSpeed = 1.0;
    public final Map<CapabilityItem.WeaponCategories, Map<CapabilityItem.Styles, CECombatBehaviors.Builder<MobPatch<?>>>> weaponAttackMotions = new HashMap<>();
    public CEHumanoidPatch(Factions faction) { this.faction = faction; }
    public void initLivingMotions(Animator animator) {}
    public void setAIAsInfantry() {}
    protected void setWeaponMotions() {}
    public void onJoin(Entity entity) { super.onJoin(entity); initLivingMotions(animator); setWeaponMotions(); setAIAsInfantry(); animator.playIdle(); }
}
