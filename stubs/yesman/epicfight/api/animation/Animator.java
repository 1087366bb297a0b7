// Stand-in for Epic Fight's Animator: working replacement, living motions and the animation player.
package yesman.epicfight.api.animation;
import java.util.EnumMap;
import java.util.Map;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class Animator {
    private final Map<LivingMotions, AnimationManager.AnimationAccessor<? extends StaticAnimation>> livingAnimations = new EnumMap<>(LivingMotions.class);
    private final AnimationPlayer player = new AnimationPlayer();
    public void addLivingAnimation(LivingMotions motion, AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) { livingAnimations.put(motion, animation); }
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getLivingAnimation(LivingMotions motion) { return livingAnimations.get(motion); }
    public AnimationPlayer getPlayer() { return player; }
    public void playIdle() { var a = livingAnimations.get(LivingMotions.IDLE); player.play(a == null ? null : a.get()); }
    public void tick() { if (player.tick()) playIdle(); }
}
