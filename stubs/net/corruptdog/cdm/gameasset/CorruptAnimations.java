// Stand-in for CDM's CorruptAnimations: working replacement, the named animations this mod uses.
package net.corruptdog.cdm.gameasset;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class CorruptAnimations {
    public static final AnimationAccessor<? extends StaticAnimation> DUAL_GREATSWORD_WALK = AnimationManager.register("cdm:dual_greatsword_walk", false);
    public static final AnimationAccessor<? extends StaticAnimation> DUAL_DAGGER_EXECUTE = AnimationManager.register("cdm:dual_dagger_execute", true);
    public static final AnimationAccessor<? extends StaticAnimation> DUAL_SLASH_SKILL = AnimationManager.register("cdm:dual_slash_skill", true);
    public static final AnimationAccessor<? extends StaticAnimation> DUAL_TACHI_AUTO1 = AnimationManager.register("cdm:dual_tachi_auto1", true);
    public static final AnimationAccessor<? extends StaticAnimation> DUAL_TACHI_AUTO2 = AnimationManager.register("cdm:dual_tachi_auto2", true);
    public static final AnimationAccessor<? extends StaticAnimation> DUAL_TACHI_AUTO3 = AnimationManager.register("cdm:dual_tachi_auto3", true);
    public static final AnimationAccessor<? extends StaticAnimation> DUAL_TACHI_AUTO4 = AnimationManager.register("cdm:dual_tachi_auto4", true);
    public static final AnimationAccessor<? extends StaticAnimation> DAGGER_DUAL_AUTO1 = AnimationManager.register("cdm:dagger_dual_auto1", true);
    public static final AnimationAccessor<? extends StaticAnimation> DAGGER_DUAL_AUTO2 = AnimationManager.register("cdm:dagger_dual_auto2", true);
    public static final AnimationAccessor<? extends StaticAnimation> DAGGER_DUAL_AUTO3 = AnimationManager.register("cdm:dagger_dual_auto3", true);
    public static final AnimationAccessor<? extends StaticAnimation> DAGGER_DUAL_AUTO4 = AnimationManager.register("cdm:dagger_dual_auto4", true);
    public static final AnimationAccessor<? extends StaticAnimation> YAMATO_AUTO1 = AnimationManager.register("cdm:yamato_auto1", true);
    public static final AnimationAccessor<? extends StaticAnimation> YAMATO_AUTO3 = AnimationManager.register("cdm:yamato_auto3", true);
}
