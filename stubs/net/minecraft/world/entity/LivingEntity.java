// Stand-in for Minecraft's LivingEntity: plain, health, attributes, effects and equipment; hurt, death and heal post Forge's events.
package net.minecraft.world.entity;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
/**
 * Unlike Minecraft, damage is subtracted with no armor, effect reduction or invulnerability ticks.
 * A totem only restores 1 health and uses up one totem, without clearing effects or granting
 * regeneration, absorption and fire resistance. Drops and deaths are printed rather than spawned
 * as items.
 */
public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health; private boolean blocking;
    public float f_20900_, f_20902_;
    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier s = type.defaultAttributes();
        if (s != null) s.values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        health = m_21233_();
    }
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        effects.values().removeIf(e -> !e.tickDown());
        serverAiStep();
    }
    protected void serverAiStep() {}
    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    public double m_21133_(Attribute a) { AttributeInstance i = attributes.get(a); return i == null ? 0 : i.m_22115_(); }
    public float m_21223_() { return health; }
    public float m_21233_() { return attributes.containsKey(Attributes.f_22276_) ? (float) m_21133_(Attributes.f_22276_) : 20; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public boolean m_21224_() { return health <= 0; }
    public boolean m_6084_() { return !isRemoved() && health > 0; }
    public boolean m_7292_(MobEffectInstance e) { effects.put(e.getEffect(), e); return true; }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; }
    public Collection<MobEffectInstance> effects() { return effects.values(); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public boolean m_21254_() { return blocking; }
    public void setBlocking(boolean b) { blocking = b; }
    public boolean m_6117_() { return false; }
    public ItemStack m_21211_() { return ItemStack.f_41583_; }
    protected void m_7324_(Entity e) {}
    public boolean m_6469_(DamageSource src, float amount) {
        if (isRemoved() || m_21224_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, src, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, src, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        LivingDamageEvent damage = new LivingDamageEvent(this, src, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        health = Math.max(0, health - damage.getAmount());
        if (health > 0) return true;
        ItemStack totem = m_21205_().m_41720_() == Items.TOTEM_OF_UNDYING ? m_21205_() : m_21206_().m_41720_() == Items.TOTEM_OF_UNDYING ? m_21206_() : null;
        if (totem != null && !MinecraftForge.EVENT_BUS.post(new LivingUseTotemEvent(this, src))) {
            health = 1; totem.m_41774_(1); onTotem(); return true;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, src))) { health = 1; return true; }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, src)) && !(this instanceof Player))
            for (ItemStack s : equipment.values()) if (!s.m_41619_()) System.out.println("[drop] " + m_6095_() + " drops " + s);
        MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(this));
        System.out.println("[death] " + (this instanceof Player ? m_6302_() : String.valueOf(m_6095_())));
        if (!(this instanceof Player)) m_142687_(RemovalReason.KILLED);
        return true;
    }
    protected void onTotem() {}
    public void heal(float amount) {
        if (health <= 0) return;
        LivingHealEvent e = new LivingHealEvent(this, amount);
        if (!MinecraftForge.EVENT_BUS.post(e)) m_21153_(health + e.getAmount());
    }
}
