/*
 * Maps the guide entity to the enia geometry, texture and animation files for GeckoLib. The same
 * assets are returned for every instance.
 */
package com.u888.spireofechoes.client.model;

import com.u888.spireofechoes.entity.SpireGuideEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpireGuideModel extends GeoModel<SpireGuideEntity> {
    @Override
    public ResourceLocation getModelResource(SpireGuideEntity object) {
        // The asset files carry the enia name rather than the entity's name, so renaming them
        // means changing all three getters together.
        return new ResourceLocation("spireofechoes", "geo/enia.json");
    }

    @Override
    public ResourceLocation getTextureResource(SpireGuideEntity object) {
        return new ResourceLocation("spireofechoes", "textures/entity/enia.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SpireGuideEntity animatable) {
        return new ResourceLocation("spireofechoes", "animations/enia.animation.json");
    }
}
