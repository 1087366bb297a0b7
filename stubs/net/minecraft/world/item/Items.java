// Stand-in for Minecraft's Items: plain, only what this mod calls.
package net.minecraft.world.item;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
/**
 * Unlike Minecraft, these two items join the registry only when register runs.
 */
public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item TOTEM_OF_UNDYING = new Item(new Item.Properties().m_41487_(1));
    public static void register() {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "air"), f_41852_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "totem_of_undying"), TOTEM_OF_UNDYING);
    }
}
