// Stand-in for EFN's EFNDualSwordAnimations: working replacement, the named animations this mod uses.
package com.hm.efn.gameasset.animations;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class EFNDualSwordAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> NF_DUAL_RUN = AnimationManager.register("efn:nf_dual_run", false);
    public static final AnimationAccessor<? extends StaticAnimation> NF_DUAL_AUTO2 = AnimationManager.register("efn:nf_dual_auto2", true);
}
