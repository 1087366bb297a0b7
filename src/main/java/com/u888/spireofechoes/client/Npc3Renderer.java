/*
 * Draws Npc3Entity through GeckoLib's GeoEntityRenderer using Npc3Model, without rescaling; it
 * only sets the inherited field f_114477_ to 0.5.
 */
package com.u888.spireofechoes.client;

import com.u888.spireofechoes.client.model.Npc3Model;
import com.u888.spireofechoes.entity.Npc3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Npc3Renderer extends GeoEntityRenderer<Npc3Entity> {
    public Npc3Renderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new Npc3Model());
        this.f_114477_ = 0.5F; 
    }
}
