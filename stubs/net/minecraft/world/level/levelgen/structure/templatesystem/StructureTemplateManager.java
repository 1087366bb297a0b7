// Stand-in for Minecraft's StructureTemplateManager: working replacement, finds structure files saved in the world's generated folder or on the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
/**
 * Finding the file here gives a template without reading it, whereas Minecraft parses its NBT
 * contents.
 */
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> loaded = new HashMap<>();
    private final Path generated;
    public StructureTemplateManager(Path generated) { this.generated = generated; }
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) { return loaded.computeIfAbsent(id, this::load); }
    private Optional<StructureTemplate> load(ResourceLocation id) {
        String path = id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        return Files.isRegularFile(generated.resolve(path)) || StructureTemplateManager.class.getClassLoader().getResource("data/" + path) != null ? Optional.of(new StructureTemplate(id)) : Optional.empty();
    }
}
