// Stand-in for Minecraft's DoubleTag: plain, holds one value.
package net.minecraft.nbt;
public record DoubleTag(double value) implements NumericTag {
    public byte getId() { return 6; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeDouble(value); }
    public Number number() { return value; }
    public String toString() { return value + "d"; }
}
