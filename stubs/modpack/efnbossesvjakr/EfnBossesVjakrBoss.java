// Stand-in for EFN-Bosses-Vjakr's bosses: plain monsters, only what this mod needs.
package modpack.efnbossesvjakr;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
public class EfnBossesVjakrBoss extends modpack.StandInBoss {
    public EfnBossesVjakrBoss(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
