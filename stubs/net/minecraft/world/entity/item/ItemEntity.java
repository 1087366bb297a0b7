// Stand-in for Minecraft's ItemEntity: plain, a dropped stack that a player who touches it picks up.
package net.minecraft.world.entity.item;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
/**
 * Unlike Minecraft, the item never despawns with age and never merges with nearby stacks.
 */
public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.f_41583_; private int pickupDelay; private UUID thrower;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.ITEM, level); m_6034_(x, y, z); this.stack = stack; }
    public void m_8119_() { if (pickupDelay > 0 && pickupDelay < 32767) pickupDelay--; }
    public void m_32062_() { pickupDelay = 32767; }
    public void m_32052_(UUID id) { thrower = id; }
    public ItemStack m_32055_() { return stack; }
    public void pickUp(Player p) { if (pickupDelay == 0 && p.m_150109_().m_36054_(stack) && stack.m_41619_()) m_146870_(); }
}
