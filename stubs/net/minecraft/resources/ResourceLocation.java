// Stand-in for Minecraft's ResourceLocation: plain, only what this mod calls.
package net.minecraft.resources;
public class ResourceLocation {
    private final String namespace, path;
    /**
     * This stub accepts any characters; Minecraft throws ResourceLocationException for an invalid
     * namespace or path.
     */
    public ResourceLocation(String id) { int i = id.indexOf(':'); namespace = i >= 1 ? id.substring(0, i) : "minecraft"; path = i >= 0 ? id.substring(i + 1) : id; }
    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    public String toString() { return namespace + ":" + path; }
}
