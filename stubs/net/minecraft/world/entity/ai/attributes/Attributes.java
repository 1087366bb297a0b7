// Stand-in for Minecraft's Attributes: plain, only what this mod calls.
package net.minecraft.world.entity.ai.attributes;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public class Attributes {
    private static final Map<String, Attribute> ALL = new LinkedHashMap<>();
    public static final Attribute f_22276_ = a("max_health", 20), f_22277_ = a("follow_range", 32), f_22278_ = a("knockback_resistance", 0);
    public static final Attribute f_22279_ = a("movement_speed", 0.7), f_22281_ = a("attack_damage", 2), f_22284_ = a("armor", 0);
    private static Attribute a(String name, double d) { Attribute at = new Attribute("attribute.name.generic." + name, d); ALL.put("generic." + name, at); return at; }
    public static void register() { ALL.forEach((n, at) -> ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", n), at)); }
}
