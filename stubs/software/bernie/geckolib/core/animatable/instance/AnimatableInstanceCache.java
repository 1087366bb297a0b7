// Stand-in for GeckoLib's AnimatableInstanceCache: working replacement, only what this mod calls.
package software.bernie.geckolib.core.animatable.instance;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager manager;
    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }
    /**
     * One manager here; GeckoLib keeps one per unique id.
     */
    public AnimatableManager manager() { if (manager == null) manager = new AnimatableManager(animatable); return manager; }
}
