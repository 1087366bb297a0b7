// Stand-in for Minecraft's CompoundTag: working replacement, an NBT compound.
package net.minecraft.nbt;
import java.io.*;
import java.util.*;
/**
 * Tags are kept in insertion order here, whereas Minecraft's CompoundTag uses a HashMap, so
 * iteration and printed order can differ.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public byte getId() { return 10; }
    public void write(DataOutput o) throws IOException { for (Map.Entry<String, Tag> e : tags.entrySet()) { o.writeByte(e.getValue().getId()); o.writeUTF(e.getKey()); e.getValue().write(o); } o.writeByte(0); }
    /**
     * This stub reads with no size or nesting-depth limit; Minecraft caps both.
     */
    static CompoundTag read(DataInput in) throws IOException { CompoundTag c = new CompoundTag(); for (byte t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); c.tags.put(k, Tag.read(t, in)); } return c; }
    private Number num(String k) { return tags.get(k) instanceof NumericTag n ? n.number() : (Number) 0; }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    public boolean m_128425_(String k, int type) { Tag t = tags.get(k); return t != null && (t.getId() == type || type == 99 && t instanceof NumericTag); }
    public String m_128461_(String k) { return tags.get(k) instanceof StringTag s ? s.value() : ""; }
    public void m_128359_(String k, String v) { tags.put(k, new StringTag(v)); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public void m_128405_(String k, int v) { tags.put(k, new IntTag(v)); }
    public boolean m_128471_(String k) { return num(k).byteValue() != 0; }
    public void m_128379_(String k, boolean v) { tags.put(k, new ByteTag((byte) (v ? 1 : 0))); }
    public double m_128459_(String k) { return num(k).doubleValue(); }
    public void m_128347_(String k, double v) { tags.put(k, new DoubleTag(v)); }
    public void m_128362_(String k, UUID u) { long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits(); tags.put(k, new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l})); }
    public UUID m_128342_(String k) {
        if (!(tags.get(k) instanceof IntArrayTag t) || t.value().length != 4) throw new IllegalArgumentException("Not a UUID: " + k);
        int[] a = t.value(); return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    public Tag m_128423_(String k) { return tags.get(k); }
    public Tag m_128365_(String k, Tag t) { return tags.put(k, t); }
    public void m_128473_(String k) { tags.remove(k); }
    /**
     * This stub replaces whole values; Minecraft merges nested compounds recursively and copies
     * the values.
     */
    public void merge(CompoundTag o) { tags.putAll(o.tags); }
    public ListTag m_128437_(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.elementType() == type) ? l : new ListTag(); }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    public String toString() { StringJoiner j = new StringJoiner(",", "{", "}"); tags.forEach((k, v) -> j.add((k.matches("[A-Za-z0-9._+-]+") ? k : new StringTag(k).toString()) + ":" + v)); return j.toString(); }
}
