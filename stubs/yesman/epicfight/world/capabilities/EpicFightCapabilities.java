// Stand-in for Epic Fight's EpicFightCapabilities: working replacement, finds an entity's patch.
package yesman.epicfight.world.capabilities;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.Entity;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
public class EpicFightCapabilities {
    /**
     * A weak map here, unlike Epic Fight's Forge capability.
     */
    public static final Map<Entity, LivingEntityPatch<?>> PATCHES = new WeakHashMap<>();
    public static <T> T getEntityPatch(Entity entity, Class<T> type) { Object p = entity == null ? null : PATCHES.get(entity); return type.isInstance(p) ? type.cast(p) : null; }
}
