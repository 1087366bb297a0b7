/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for the third NPC under
 * the mod's namespace, so every instance renders with identical assets.
 */
package com.u888.spireofechoes.client.model;

import com.u888.spireofechoes.entity.Npc3Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Npc3Model extends GeoModel<Npc3Entity> {
    @Override
    public ResourceLocation getModelResource(Npc3Entity object) {
        // Paths are relative to the namespace's asset root, so this resolves to the npc3 geometry
        // file under geo.
        return new ResourceLocation("spireofechoes", "geo/npc3.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Npc3Entity object) {
        return new ResourceLocation("spireofechoes", "textures/entity/npc3.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Npc3Entity animatable) {
        return new ResourceLocation("spireofechoes", "animations/npc3.animation.json");
    }
}
