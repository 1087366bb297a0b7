/*
 * Draws the Samsara boss with a vanilla humanoid model and its own texture, and adds a second pass
 * that lays a scrolling energy texture over the body during phase 2. The main render override
 * picks a branch from the entity's string tags. With glow_red or glow_white it renders normally
 * and also emits one particle above the entity per rendered frame; otherwise it renders plainly.
 * The layer is added once in the constructor and is drawn after the base model each frame.
 */
package com.u888.spireofechoes.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.u888.spireofechoes.entity.custom.SamsaraBossEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;

public class SamsaraBossRenderer extends HumanoidMobRenderer<SamsaraBossEntity, HumanoidModel<SamsaraBossEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("spireofechoes", "textures/entity/samsara.png");

    /**
     * This is the vanilla charged-creeper armor texture, which the layer scrolls across the body
     * instead of drawing it in place.
     */
    private static final ResourceLocation CHARGE_TEXTURE = new ResourceLocation("textures/entity/creeper/creeper_armor.png");

    public SamsaraBossRenderer(EntityRendererProvider.Context context) {

        // The 0.5 argument is the shadow radius, and the model is baked from a vanilla model
        // layer, so the boss uses standard humanoid geometry.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);

        // The layer gets this renderer as its parent so it can read the main model's pose. It also
        // gets the model set, which it needs to bake its own humanoid model.
        this.m_115326_(new SamsaraPhase2Layer(this, context.m_174027_()));

    }

    @Override
    public ResourceLocation m_5478_(SamsaraBossEntity entity) {

        return TEXTURE;

    }

    @Override
    public void m_7392_(SamsaraBossEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        // glow_red is tested first, so an entity carrying both tags gets the red particle and
        // never the white one.
        if (entity.m_19880_().contains("glow_red")) {

            
            // The push and pop keep the pose stack balanced around the parent render.
            poseStack.m_85836_();

            super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

            poseStack.m_85849_();

            
            if (entity.m_9236_().f_46443_) {

                
                // The particle spawns one block above the entity's position with an upward speed
                // of 0.05 and no horizontal drift. Because this runs once per rendered frame, the
                // particle rate follows the frame rate, not the tick rate.
                entity.m_9236_().m_7106_(ParticleTypes.f_123744_, entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 0.0, 0.05, 0.0);

            }

        } else if (entity.m_19880_().contains("glow_white")) {

            poseStack.m_85836_();

            
            super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

            poseStack.m_85849_();

            if (entity.m_9236_().f_46443_) {

                entity.m_9236_().m_7106_(ParticleTypes.f_123810_, entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 0.0, 0.05, 0.0);

            }

        } else {

            super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        }

    }

    @Override
    protected void m_7546_(SamsaraBossEntity entity, PoseStack poseStack, float partialTickTime) {

        // Scaling by 1.0 on all three axes leaves the boss at the model's normal size; equal
        // larger values would enlarge it uniformly.
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);

    }

    // Draws a scrolling charged overlay over the boss while it is in phase 2
    private static class SamsaraPhase2Layer extends RenderLayer<SamsaraBossEntity, HumanoidModel<SamsaraBossEntity>> {

        /**
         * The layer owns this second humanoid model, baked from a different vanilla layer than the
         * main model, so the overlay is drawn on its own geometry.
         */
        private final HumanoidModel<SamsaraBossEntity> model;

        public SamsaraPhase2Layer(RenderLayerParent<SamsaraBossEntity, HumanoidModel<SamsaraBossEntity>> pRenderer, EntityModelSet modelSet) {

            super(pRenderer);

            this.model = new HumanoidModel<>(modelSet.m_171103_(ModelLayers.f_171165_));

        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, SamsaraBossEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

            if (entity.isPhase2()) {

                // The partial tick is added to the whole tick count so the scroll moves smoothly
                // between ticks. For example, tick 200 at partial 0.5 gives 200.5 and a scroll
                // offset of 2.005.
                float time = (entity.f_19797_ + partialTicks);

                float scroll = time * 0.01f;

                HumanoidModel<SamsaraBossEntity> base = this.m_117386_();

                // Order matters here. The layer model is prepared for this entity, then the parent
                // model's state is copied onto it, and only then is its animation applied, so the
                // overlay follows the same limbs as the body.
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);

                base.m_102872_(model);

                // The same scroll value drives both texture offsets, so the texture slides
                // diagonally by 0.01 per tick.
                VertexConsumer consumer = buffer.m_6299_(RenderType.m_110436_(CHARGE_TEXTURE, scroll, scroll));

                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

                // The three 0.5 colour values halve the texture's brightness, while alpha stays at
                // 1.0.
                model.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 0.5f, 0.5f, 0.5f, 1.0f);

            }

        }

    }

}
