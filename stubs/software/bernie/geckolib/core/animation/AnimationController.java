// Stand-in for GeckoLib's AnimationController: working replacement, only what this mod calls.
package software.bernie.geckolib.core.animation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.animatable = animatable; this.name = name; this.transitionTicks = transitionTicks; this.handler = handler; }
    public void setAnimation(RawAnimation animation) { current = animation; }
    public PlayState runHandler() { return handler.handle(new AnimationState<>(this)); }
    public RawAnimation currentAnimation() { return current; }
    public String name() { return name; }
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
