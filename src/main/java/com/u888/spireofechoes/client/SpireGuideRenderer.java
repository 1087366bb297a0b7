/*
 * Draws SpireGuideEntity through GeckoLib's GeoEntityRenderer using SpireGuideModel, sets the
 * inherited field f_114477_ to 0.5, and enlarges the model each frame.
 */
package com.u888.spireofechoes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.u888.spireofechoes.client.model.SpireGuideModel;
import com.u888.spireofechoes.entity.SpireGuideEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpireGuideRenderer extends GeoEntityRenderer<SpireGuideEntity> {
    public SpireGuideRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SpireGuideModel());
        this.f_114477_ = 0.5F; 
    }

    @Override
    public void m_7392_(SpireGuideEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The scale is applied between m_85836_ and m_85849_, so the enlargement applies only to
        // this entity's super call and does not carry over to later draws.
        poseStack.m_85836_();
        poseStack.m_85841_(1.5F, 1.5F, 1.5F); // Render at 1.5x scale
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
