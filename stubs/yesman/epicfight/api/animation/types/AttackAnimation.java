// Stand-in for Epic Fight's AttackAnimation: working replacement, one hit phase (0.2..0.8 of the animation) that takes tags.
package yesman.epicfight.api.animation.types;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.tags.TagKey;
public class AttackAnimation extends StaticAnimation {
    private final List<Phase> phases;
    /**
     * At length 1.0 this spans 0.2 to 0.8; Epic Fight instead sets each attack's own phases.
     */
    public AttackAnimation(String name, float totalTime) { super(name, totalTime, false); phases = List.of(new Phase(totalTime * 0.2F, totalTime * 0.8F)); }
    public List<Phase> getPhases() { return phases; }
    public Phase getPhaseByTime(float time) { for (Phase p : phases) if (time >= p.start && time <= p.end) return p; return null; }
    public static class Phase {
        public final float start, end;
        private final Set<TagKey<?>> tags = new LinkedHashSet<>();
        public Phase(float start, float end) { this.start = start; this.end = end; }
        public void addTag(TagKey<?> tag) { tags.add(tag); }
        public Set<TagKey<?>> getTags() { return tags; }
    }
}
