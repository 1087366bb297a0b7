// Stand-in for Minecraft's Tiers: plain, only what this mod calls.
package net.minecraft.world.item;
public enum Tiers implements Tier { NETHERITE }
