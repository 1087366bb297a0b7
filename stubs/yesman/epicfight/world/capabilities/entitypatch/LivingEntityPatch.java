// Stand-in for Epic Fight's LivingEntityPatch: working replacement, the entity it patches and its state.
package yesman.epicfight.world.capabilities.entitypatch;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.types.EntityState;
public class LivingEntityPatch<T extends LivingEntity> {
    protected T original;
    protected final EntityState state = new EntityState();
    public T getOriginal() { return original; }
    public EntityState getEntityState() { return state; }
    @SuppressWarnings("unchecked") public void onJoin(Entity entity) { original = (T) entity; }
    public void tick() {}
}
