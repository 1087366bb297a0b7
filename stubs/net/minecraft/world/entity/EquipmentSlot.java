// Stand-in for Minecraft's EquipmentSlot: plain, only what this mod calls.
package net.minecraft.world.entity;
public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
