// Stand-in for Epic Fight's EpicFightDamageSource: plain, a damage source with the stun its hit deals.
package yesman.epicfight.world.damagesource;
import net.minecraft.world.damagesource.DamageSource;
public class EpicFightDamageSource extends DamageSource {
    public final StunType stunType;
    public EpicFightDamageSource(DamageSource source, StunType stunType) { super(source.m_19385_(), source.m_7639_(), source.m_7640_()); this.stunType = stunType; }
}
