// Stand-in for Minecraft's IntArrayTag: plain, holds an int array (UUIDs).
package net.minecraft.nbt;
public record IntArrayTag(int[] value) implements Tag {
    public byte getId() { return 11; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeInt(value.length); for (int v : value) o.writeInt(v); }
    public boolean equals(Object o) { return o instanceof IntArrayTag t && java.util.Arrays.equals(t.value, value); }
    public int hashCode() { return java.util.Arrays.hashCode(value); }
    public String toString() { StringBuilder b = new StringBuilder("[I;"); for (int i = 0; i < value.length; i++) b.append(i > 0 ? "," : "").append(value[i]); return b + "]"; }
}
