// Stand-in for Minecraft's SoundSource: plain, the sound categories.
package net.minecraft.sounds;
public enum SoundSource { RECORDS, HOSTILE, PLAYERS }
