// Stand-in for Forge's DeferredRegister: working replacement, builds its entries on RegisterEvent.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
/**
 * Entries from the ResourceKey factory are built but put in no registry in this stub, while Forge
 * registers them in the registry that key names.
 */
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) { return new DeferredRegister<>(null, modid); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) { RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name)); entries.put(o, sup); return o; }
    public void register(IEventBus bus) { bus.<RegisterEvent>addListener(e -> entries.forEach(this::build)); }
    @SuppressWarnings("unchecked")
    private void build(RegistryObject<? extends T> o, Supplier<? extends T> sup) {
        if (o.isPresent()) return;
        T v = sup.get();
        ((RegistryObject<T>) o).set(v);
        if (registry != null) registry.register(o.getId(), v);
    }
}
