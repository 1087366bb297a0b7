// Stand-in for Minecraft's FloatTag: plain, holds one value.
package net.minecraft.nbt;
public record FloatTag(float value) implements NumericTag {
    public byte getId() { return 5; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeFloat(value); }
    public Number number() { return value; }
    public String toString() { return value + "f"; }
}
