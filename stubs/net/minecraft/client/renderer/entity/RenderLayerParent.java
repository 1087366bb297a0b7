// Stand-in for Minecraft's RenderLayerParent: plain, only what this mod calls.
package net.minecraft.client.renderer.entity;
public interface RenderLayerParent<T, M> {
    M m_7200_();
}
