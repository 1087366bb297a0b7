// Stand-in for Minecraft's Block: plain, only what this mod calls.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
    private final String id; private final BlockState state = new BlockState(this);
    public Block(String id) { this.id = id; }
    public BlockState m_49966_() { return state; }
    public String toString() { return id; }
}
