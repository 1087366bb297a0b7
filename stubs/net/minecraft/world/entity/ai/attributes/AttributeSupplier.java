// Stand-in for Minecraft's AttributeSupplier: plain, only what this mod calls.
package net.minecraft.world.entity.ai.attributes;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
/**
 * Unlike Minecraft, asking base for a missing attribute fails on null unboxing, not with an
 * IllegalArgumentException.
 */
public class AttributeSupplier {
    private final Map<Attribute, Double> values;
    AttributeSupplier(Map<Attribute, Double> values) { this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values)); }
    public Map<Attribute, Double> values() { return values; }
    public double base(Attribute a) { return values.get(a); }
    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
