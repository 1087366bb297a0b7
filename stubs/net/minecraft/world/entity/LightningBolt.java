// Stand-in for Minecraft's LightningBolt: plain, goes away a few ticks after it strikes.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
public class LightningBolt extends Entity {
    private boolean visualOnly;
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
    public void m_20874_(boolean v) { visualOnly = v; }
    public void m_8119_() { if (f_19797_ > 2) m_146870_(); }
}
