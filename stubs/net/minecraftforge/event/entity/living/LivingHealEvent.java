// Stand-in for Forge's LivingHealEvent: plain, only what this mod calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
public class LivingHealEvent extends LivingEvent {
    private final float amount;
    public LivingHealEvent(LivingEntity entity, float amount) { super(entity); this.amount = amount; }
    public float getAmount() { return amount; }
}
