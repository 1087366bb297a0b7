// Stand-in for Roaring's bosses: plain monsters, only what this mod needs.
package modpack.roaring;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
public class RoaringBoss extends modpack.StandInBoss {
    public RoaringBoss(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
