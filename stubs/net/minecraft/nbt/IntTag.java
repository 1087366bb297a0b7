// Stand-in for Minecraft's IntTag: plain, holds one value.
package net.minecraft.nbt;
public record IntTag(int value) implements NumericTag {
    public byte getId() { return 3; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeInt(value); }
    public Number number() { return value; }
    public String toString() { return value + ""; }
}
