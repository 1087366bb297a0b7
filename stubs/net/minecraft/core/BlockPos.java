// Stand-in for Minecraft's BlockPos: plain, only what this mod calls.
package net.minecraft.core;
public class BlockPos {
    private final int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public String m_123344_() { return x + ", " + y + ", " + z; }
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Minecraft prints BlockPos{x=…, y=…, z=…}, not this short form.
     */
    public String toString() { return m_123344_(); }
}
