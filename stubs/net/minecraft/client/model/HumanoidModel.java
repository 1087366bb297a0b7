// Stand-in for Minecraft's HumanoidModel: plain, only what this mod calls.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
public class HumanoidModel<T extends LivingEntity> {
    public static int overlayDraws;
    private final ModelPart root;
    public HumanoidModel(ModelPart root) { this.root = root; }
    /**
     * Posing does nothing and drawing only counts calls, whereas Minecraft poses and draws the
     * parts.
     */
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
    public void m_102872_(HumanoidModel<T> other) {}
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) { overlayDraws++; }
    public ModelPart root() { return root; }
}
