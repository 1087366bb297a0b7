// Stand-in for GeckoLib's AnimationController: working replacement, only what this mod calls.
package software.bernie.geckolib.core.animation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;
    /**
     * Ignores name and transition ticks, which GeckoLib uses to key and blend controllers.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.handler = handler; }
    public void setAnimation(RawAnimation animation) { current = animation; }
    public PlayState runHandler() { return handler.handle(new AnimationState<>(this)); }
    public RawAnimation currentAnimation() { return current; }
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
