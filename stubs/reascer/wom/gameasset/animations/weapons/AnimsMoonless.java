// Stand-in for WoM's AnimsMoonless: working replacement, the named animations this mod uses.
package reascer.wom.gameasset.animations.weapons;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class AnimsMoonless {
    public static final AnimationAccessor<? extends StaticAnimation> MOONLESS_GUARD = AnimationManager.register("wom:moonless_guard", false);
}
