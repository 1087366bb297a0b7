// Stand-in for GeckoLib's GeoEntityRenderer: plain, only what this mod calls.
package software.bernie.geckolib.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;
    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }
    public GeoModel<T> model() { return model; }
    public ResourceLocation m_5478_(T entity) { return model.getTextureResource(entity); }
    /**
     * Renders no geometry: it only asks for a buffer and runs each controller handler once, where
     * GeckoLib animates and draws the model's bones.
     */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        buffer.m_6299_(RenderType.entity("geo", model.getModelResource(entity), model.getTextureResource(entity), model.getAnimationResource(entity)));
        for (AnimationController<?> c : entity.getAnimatableInstanceCache().manager().controllers()) c.runHandler();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
