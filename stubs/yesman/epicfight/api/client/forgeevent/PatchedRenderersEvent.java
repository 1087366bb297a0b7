// Stand-in for Epic Fight's PatchedRenderersEvent: working replacement, builds each patched renderer once and keeps it.
package yesman.epicfight.api.client.forgeevent;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
public class PatchedRenderersEvent extends Event {
    public static final Map<EntityType<?>, PatchedEntityRenderer> RENDERERS = new HashMap<>();
    public static class Add extends PatchedRenderersEvent {
        private final EntityRendererProvider.Context context;
        public Add(EntityRendererProvider.Context context) { this.context = context; }
        public EntityRendererProvider.Context getContext() { return context; }
        public void addPatchedEntityRenderer(EntityType<?> type, Function<EntityType<?>, PatchedEntityRenderer> factory) { RENDERERS.put(type, factory.apply(type)); }
    }
}
