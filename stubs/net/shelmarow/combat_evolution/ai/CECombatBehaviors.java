// Stand-in for Combat Evolution's CECombatBehaviors: working replacement, roots and behaviours as configured.
package net.shelmarow.combat_evolution.ai;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
public class CECombatBehaviors<T> {
    public final List<BehaviorRoot<T>> roots;
    CECombatBehaviors(List<BehaviorRoot<T>> roots) { this.roots = roots; }
    public static Builder<MobPatch<?>> builder() { return new Builder<>(); }
    public static class Builder<T> {
        private final List<BehaviorRoot<T>> roots = new ArrayList<>();
        public Builder<T> newBehaviorRoot(BehaviorRoot<T> root) { roots.add(root); return this; }
        public CECombatBehaviors<T> build() { List<BehaviorRoot<T>> l = new ArrayList<>(roots); l.sort((a, b) -> Float.compare(b.priority, a.priority)); return new CECombatBehaviors<>(l); }
    }
    public static class BehaviorRoot<T> {
        public float priority, weight;
        public int maxCooldown, cooldown;
        public String rootName = "";
        public final List<Behavior<T>> behaviors = new ArrayList<>();
        public static BehaviorRoot<MobPatch<?>> builder() { return new BehaviorRoot<>(); }
        public BehaviorRoot<T> priority(float v) { priority = v; return this; }
        public BehaviorRoot<T> weight(float v) { weight = v; return this; }
        public BehaviorRoot<T> maxCooldown(int v) { maxCooldown = v; return this; }
        public BehaviorRoot<T> cooldown(int v) { cooldown = v; return this; }
        public BehaviorRoot<T> rootName(String v) { rootName = v; return this; }
        public BehaviorRoot<T> addFirstBehavior(Behavior<T> b) { behaviors.add(b); return this; }
    }
    public static class Behavior<T> {
        public double minDistance, maxDistance = Double.MAX_VALUE;
        public float chance = 1.0F, healthRatio, transitionTime, counterTransitionTime;
        public HealthCheck.Comparator healthComparator;
        public AnimationAccessor<? extends StaticAnimation> animation, counterAnimation;
        public AnimationParams params;
        public Consumer<T> exBehavior;
        public int guard, maxGuardHit;
        public CounterType counterType;
        public final List<Behavior<T>> next = new ArrayList<>();
        public static Behavior<MobPatch<?>> builder() { return new Behavior<>(); }
        public Behavior<T> withinDistance(double min, double max) { minDistance = min; maxDistance = max; return this; }
        public Behavior<T> randomChance(float v) { chance = v; return this; }
        public Behavior<T> health(float ratio, HealthCheck.Comparator comparator) { healthRatio = ratio; healthComparator = comparator; return this; }
        public Behavior<T> animationBehavior(AnimationAccessor<? extends StaticAnimation> a, float transition) { animation = a; transitionTime = transition; return this; }
        public Behavior<T> animationBehavior(AnimationAccessor<? extends StaticAnimation> a, AnimationParams p) { animation = a; params = p; transitionTime = p.transitionTime; return this; }
        public Behavior<T> addExBehavior(Consumer<T> c) { exBehavior = c; return this; }
        public Behavior<T> guard(int v) { guard = v; return this; }
        public Behavior<T> maxGuardHit(int v) { maxGuardHit = v; return this; }
        public Behavior<T> counterType(CounterType v) { counterType = v; return this; }
        public Behavior<T> counterAnimation(AnimationAccessor<? extends StaticAnimation> a, float transition) { counterAnimation = a; counterTransitionTime = transition; return this; }
        public Behavior<T> addNextBehavior(Behavior<T> b) { next.add(b); return this; }
        public boolean test(MobPatch<?> patch, Random random) {
            Mob mob = patch.getOriginal(); LivingEntity target = patch.getTarget();
            if (mob == null || target == null) return false;
            double d = mob.m_20270_(target);
            if (d < minDistance || d > maxDistance) return false;
            float ratio = mob.m_21223_() / mob.m_21233_();
            if (healthComparator == HealthCheck.Comparator.GREATER_RATIO && ratio <= healthRatio || healthComparator == HealthCheck.Comparator.LESS_RATIO && ratio >= healthRatio) return false;
            return chance >= 1.0F || random.nextFloat() < chance;
        }
    }
    public enum CounterType { RANDOM }
}
