// Stand-in for Minecraft's ParticleOptions: plain, a marker for particle data.
package net.minecraft.core.particles;
public interface ParticleOptions { }
