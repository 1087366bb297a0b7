// Stand-in for Minecraft's RenderType: plain, only what this mod calls, named by what it draws.
package net.minecraft.client.renderer;
import java.util.Arrays;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;
public class RenderType {
    private final String name;
    private RenderType(String name) { this.name = name; }
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return new RenderType("energy_swirl " + texture); }
    public static RenderType entity(String part, Object... resources) { return new RenderType(part + Arrays.stream(resources).map(r -> " " + r).collect(Collectors.joining())); }
    public String toString() { return name; }
}
