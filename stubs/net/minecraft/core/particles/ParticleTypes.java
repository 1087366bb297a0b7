// Stand-in for Minecraft's ParticleTypes: plain, only what this mod calls.
package net.minecraft.core.particles;
import net.minecraft.resources.ResourceLocation;
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(new ResourceLocation("flame"));
    public static final SimpleParticleType f_123810_ = new SimpleParticleType(new ResourceLocation("end_rod"));
}
