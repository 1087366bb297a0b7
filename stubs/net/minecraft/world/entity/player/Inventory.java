// Stand-in for Minecraft's Inventory: plain, only what this mod calls.
package net.minecraft.world.entity.player;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
/**
 * Unlike Minecraft, it holds only the 36 main slots, with no armor or offhand, and merging does
 * not try the selected slot first.
 */
public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();
    public int selected = 0;
    public Inventory(Player owner) { for (int i = 0; i < 36; i++) f_35974_.add(new ItemStack(Items.f_41852_, 0)); }
    public ItemStack getSelected() { return f_35974_.get(selected); }
    public void setSelected(ItemStack stack) { f_35974_.set(selected, stack); }
    public boolean m_36054_(ItemStack s) {
        if (s.m_41619_()) return false;
        int before = s.getCount(), max = s.m_41720_().maxStackSize();
        for (ItemStack t : f_35974_) {
            if (s.m_41619_()) break;
            if (t.m_41619_() || t.m_41720_() != s.m_41720_() || !Objects.equals(t.m_41783_(), s.m_41783_())) continue;
            int n = Math.min(s.getCount(), max - t.getCount());
            if (n > 0) { t.m_41764_(t.getCount() + n); s.m_41774_(n); }
        }
        for (int i = 0; i < f_35974_.size() && !s.m_41619_(); i++) {
            if (!f_35974_.get(i).m_41619_()) continue;
            int n = Math.min(s.getCount(), max);
            ItemStack c = s.m_41777_(); c.m_41764_(n); f_35974_.set(i, c); s.m_41774_(n);
        }
        return s.getCount() < before;
    }
}
