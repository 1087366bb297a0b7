// Stand-in for Minecraft's MobEffects: plain, only what this mod calls.
package net.minecraft.world.effect;
public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("minecraft:speed");
    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness");
    public static final MobEffect f_19599_ = new MobEffect("minecraft:mining_fatigue");
    public static final MobEffect f_19600_ = new MobEffect("minecraft:strength");
    public static final MobEffect f_19613_ = new MobEffect("minecraft:weakness");
    public static final MobEffect f_19619_ = new MobEffect("minecraft:glowing");
    public static final MobEffect f_216964_ = new MobEffect("minecraft:darkness");
}
