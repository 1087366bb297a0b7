// Stand-in for Nightfall Invade's bosses: plain monsters, only what this mod needs.
package modpack.nightfall_invade;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
public class NightfallInvadeBoss extends modpack.StandInBoss {
    public NightfallInvadeBoss(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
