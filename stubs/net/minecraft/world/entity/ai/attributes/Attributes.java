// Stand-in for Minecraft's Attributes: plain, only what this mod calls.
package net.minecraft.world.entity.ai.attributes;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
/**
 * Declares six attributes; unlike Minecraft, they reach the attribute registry only once register
 * is called.
 */
public class Attributes {
    private static final Map<String, Attribute> ALL = new LinkedHashMap<>();
    public static final Attribute f_22276_ = a("max_health"), f_22277_ = a("follow_range"), f_22278_ = a("knockback_resistance");
    public static final Attribute f_22279_ = a("movement_speed"), f_22281_ = a("attack_damage"), f_22284_ = a("armor");
    private static Attribute a(String name) { Attribute at = new Attribute("attribute.name.generic." + name); ALL.put("generic." + name, at); return at; }
    public static void register() { ALL.forEach((n, at) -> ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", n), at)); }
}
