// Stand-in for Forge's ForgeConfigSpec: plain, only what this mod calls.
package net.minecraftforge.common;
public class ForgeConfigSpec {
    public static class Builder { public ForgeConfigSpec build() { return new ForgeConfigSpec(); } }
}
