// Stand-in for WoM's AnimsLycanth: working replacement, the named animations this mod uses.
package reascer.wom.gameasset.animations.entitys;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class AnimsLycanth {
    public static final AnimationAccessor<? extends StaticAnimation> UNHOLY_LYCANTH_GUARD_BREAKER = AnimationManager.register("wom:unholy_lycanth_guard_breaker", true);
}
