// Stand-in for Forge's MobSpawnEvent: plain, only what this mod calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
/**
 * Here getEntity gives a LivingEntity; Forge's MobSpawnEvent returns the Mob.
 */
public class MobSpawnEvent extends LivingEvent {
    private final ServerLevelAccessor level;
    public MobSpawnEvent(Mob mob, ServerLevelAccessor level) { super(mob); this.level = level; }
    public ServerLevelAccessor getLevel() { return level; }
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final MobSpawnType spawnType;
        private boolean spawnCancelled;
        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) { super(mob, level); this.spawnType = spawnType; }
        public MobSpawnType getSpawnType() { return spawnType; }
        public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }
        public boolean isSpawnCancelled() { return spawnCancelled; }
    }
}
