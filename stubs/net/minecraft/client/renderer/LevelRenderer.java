// Stand-in for Minecraft's LevelRenderer: working replacement, draws one frame of the entities within 64 blocks of the camera, printing what each draw used.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
public class LevelRenderer {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void renderEntities(Entity camera) {
        for (Entity e : new ArrayList<>(camera.m_9236_().entities())) {
            EntityRenderer r = EntityRenderersEvent.RENDERERS.get(e.m_6095_());
            if (e == camera || r == null || e.m_20270_(camera) > 64) continue;
            PoseStack ps = new PoseStack(); List<String> drawn = new ArrayList<>();
            MultiBufferSource buffer = t -> { drawn.add(t + " scale " + ps.scale()[0]); return VertexConsumer.NONE; };
            // Forge posts RenderLivingEvent.Pre from inside LivingEntityRenderer's render, but
            // this stub posts it here and skips the render call when the event is cancelled.
            if (!(e instanceof LivingEntity l && r instanceof LivingEntityRenderer lr && MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(l, lr, 0, ps, buffer, 15)))) r.m_7392_(e, 0, 0, ps, buffer, 15);
            System.out.println("[render] " + e.m_6095_() + " \"" + e.m_5446_().getString() + "\": " + String.join(", ", drawn));
        }
    }
}
