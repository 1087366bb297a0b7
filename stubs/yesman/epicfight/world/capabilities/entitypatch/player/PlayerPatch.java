// Stand-in for Epic Fight's PlayerPatch: plain, stamina and guarding (with the shield raised).
package yesman.epicfight.world.capabilities.entitypatch.player;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private float stamina = 15.0F;
    public void setStamina(float stamina) { this.stamina = stamina; }
    public float getStamina() { return stamina; }
    public void guard(boolean on) { state.setGuarding(on); original.setBlocking(on); }
}
