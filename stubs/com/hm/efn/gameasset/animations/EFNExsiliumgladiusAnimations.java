// Stand-in for EFN's EFNExsiliumgladiusAnimations: working replacement, the named animations this mod uses.
package com.hm.efn.gameasset.animations;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class EFNExsiliumgladiusAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> EXSILIUMGLADIUS_DD = AnimationManager.register("efn:exsiliumgladius_dd", true);
}
