// Stand-in for Epic Fight's PHumanoidRenderer: plain, only what this mod calls.
package yesman.epicfight.client.renderer.patched.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Supplier;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.api.client.model.Mesh;
public class PHumanoidRenderer extends PatchedEntityRenderer {
    public static int meshRenders;
    public final EntityType<?> entityType;
    public PHumanoidRenderer(Supplier<Mesh> mesh, EntityRendererProvider.Context context, EntityType<?> entityType) { this.entityType = entityType; }
    /**
     * Only counts calls; Epic Fight's renderer draws the mesh.
     */
    protected void renderMesh(PoseStack poseStack, VertexConsumer consumer, int packedLight, int overlay, Mesh mesh, float r, float g, float b, float a) { meshRenders++; }
}
