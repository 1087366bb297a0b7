// Stand-in for Minecraft's SoundEvents: plain, only what this mod calls.
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;
public class SoundEvents {
    public static final SoundEvent f_215769_ = of("block.amethyst_block.chime");
    public static final SoundEvent f_11860_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12018_ = of("entity.generic.explode");
    public static final SoundEvent f_12347_ = of("item.shield.break");
    private static SoundEvent of(String path) { return SoundEvent.m_262824_(new ResourceLocation(path)); }
}
