// Stand-in for Minecraft's ByteArrayTag: plain, holds a byte array.
package net.minecraft.nbt;
public record ByteArrayTag(byte[] value) implements Tag {
    public byte getId() { return 7; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeInt(value.length); o.write(value); }
    public boolean equals(Object o) { return o instanceof ByteArrayTag t && java.util.Arrays.equals(t.value, value); }
    public int hashCode() { return java.util.Arrays.hashCode(value); }
    public String toString() { StringBuilder b = new StringBuilder("[B;"); for (int i = 0; i < value.length; i++) b.append(i > 0 ? "," : "").append(value[i]).append('b'); return b + "]"; }
}
