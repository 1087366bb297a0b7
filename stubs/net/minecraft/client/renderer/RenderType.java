// Stand-in for Minecraft's RenderType: plain, only what this mod calls.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
public class RenderType {
    private final ResourceLocation texture;
    private RenderType(ResourceLocation texture) { this.texture = texture; }
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return new RenderType(texture); }
    public ResourceLocation texture() { return texture; }
    public String toString() { return "energy_swirl[" + texture + "]"; }
}
