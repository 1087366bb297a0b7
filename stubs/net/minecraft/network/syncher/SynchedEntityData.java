// Stand-in for Minecraft's SynchedEntityData: plain, a map of values keyed by accessor.
package net.minecraft.network.syncher;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(); }
    /**
     * Defining a key twice overwrites it in this stub; Minecraft throws on a duplicate id.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); }
    @SuppressWarnings("unchecked") public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }
}
