/*
 * Draws Npc2Entity through GeckoLib's GeoEntityRenderer using Npc2Model, sets the inherited field
 * f_114477_ to 0.5, and enlarges the model each frame.
 */
package com.u888.spireofechoes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.u888.spireofechoes.client.model.Npc2Model;
import com.u888.spireofechoes.entity.Npc2Entity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Npc2Renderer extends GeoEntityRenderer<Npc2Entity> {
    public Npc2Renderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new Npc2Model());
        this.f_114477_ = 0.5F; 
    }

    @Override
    public void m_7392_(Npc2Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The scale is applied between m_85836_ and m_85849_, so it affects only this entity's
        // super call and not anything drawn after it.
        poseStack.m_85836_();
        poseStack.m_85841_(1.2F, 1.2F, 1.2F); // Render at 1.2x scale
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
