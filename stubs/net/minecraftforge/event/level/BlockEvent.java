// Stand-in for Forge's BlockEvent: plain, only what this mod calls.
package net.minecraftforge.event.level;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
/**
 * Both events drop the position given to them, which Forge keeps and returns from getPos.
 */
public class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent {
        private final Player player;
        public BreakEvent(Player player, BlockPos pos) { this.player = player; }
        public Player getPlayer() { return player; }
    }
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;
        public EntityPlaceEvent(Entity entity, BlockPos pos) { this.entity = entity; }
        public Entity getEntity() { return entity; }
    }
}
