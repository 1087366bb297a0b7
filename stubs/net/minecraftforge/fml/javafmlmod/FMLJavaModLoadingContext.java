// Stand-in for Forge's FMLJavaModLoadingContext: plain, only what this mod calls.
package net.minecraftforge.fml.javafmlmod;
import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
public class FMLJavaModLoadingContext {
    private final IEventBus modBus;
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    public FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }
    public IEventBus getModEventBus() { return modBus; }
    /**
     * Only stored here; Forge hands the spec to the mod container.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
    public Map<ModConfig.Type, ForgeConfigSpec> getConfigs() { return configs; }
}
