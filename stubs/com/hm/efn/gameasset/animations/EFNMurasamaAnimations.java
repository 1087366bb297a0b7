// Stand-in for EFN's EFNMurasamaAnimations: working replacement, the named animations this mod uses.
package com.hm.efn.gameasset.animations;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class EFNMurasamaAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> HF_MURASAMA_DASH_X = AnimationManager.register("efn:hf_murasama_dash_x", true);
}
