// Stand-in for Minecraft's StructureTemplateManager: working replacement, finds structure files on the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> loaded = new HashMap<>();
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) { return loaded.computeIfAbsent(id, this::load); }
    private Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        return StructureTemplateManager.class.getClassLoader().getResource(path) == null ? Optional.empty() : Optional.of(new StructureTemplate(id));
    }
}
