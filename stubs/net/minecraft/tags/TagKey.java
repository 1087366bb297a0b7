// Stand-in for Minecraft's TagKey: plain, only what this mod calls.
package net.minecraft.tags;
import net.minecraft.resources.ResourceLocation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
public final class TagKey<T> {
    private static final Map<ResourceLocation, TagKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceLocation location;
    private TagKey(ResourceLocation location) { this.location = location; }
    /**
     * Takes no registry, so one location gives one shared key across every type.
     */
    @SuppressWarnings("unchecked") public static <T> TagKey<T> create(ResourceLocation location) { return (TagKey<T>) KEYS.computeIfAbsent(location, TagKey::new); }
    public ResourceLocation location() { return location; }
    public String toString() { return "#" + location; }
}
