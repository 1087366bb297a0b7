// Stand-in for Minecraft's AABB: plain, only what this mod calls.
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
/**
 * contains counts points on the max faces as inside here, while Minecraft's AABB excludes them.
 */
public class AABB {
    private final double x0, y0, z0, x1, y1, z1;
    public AABB(double x0, double y0, double z0, double x1, double y1, double z1) { this.x0 = Math.min(x0, x1); this.y0 = Math.min(y0, y1); this.z0 = Math.min(z0, z1); this.x1 = Math.max(x0, x1); this.y1 = Math.max(y0, y1); this.z1 = Math.max(z0, z1); }
    public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }
    public AABB m_82400_(double r) { return new AABB(x0 - r, y0 - r, z0 - r, x1 + r, y1 + r, z1 + r); }
    public boolean contains(double x, double y, double z) { return x >= x0 && x <= x1 && y >= y0 && y <= y1 && z >= z0 && z <= z1; }
}
