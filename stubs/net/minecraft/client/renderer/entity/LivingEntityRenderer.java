// Stand-in for Minecraft's LivingEntityRenderer: plain, only what this mod calls.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); f_115290_ = model; f_114477_ = shadowRadius; }
    public M m_7200_() { return f_115290_; }
    public boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {}
    /**
     * Minecraft also posts Forge's render events and animates and draws the model; here one buffer
     * is requested for the model, and layers get zero limb and head angles.
     */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85836_();
        m_7546_(entity, poseStack, partialTick);
        buffer.m_6299_(RenderType.entity("model", m_5478_(entity)));
        renderLayers(entity, poseStack, buffer, packedLight, partialTick);
        poseStack.m_85849_();
    }
    public void renderLayers(T entity, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTick) {
        for (RenderLayer<T, M> l : f_115291_) l.m_6494_(poseStack, t -> buffer.m_6299_(RenderType.entity("layer " + l.getClass().getSimpleName(), t)), packedLight, entity, 0, 0, partialTick, entity.f_19797_ + partialTick, 0, 0);
    }
}
