// Stand-in for Minecraft's ShortTag: plain, holds one value.
package net.minecraft.nbt;
public record ShortTag(short value) implements NumericTag {
    public byte getId() { return 2; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeShort(value); }
    public Number number() { return value; }
    public String toString() { return value + "s"; }
}
