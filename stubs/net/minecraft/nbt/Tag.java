// Stand-in for Minecraft's Tag: working replacement, reads and writes the NBT binary format.
package net.minecraft.nbt;
import java.io.*;
public interface Tag {
    byte getId();
    void write(DataOutput out) throws IOException;
    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> new ByteTag(in.readByte()); case 2 -> new ShortTag(in.readShort()); case 3 -> new IntTag(in.readInt());
            case 4 -> new LongTag(in.readLong()); case 5 -> new FloatTag(in.readFloat()); case 6 -> new DoubleTag(in.readDouble());
            case 7 -> { byte[] a = new byte[in.readInt()]; in.readFully(a); yield new ByteArrayTag(a); }
            case 8 -> new StringTag(in.readUTF()); case 9 -> ListTag.read(in); case 10 -> CompoundTag.read(in);
            case 11 -> { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); yield new IntArrayTag(a); }
            case 12 -> { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); yield new LongArrayTag(a); }
            // Id 0 also throws here, unlike Minecraft, which reads id 0 as the end tag.
            default -> throw new IOException("Invalid NBT tag type " + id);
        };
    }
}
