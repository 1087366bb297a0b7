// Stand-in for Minecraft's StructureTemplateManager: working replacement, finds structure files on the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
public class StructureTemplateManager {
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        return StructureTemplateManager.class.getClassLoader().getResource(path) == null ? Optional.empty() : Optional.of(new StructureTemplate(id));
    }
}
