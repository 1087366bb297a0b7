// Stand-in for Epic Fight's EntityPatchRegistryEvent: working replacement, entity type -> patch factory entries.
package yesman.epicfight.api.forgeevent;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
public class EntityPatchRegistryEvent extends Event {
    public static final Map<EntityType<?>, Function<Entity, Supplier<LivingEntityPatch<?>>>> TYPES = new HashMap<>();
    public Map<EntityType<?>, Function<Entity, Supplier<LivingEntityPatch<?>>>> getTypeEntry() { return TYPES; }
}
