// Stand-in for Minecraft's GameType: plain, only what this mod calls.
package net.minecraft.world.level;
public enum GameType { SURVIVAL, CREATIVE, SPECTATOR }
