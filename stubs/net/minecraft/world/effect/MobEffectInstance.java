// Stand-in for Minecraft's MobEffectInstance: plain, only what this mod calls.
package net.minecraft.world.effect;
public class MobEffectInstance {
    private final MobEffect effect; private int duration; private final int amplifier;
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    /**
     * The ambient, visible and icon flags are dropped here, while Minecraft keeps them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    public MobEffect getEffect() { return effect; }
    public boolean tickDown() { return --duration > 0; }
    public String toString() { return effect + " " + amplifier + " " + duration + "t"; }
}
