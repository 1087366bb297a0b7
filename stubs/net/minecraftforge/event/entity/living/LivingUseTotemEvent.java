// Stand-in for Forge's LivingUseTotemEvent: plain, only what this mod calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
public class LivingUseTotemEvent extends LivingEvent {
    public LivingUseTotemEvent(LivingEntity entity, DamageSource source) { super(entity); }
}
