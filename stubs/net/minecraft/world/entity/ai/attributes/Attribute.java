// Stand-in for Minecraft's Attribute: plain, only what this mod calls.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
/**
 * Unlike Minecraft's, it carries no default value or clamping range.
 */
public class Attribute {
    private final String descriptionId;
    public Attribute(String descriptionId) { this.descriptionId = descriptionId; }
    public String descriptionId() { return descriptionId; }
    public String toString() { ResourceLocation id = ForgeRegistries.ATTRIBUTES.getKey(this); return id == null ? descriptionId : id.toString(); }
}
