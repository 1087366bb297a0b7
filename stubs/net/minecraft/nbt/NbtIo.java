// Stand-in for Minecraft's NbtIo: working replacement, uncompressed NBT files.
package net.minecraft.nbt;
import java.io.*;
public class NbtIo {
    public static CompoundTag m_128953_(File f) throws IOException {
        if (!f.exists()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(f)))) {
            if (in.readByte() != 10) throw new IOException("no compound at the root");
            in.readUTF(); return CompoundTag.read(in);
        }
    }
    public static void m_128955_(CompoundTag t, File f) throws IOException {
        try (DataOutputStream o = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) { o.writeByte(10); o.writeUTF(""); t.write(o); }
    }
}
