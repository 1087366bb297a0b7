// Stand-in for Minecraft's BlockState: plain, only what this mod calls.
package net.minecraft.world.level.block.state;
import net.minecraft.world.level.block.Block;
public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block block() { return block; }
    public String toString() { return block.toString(); }
}
