// Stand-in for Epic Fight's MobPatch: working replacement, plays animations and hit reactions and tracks the attacking state.
package yesman.epicfight.world.capabilities.entitypatch;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.damagesource.StunType;
public class MobPatch<T extends Mob> extends LivingEntityPatch<T> {
    protected final Animator animator = new Animator();
    public LivingEntity getTarget() { return original.m_5448_(); }
    public Animator getAnimator() { return animator; }
    /**
     * Ignores transitionTime and only prints, unlike Epic Fight, which sends the animation to
     * clients.
     */
    public void playAnimationSynchronized(AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor, float transitionTime) {
        StaticAnimation a = accessor.get();
        animator.getPlayer().play(a);
        state.setAttacking(a instanceof AttackAnimation);
        ResourceLocation id = original.m_6095_().id();
        System.out.println("[animation] " + (id != null ? id : original.m_6302_()) + " plays " + a);
    }
    /**
     * Always null here, so the base class plays no hit reaction.
     */
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) { return null; }
    public void applyStun(StunType stunType) { var a = getHitAnimation(stunType); if (a != null) playAnimationSynchronized(a, 0.0F); }
    public void updateEntityState() { AnimationPlayer p = animator.getPlayer(); state.setAttacking(p.getAnimation() instanceof AttackAnimation a && p.getElapsedTime() < a.totalTime); }
    public void tick() { animator.tick(); updateEntityState(); }
}
