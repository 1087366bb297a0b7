// Stand-in for Minecraft's Player: plain, a named living entity with an inventory; the main hand is inventory slot 0.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
/**
 * Unlike Minecraft, jumping sets vertical speed to exactly 0.42, with no jump boost or sprint
 * push, and sneaking is a flag set directly.
 */
public abstract class Player extends LivingEntity {
    private final String name; private final Inventory inventory = new Inventory(this); private boolean sneaking;
    protected Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
    public String m_6302_() { return name; }
    public Component m_5446_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_6844_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.m_6844_(slot); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { if (slot == EquipmentSlot.MAINHAND) inventory.setSelected(stack); else super.m_8061_(slot, stack); }
    public void m_213846_(Component message) {}
    public void m_5661_(Component message, boolean actionBar) {}
    public boolean m_6144_() { return sneaking; }
    public void setSneaking(boolean s) { sneaking = s; }
    public void jump() { m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_); }
}
