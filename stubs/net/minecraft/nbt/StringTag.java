// Stand-in for Minecraft's StringTag: plain, holds one string.
package net.minecraft.nbt;
public record StringTag(String value) implements Tag {
    public byte getId() { return 8; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeUTF(value); }
    public String toString() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
