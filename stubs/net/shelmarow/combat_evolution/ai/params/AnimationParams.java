// Stand-in for Combat Evolution's AnimationParams: plain, only what this mod calls.
package net.shelmarow.combat_evolution.ai.params;
import yesman.epicfight.world.damagesource.StunType;
public class AnimationParams {
    public float transitionTime, damageMultiplier = 1.0F;
    public StunType stunType;
    public AnimationParams transitionTime(float v) { transitionTime = v; return this; }
    public AnimationParams stunType(StunType v) { stunType = v; return this; }
    public AnimationParams damageMultiplier(float v) { damageMultiplier = v; return this; }
}
