// Stand-in for Minecraft's NumericTag: plain, the common side of the number tags.
package net.minecraft.nbt;
public interface NumericTag extends Tag { Number number(); }
