// Stand-in for Minecraft's Tier: plain, only what this mod calls.
package net.minecraft.world.item;
public interface Tier {}
