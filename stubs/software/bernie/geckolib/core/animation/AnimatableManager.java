// Stand-in for GeckoLib's AnimatableManager: working replacement, only what this mod calls.
package software.bernie.geckolib.core.animation;
import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
public class AnimatableManager {
    /**
     * Kept as a list here; GeckoLib maps its controllers by name.
     */
    private final List<AnimationController<?>> controllers = new ArrayList<>();
    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar(controllers)); }
    public List<AnimationController<?>> controllers() { return controllers; }
    public static class ControllerRegistrar {
        private final List<AnimationController<?>> controllers;
        public ControllerRegistrar(List<AnimationController<?>> controllers) { this.controllers = controllers; }
        public ControllerRegistrar add(AnimationController<?> controller) { controllers.add(controller); return this; }
    }
}
