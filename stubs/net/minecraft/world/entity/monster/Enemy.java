// Stand-in for Minecraft's Enemy: plain, only what this mod calls.
package net.minecraft.world.entity.monster;
public interface Enemy {}
