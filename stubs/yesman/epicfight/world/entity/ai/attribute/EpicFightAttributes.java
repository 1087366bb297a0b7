// Stand-in for Epic Fight's EpicFightAttributes: plain, only what this mod calls.
package yesman.epicfight.world.entity.ai.attribute;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
public class EpicFightAttributes {
    public static final Supplier<Attribute> IMPACT = of("impact", 0.5), MAX_STAMINA = of("max_stamina", 15.0), STAMINA_REGEN = of("stamina_regen", 1.0), ARMOR_NEGATION = of("armor_negation", 0.0), STUN_ARMOR = of("stun_armor", 0.0);
    private static Supplier<Attribute> of(String name, double defaultValue) { Attribute a = new Attribute("attribute.name.epicfight." + name, defaultValue); return () -> a; }
}
