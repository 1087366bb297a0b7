// Stand-in for Forge's ForgeRegistry: working replacement, an id-to-value map both ways.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new LinkedHashMap<>();
    public V getValue(ResourceLocation key) { return byKey.get(key); }
    public ResourceLocation getKey(V value) { return byValue.get(value); }
    /**
     * Registers at any time; Forge rejects registration once its registries are frozen.
     */
    public void register(ResourceLocation key, V value) { V old = byKey.put(key, value); if (old != null) byValue.remove(old); byValue.put(value, key); }
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byKey.keySet()); }
}
