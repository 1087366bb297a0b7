// Stand-in for Forge's ModConfig: plain, only what this mod calls.
package net.minecraftforge.fml.config;
public class ModConfig { public enum Type { COMMON, CLIENT, SERVER } }
