// Stand-in for Minecraft's RandomSource: plain, only the type this mod names.
package net.minecraft.util;
public interface RandomSource {
    static RandomSource create() { return new RandomSource() {}; }
}
