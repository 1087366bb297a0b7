// Stand-in for EpicFightX's ExtraAnimations: working replacement, the named animations this mod uses.
package com.asanginxst.epicfightx.gameassets.animations;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class ExtraAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> UCHIGATANA_AUTO4 = AnimationManager.register("epicfightx:uchigatana_auto4", true);
}
