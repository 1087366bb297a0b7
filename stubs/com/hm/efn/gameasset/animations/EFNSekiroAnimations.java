// Stand-in for EFN's EFNSekiroAnimations: working replacement, the named animations this mod uses.
package com.hm.efn.gameasset.animations;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class EFNSekiroAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> SAKURA_DANCE = AnimationManager.register("efn:sakura_dance", true);
    public static final AnimationAccessor<? extends StaticAnimation> DRAGON_FLASH = AnimationManager.register("efn:dragon_flash", true);
    public static final AnimationAccessor<? extends StaticAnimation> SHADOW_RUSH = AnimationManager.register("efn:shadow_rush", true);
}
