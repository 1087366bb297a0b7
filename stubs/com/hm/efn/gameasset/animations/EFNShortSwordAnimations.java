// Stand-in for EFN's EFNShortSwordAnimations: working replacement, the named animations this mod uses.
package com.hm.efn.gameasset.animations;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class EFNShortSwordAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> NF_SHORTSWORD_AUTO1 = AnimationManager.register("efn:nf_shortsword_auto1", true);
}
