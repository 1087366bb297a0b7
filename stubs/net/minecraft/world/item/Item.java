// Stand-in for Minecraft's Item: plain, only what this mod calls.
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
/**
 * Unlike Minecraft, where durability, rarity and food also come from the properties, only the
 * maximum stack size is kept from them.
 */
public class Item implements ItemLike {
    private final int maxStackSize;
    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
    public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand)); }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(descriptionId()); }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public ResourceLocation id() { return ForgeRegistries.ITEMS.getKey(this); }
    public String descriptionId() { ResourceLocation id = id(); return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_(); }
    public int maxStackSize() { return maxStackSize; }
    public String toString() { ResourceLocation id = id(); return id == null ? "unregistered" : id.toString(); }
    public static class Properties {
        int maxStackSize = 64;
        public Properties m_41487_(int max) { maxStackSize = max; return this; }
    }
}
