// Stand-in for Minecraft's ByteTag: plain, holds one value.
package net.minecraft.nbt;
public record ByteTag(byte value) implements NumericTag {
    public byte getId() { return 1; }
    public void write(java.io.DataOutput o) throws java.io.IOException { o.writeByte(value); }
    public Number number() { return value; }
    public String toString() { return value + "b"; }
}
