// Stand-in for Minecraft's DamageSources: plain, only what this mod calls.
package net.minecraft.world.damagesource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource m_269104_(Entity direct, Entity attacker) { return new DamageSource("indirectMagic", attacker, direct).tag(DamageTypeTags.f_276146_); }
    public DamageSource generic() { return new DamageSource("generic", null, null); }
    public DamageSource playerAttack(Player p) { return new DamageSource("player", p, p); }
    public DamageSource inWall() { return new DamageSource("inWall", null, null); }
}
