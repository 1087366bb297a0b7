// Stand-in for Minecraft's DamageType: plain, only what this mod calls.
package net.minecraft.world.damagesource;
public class DamageType {}
