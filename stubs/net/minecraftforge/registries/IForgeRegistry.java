// Stand-in for Forge's IForgeRegistry: plain, only what this mod calls.
package net.minecraftforge.registries;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    void register(ResourceLocation key, V value);
    Set<ResourceLocation> getKeys();
}
