// Stand-in for Minecraft's Mob: plain, goals, target and melee; its hooks are called where Minecraft calls them.
package net.minecraft.world.entity;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
/**
 * Unlike Minecraft, goals run with no navigation, movement or look control. Melee deals only the
 * attack damage value, or 1 when the mob lacks that attribute, without knockback or enchantment
 * bonus.
 */
public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected int f_21364_;
    private LivingEntity target; private boolean persistent;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); m_8099_(); }
    protected void m_8099_() {}
    protected void m_8024_() {}
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}
    public void populateEquipment(RandomSource random, DifficultyInstance difficulty) { m_213945_(random, difficulty); }
    protected void serverAiStep() { f_21346_.tick(); f_21345_.tick(); m_8024_(); }
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22281_, 2).m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22277_, 16); }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { LivingChangeTargetEvent e = new LivingChangeTargetEvent(this, t); if (!MinecraftForge.EVENT_BUS.post(e)) target = e.getNewTarget(); }
    public boolean m_7327_(Entity t) { float amount = m_21051_(Attributes.f_22281_) != null ? (float) m_21133_(Attributes.f_22281_) : 1; return t instanceof LivingEntity l && l.m_6469_(m_9236_().m_269111_().m_269333_(this), amount); }
    public boolean m_6785_(double distance) { return !persistent; }
    public void m_21530_() { persistent = true; }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }
}
