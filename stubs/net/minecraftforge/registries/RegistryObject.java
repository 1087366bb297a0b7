// Stand-in for Forge's RegistryObject: plain, only what this mod calls.
package net.minecraftforge.registries;
import net.minecraft.resources.ResourceLocation;
public class RegistryObject<T> {
    private final ResourceLocation id;
    private T value;
    RegistryObject(ResourceLocation id) { this.id = id; }
    public T get() { if (value == null) throw new NullPointerException("Registry Object not present: " + id); return value; }
    public ResourceLocation getId() { return id; }
    boolean isPresent() { return value != null; }
    void set(T value) { this.value = value; }
}
