// Stand-in for Minecraft's MobCategory: plain, only what this mod calls.
package net.minecraft.world.entity;
public enum MobCategory { MONSTER, MISC }
