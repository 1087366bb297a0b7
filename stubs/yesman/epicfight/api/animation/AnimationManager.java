// Stand-in for Epic Fight's AnimationManager: working replacement, the registry of named animations.
package yesman.epicfight.api.animation;
import java.util.LinkedHashMap;
import java.util.Map;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
public class AnimationManager {
    private static final AnimationManager INSTANCE = new AnimationManager();
    private final Map<String, Object> registries = new LinkedHashMap<>();
    public static AnimationManager getInstance() { return INSTANCE; }
    public static StaticAnimation register(String name, boolean attack) {
        // Length is fixed at 1.0 here; Epic Fight reads it from the animation's data.
        StaticAnimation a = attack ? new AttackAnimation(name, 1.0F) : new StaticAnimation(name, 1.0F, true);
        INSTANCE.registries.put(name, a);
        return a;
    }
    public interface AnimationAccessor<A extends StaticAnimation> { A get(); }
}
