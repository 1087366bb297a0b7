// Stand-in for Forge's EntityRenderersEvent: plain, only what this mod calls.
package net.minecraftforge.client.event;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
/**
 * Registering builds the renderer at once into a static map, whereas Forge stores the provider for
 * later creation.
 */
public class EntityRenderersEvent extends Event {
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final EntityRendererProvider.Context context;
        public RegisterRenderers(EntityRendererProvider.Context context) { this.context = context; }
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { RENDERERS.put(type, provider.create(context)); }
    }
}
