// Stand-in for EFN's EFNTachiAnimations: working replacement, the named animations this mod uses.
package com.hm.efn.gameasset.animations;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class EFNTachiAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> NF_TACHI_BLOODLUST = AnimationManager.register("efn:nf_tachi_bloodlust", true);
}
