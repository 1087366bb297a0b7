// Stand-in for Minecraft's ModelPart: plain, only what this mod calls.
package net.minecraft.client.model.geom;
public class ModelPart {}
