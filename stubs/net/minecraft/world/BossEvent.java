// Stand-in for Minecraft's BossEvent: plain, only what this mod calls.
package net.minecraft.world;
import net.minecraft.network.chat.Component;
public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
    protected Component name; protected float progress = 1; protected BossBarColor color; protected BossBarOverlay overlay; protected boolean darkenScreen;
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; this.overlay = overlay; }
    public BossEvent m_7003_(boolean darken) { darkenScreen = darken; return this; }
    public void m_142711_(float p) { progress = p; }
    public float progress() { return progress; }
}
