// Stand-in for Minecraft's Advancement: plain, its id and the names of its criteria.
package net.minecraft.advancements;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
public class Advancement {
    private final ResourceLocation id; private final Set<String> criteria;
    public Advancement(ResourceLocation id, Set<String> criteria) { this.id = id; this.criteria = criteria; }
    public ResourceLocation id() { return id; }
    public Set<String> criteria() { return criteria; }
}
