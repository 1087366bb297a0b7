// Stand-in for Minecraft's MultiBufferSource: plain, only what this mod calls.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.VertexConsumer;
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
    static MultiBufferSource plain() { return t -> VertexConsumer.NONE; }
}
