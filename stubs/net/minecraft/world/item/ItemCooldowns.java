// Stand-in for Minecraft's ItemCooldowns: plain, only what this mod calls.
package net.minecraft.world.item;
import java.util.HashMap;
import java.util.Map;
public class ItemCooldowns {
    private final Map<Item, Integer> ticks = new HashMap<>();
    public void m_41524_(Item item, int t) { ticks.put(item, t); }
    public boolean isOnCooldown(Item item) { return ticks.getOrDefault(item, 0) > 0; }
    public void tick() { ticks.replaceAll((i, t) -> t - 1); ticks.values().removeIf(t -> t <= 0); }
}
