// Stand-in for WoM's AnimsEnderblaster: working replacement, the named animations this mod uses.
package reascer.wom.gameasset.animations.weapons;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class AnimsEnderblaster {
    public static final AnimationAccessor<? extends StaticAnimation> ENDERBLASTER_TWOHAND_TISHNAW = AnimationManager.register("wom:enderblaster_twohand_tishnaw", true);
    public static final AnimationAccessor<? extends StaticAnimation> ENDERBLASTER_TWOHAND_AIRSHOOT = AnimationManager.register("wom:enderblaster_twohand_airshoot", true);
}
