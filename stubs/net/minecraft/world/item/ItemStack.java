// Stand-in for Minecraft's ItemStack: plain, only what this mod calls.
package net.minecraft.world.item;
import java.io.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
/**
 * Unlike Minecraft, the hover name always comes from the item and ignores any custom name in the
 * tag. Copying an empty stack gives a new stack, not the shared empty one.
 */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item; private int count; private CompoundTag tag;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? Items.f_41852_ : item.m_5456_(); this.count = count; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public CompoundTag m_41783_() { return tag; }
    public boolean m_41782_() { return tag != null; }
    public String m_41778_() { return m_41720_().descriptionId(); }
    public void m_41774_(int n) { count -= n; }
    public void m_41764_(int n) { count = n; }
    public ItemStack m_41777_() { ItemStack s = new ItemStack(item, count); s.tag = tag == null ? null : copy(tag); return s; }
    private static CompoundTag copy(CompoundTag t) { try { ByteArrayOutputStream b = new ByteArrayOutputStream(); t.write(new DataOutputStream(b)); return (CompoundTag) Tag.read((byte) 10, new DataInputStream(new ByteArrayInputStream(b.toByteArray()))); } catch (IOException e) { throw new UncheckedIOException(e); } }
    public boolean m_41614_() { return false; }
    public int getCount() { return count; }
    public Component getHoverName() { return item.m_7626_(this); }
    public List<Component> tooltip() { List<Component> list = new ArrayList<>(); item.m_7373_(this, null, list, TooltipFlag.NORMAL); return list; }
    public String toString() { return count + "x " + item + (tag != null ? " " + tag : ""); }
}
