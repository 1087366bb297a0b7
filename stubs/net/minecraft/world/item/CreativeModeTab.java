// Stand-in for Minecraft's CreativeModeTab: plain, only what this mod calls.
package net.minecraft.world.item;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
/**
 * Unlike Minecraft, the builder ignores the icon and tab ordering it is given. Display items are
 * generated anew on each call, with empty parameters.
 */
public class CreativeModeTab {
    private final Component title; private final DisplayItemsGenerator generator;
    CreativeModeTab(Builder b) { title = b.title; generator = b.generator; }
    public static Builder builder() { return new Builder(); }
    public Component title() { return title; }
    public List<ItemStack> displayItems() { List<ItemStack> out = new ArrayList<>(); if (generator != null) generator.m_257865_(new ItemDisplayParameters(), i -> out.add(new ItemStack(i))); return out; }
    public static class Builder {
        Component title; DisplayItemsGenerator generator;
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... keys) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }
    public static class ItemDisplayParameters {}
    public interface Output { void m_246326_(ItemLike item); }
}
