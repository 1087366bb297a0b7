// Stand-in for Minecraft's LongTag: plain, holds one value.
package net.minecraft.nbt;
public record LongTag(long value) implements NumericTag {
    public byte getId() { return 4; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeLong(value); }
    public Number number() { return value; }
    public String toString() { return value + "L"; }
}
