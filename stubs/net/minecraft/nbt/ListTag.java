// Stand-in for Minecraft's ListTag: working replacement, an NBT list.
package net.minecraft.nbt;
import java.io.*;
import java.util.ArrayList;
import java.util.stream.Collectors;
/**
 * This stub adds elements of mixed types without a check; Minecraft's ListTag throws on an element
 * of another type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    private byte type;
    public byte getId() { return 9; }
    public byte elementType() { return isEmpty() ? type : get(0).getId(); }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public void write(DataOutput o) throws IOException { o.writeByte(elementType()); o.writeInt(size()); for (Tag t : this) t.write(o); }
    static ListTag read(DataInput in) throws IOException { ListTag l = new ListTag(); l.type = in.readByte(); for (int i = in.readInt(); i > 0; i--) l.add(Tag.read(l.type, in)); return l; }
    public String toString() { return stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")); }
}
