// Stand-in for Epic Fight's PatchedEntityRenderer: plain, only what this mod calls.
package yesman.epicfight.client.renderer.patched.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
/**
 * Draws nothing here, unlike Epic Fight, which renders the animated model.
 */
public class PatchedEntityRenderer {
    public void render(LivingEntity entity, LivingEntityPatch patch, LivingEntityRenderer renderer, MultiBufferSource bufferSource, PoseStack poseStack, int packedLight, float partialTicks) { bufferSource.m_6299_(RenderType.entity("mesh", renderer.m_5478_(entity))); }
}
