// Stand-in for Minecraft's BossEvent: plain, only what this mod calls.
package net.minecraft.world;
import net.minecraft.network.chat.Component;
public abstract class BossEvent {
    public enum BossBarColor { PURPLE }
    public enum BossBarOverlay { PROGRESS }
    protected Component name;
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; }
    public BossEvent m_7003_(boolean darken) { return this; }
    public void m_142711_(float p) {}
}
