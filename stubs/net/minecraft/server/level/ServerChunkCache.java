// Stand-in for Minecraft's ServerChunkCache: plain, records forced chunks.
package net.minecraft.server.level;
import java.util.LinkedHashSet;
import java.util.Set;
public class ServerChunkCache {
    private final Set<Long> forced = new LinkedHashSet<>();
    /**
     * Records the key only; Minecraft also loads the chunk.
     */
    public void m_62227_(int x, int z, boolean force) { long k = (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32); if (force) forced.add(k); else forced.remove(k); }
    public Set<Long> forced() { return forced; }
}
