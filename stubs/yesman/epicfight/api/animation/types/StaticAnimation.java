// Stand-in for Epic Fight's StaticAnimation: working replacement, a named animation (its own accessor).
package yesman.epicfight.api.animation.types;
import java.util.List;
import yesman.epicfight.api.animation.AnimationManager;
public class StaticAnimation implements AnimationManager.AnimationAccessor<StaticAnimation> {
    private final String name;
    public final float totalTime;
    public final boolean loop;
    public StaticAnimation(String name, float totalTime, boolean loop) { this.name = name; this.totalTime = totalTime; this.loop = loop; }
    public StaticAnimation get() { return this; }
    public List<?> getPhases() { return List.of(); }
    public String toString() { return name; }
}
