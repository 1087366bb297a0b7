/*
 * Registers client-side renderers for the Samsara entity on the mod event bus. The plain renderer
 * comes from SamsaraBossRenderer, and the Epic Fight patched renderer is an anonymous
 * PHumanoidRenderer on the BIPED mesh. After the normal draw, it redraws the mesh once more with a
 * scrolling texture while the boss is in phase 2. That second draw reaches renderMesh by
 * reflection and tries two signatures in turn.
 */
package com.u888.spireofechoes.events;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.u888.spireofechoes.client.renderer.SamsaraBossRenderer;
import com.u888.spireofechoes.core.init.EntityInit;
import com.u888.spireofechoes.entity.custom.SamsaraBossEntity;

import java.lang.reflect.Method;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.client.model.Mesh;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Both events are mod-bus events and the class is loaded only on the client distribution.
 */
@Mod.EventBusSubscriber(modid = "spireofechoes", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EpicFightEvents {

    /**
     * Olağan Minecraft renderer'ını kaydeder.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw EntityType cast lets the SamsaraBossRenderer constructor reference satisfy the
        // generic registration signature.
        event.registerEntityRenderer((EntityType) EntityInit.SAMSARA.get(), SamsaraBossRenderer::new);
    }

    /**
     * Epic Fight'ın 3D Biped Modelini (Animasyonları oynatan kısım) burada enjekte ediyoruz.
     */
    @SubscribeEvent
    public static void onRenderPatched(PatchedRenderersEvent.Add event) {
        // Each entity type gets a new anonymous renderer, so CHARGE_TEXTURE is held per renderer
        // instance.
        event.addPatchedEntityRenderer((EntityType) EntityInit.SAMSARA.get(), (entityType) ->
                new PHumanoidRenderer(Meshes.BIPED, event.getContext(), entityType) {
                    private final ResourceLocation CHARGE_TEXTURE = new ResourceLocation("textures/entity/creeper/creeper_armor.png");

                    @Override
                    public void render(LivingEntity entity, LivingEntityPatch patch, LivingEntityRenderer renderer, MultiBufferSource bufferSource, PoseStack poseStack, int packedLight, float partialTicks) {
                        // The normal model is drawn first, so the overlay in phase 2 sits on top
                        // of it.
                        super.render(entity, patch, renderer, bufferSource, poseStack, packedLight, partialTicks);

                        // Faz 2'de modelin üzerine enerji katmanı çiz
                        if (entity instanceof SamsaraBossEntity samsara && samsara.isPhase2()) {
                            // f grows by 1 per tick plus the partial-tick fraction, and the
                            // offsets passed to m_110436_ are f × 0.01, e.g. f = 250 gives 2.5 on
                            // both axes, so the texture scrolls steadily.
                            float f = (float)entity.f_19797_ + partialTicks;
                            RenderType energySwirl = RenderType.m_110436_(CHARGE_TEXTURE, f * 0.01F, f * 0.01F);
                            VertexConsumer vertexConsumer = bufferSource.m_6299_(energySwirl);

                            // EpicFight PHumanoidRenderer içindeki Mesh render metoduna erişim
                            try {
                                // renderMesh(poseStack, vertexConsumer, packedLight, overlay, mesh, r, g, b, alpha)
                                Method renderMesh = this.getClass().getSuperclass().getDeclaredMethod("renderMesh",
                                        PoseStack.class, VertexConsumer.class, int.class, int.class, Mesh.class,
                                        float.class, float.class, float.class, float.class);

                                // getDeclaredMethod looks only at methods declared directly on the
                                // superclass of the anonymous class, which is PHumanoidRenderer;
                                // the nine-argument form is tried with RGB 1.0 and alpha 0.5.
                                renderMesh.setAccessible(true);
                                renderMesh.invoke(this, poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                                        Meshes.BIPED.get(), 1.0F, 1.0F, 1.0F, 0.5F);
                            } catch (Exception e) {
                                // Alfa parametresiz imza denemesi
                                try {
                                    // On failure, an eight-argument form without alpha is tried
                                    // with the same colour.
                                    Method altMethod = this.getClass().getSuperclass().getDeclaredMethod("renderMesh",
                                            PoseStack.class, VertexConsumer.class, int.class, int.class, Mesh.class,
                                            float.class, float.class, float.class);
                                    altMethod.setAccessible(true);
                                    // If this form also fails, nothing is drawn for the overlay
                                    // this frame and the base model still shows.
                                    altMethod.invoke(this, poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                                            Meshes.BIPED.get(), 1.0F, 1.0F, 1.0F);
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                });
    }
}
