// Stand-in for Minecraft's LevelAccessor: plain, only what this mod calls.
package net.minecraft.world.level;
public interface LevelAccessor {}
