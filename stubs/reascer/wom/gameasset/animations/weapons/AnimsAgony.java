// Stand-in for WoM's AnimsAgony: working replacement, the named animations this mod uses.
package reascer.wom.gameasset.animations.weapons;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class AnimsAgony {
    public static final AnimationAccessor<? extends StaticAnimation> AGONY_AUTO_4 = AnimationManager.register("wom:agony_auto_4", true);
}
