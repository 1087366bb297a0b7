// Stand-in for Minecraft's ItemLike: plain, only what this mod calls.
package net.minecraft.world.level;
import net.minecraft.world.item.Item;
public interface ItemLike { Item m_5456_(); }
