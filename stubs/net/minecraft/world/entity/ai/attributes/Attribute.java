// Stand-in for Minecraft's Attribute: plain, only what this mod calls.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public class Attribute {
    private final String descriptionId; private final double defaultValue;
    public Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }
    public String descriptionId() { return descriptionId; }
    public double defaultValue() { return defaultValue; }
    public String toString() { ResourceLocation id = ForgeRegistries.ATTRIBUTES.getKey(this); return id == null ? descriptionId : id.toString(); }
}
