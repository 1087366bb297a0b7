// Stand-in for Minecraft's Registry: plain, only a type argument of registry keys here.
package net.minecraft.core;
public interface Registry<T> { }
