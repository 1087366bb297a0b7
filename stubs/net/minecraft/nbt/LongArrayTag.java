// Stand-in for Minecraft's LongArrayTag: plain, holds a long array.
package net.minecraft.nbt;
public record LongArrayTag(long[] value) implements Tag {
    public byte getId() { return 12; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeInt(value.length); for (long v : value) o.writeLong(v); }
    public boolean equals(Object o) { return o instanceof LongArrayTag t && java.util.Arrays.equals(t.value, value); }
    public int hashCode() { return java.util.Arrays.hashCode(value); }
    public String toString() { StringBuilder b = new StringBuilder("[L;"); for (int i = 0; i < value.length; i++) b.append(i > 0 ? "," : "").append(value[i]).append('L'); return b + "]"; }
}
