// Stand-in for Forge's LivingExperienceDropEvent: plain, only what this mod calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
public class LivingExperienceDropEvent extends LivingEvent {
    public LivingExperienceDropEvent(LivingEntity entity) { super(entity); }
}
