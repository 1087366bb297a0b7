/*
 * Tells GeckoLib which geometry, texture and animation files to use for the second NPC. Each
 * getter ignores its argument, so every instance shares the same three assets.
 */
package com.u888.spireofechoes.client.model;

import com.u888.spireofechoes.entity.Npc2Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Npc2Model extends GeoModel<Npc2Entity> {
    @Override
    public ResourceLocation getModelResource(Npc2Entity object) {
        // The single-string form splits at the colon into namespace and path. It gives the same
        // location as the two-argument constructor.
        return new ResourceLocation("spireofechoes:geo/npc2.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Npc2Entity object) {
        return new ResourceLocation("spireofechoes:textures/entity/npc2.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Npc2Entity animatable) {
        return new ResourceLocation("spireofechoes:animations/npc2.animation.json");
    }
}
