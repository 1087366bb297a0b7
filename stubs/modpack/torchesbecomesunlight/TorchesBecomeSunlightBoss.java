// Stand-in for Torches Become Sunlight's bosses: plain monsters, only what this mod needs.
package modpack.torchesbecomesunlight;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
public class TorchesBecomeSunlightBoss extends modpack.StandInBoss {
    public TorchesBecomeSunlightBoss(EntityType<? extends Monster> type, Level level) { super(type, level); }
}
