// Stand-in for Minecraft's Blocks: plain, only what this mod calls.
package net.minecraft.world.level.block;
public class Blocks {
    public static final Block f_50016_ = new Block("minecraft:air"), STONE = new Block("minecraft:stone");
}
