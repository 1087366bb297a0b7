// Stand-in for Minecraft's SimpleParticleType: plain, a particle type that is its own options.
package net.minecraft.core.particles;
import net.minecraft.resources.ResourceLocation;
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(ResourceLocation id) { super(id); }
}
