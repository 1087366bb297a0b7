// Stand-in for Eeeabsmobs's bosses: plain monsters, only what this mod needs.
package modpack.eeeabsmobs;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
public class EeeabsmobsBoss extends modpack.StandInBoss {
    public EeeabsmobsBoss(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
