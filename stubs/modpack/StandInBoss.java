// Stand-in for other mods' bosses (eeaabs, wraithon and the base of the rest): plain monsters, only what this mod needs.
package modpack;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
public class StandInBoss extends Monster {
    public String animationprocedure = "empty";
    public StandInBoss(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
