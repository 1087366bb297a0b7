// Stand-in for Epic Fight's PlayerEventListener: plain, a parry or dodge skill heals the player through it.
package yesman.epicfight.world.entity.eventlistener;
import net.minecraft.world.entity.player.Player;
public class PlayerEventListener {
    public static void parryHeal(Player player, float amount) { player.heal(amount); }
}
