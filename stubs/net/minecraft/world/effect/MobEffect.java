// Stand-in for Minecraft's MobEffect: plain, only what this mod calls.
package net.minecraft.world.effect;
public class MobEffect {
    private final String id;
    public MobEffect(String id) { this.id = id; }
    public String toString() { return id; }
}
