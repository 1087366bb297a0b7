// Stand-in for Minecraft's EntityRendererProvider: plain, only what this mod calls.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);
    class Context {
        private final EntityModelSet models = new EntityModelSet();
        public Context() {}
        /**
         * Always gives an empty ModelPart, whereas Minecraft bakes the layer's stored geometry.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { return models.m_171103_(layer); }
        public EntityModelSet m_174027_() { return models; }
    }
}
