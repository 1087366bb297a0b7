// Stand-in for Epic Fight's Animations: working replacement, the named animations this mod uses.
package yesman.epicfight.gameasset;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
/**
 * Holds only eight animations, unlike Epic Fight's Animations, which defines many more.
 */
public class Animations {
    public static final AnimationAccessor<? extends StaticAnimation> BIPED_IDLE = AnimationManager.register("epicfight:biped_idle", false);
    public static final AnimationAccessor<? extends StaticAnimation> BIPED_DEATH = AnimationManager.register("epicfight:biped_death", false);
    public static final AnimationAccessor<? extends StaticAnimation> BIPED_HIT_LONG = AnimationManager.register("epicfight:biped_hit_long", false);
    public static final AnimationAccessor<? extends StaticAnimation> BIPED_HIT_SHORT = AnimationManager.register("epicfight:biped_hit_short", false);
    public static final AnimationAccessor<? extends StaticAnimation> BIPED_KNOCKDOWN = AnimationManager.register("epicfight:biped_knockdown", false);
    public static final AnimationAccessor<? extends StaticAnimation> GREATSWORD_GUARD_BREAK = AnimationManager.register("epicfight:greatsword_guard_break", false);
    public static final AnimationAccessor<? extends StaticAnimation> BIPED_LANDING = AnimationManager.register("epicfight:biped_landing", false);
    public static final AnimationAccessor<? extends StaticAnimation> ENDERMAN_RAGE_IDLE = AnimationManager.register("epicfight:enderman_rage_idle", false);
}
