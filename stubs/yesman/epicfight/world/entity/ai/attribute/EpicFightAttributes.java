// Stand-in for Epic Fight's EpicFightAttributes: plain, only what this mod calls.
package yesman.epicfight.world.entity.ai.attribute;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
public class EpicFightAttributes {
    public static final Supplier<Attribute> IMPACT = of("impact"), MAX_STAMINA = of("max_stamina"), STAMINA_REGEN = of("stamina_regen"), ARMOR_NEGATION = of("armor_negation"), STUN_ARMOR = of("stun_armor");
    /**
     * A fixed supplier, unlike Epic Fight's deferred registry object.
     */
    private static Supplier<Attribute> of(String name) { Attribute a = new Attribute("attribute.name.epicfight." + name); return () -> a; }
}
