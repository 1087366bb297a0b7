// Stand-in for Minecraft's SwordItem: plain, only what this mod calls.
package net.minecraft.world.item;
public class SwordItem extends Item {
    private final Tier tier; private final int damage; private final float speed;
    public SwordItem(Tier tier, int damage, float speed, Properties properties) { super(properties.m_41487_(1)); this.tier = tier; this.damage = damage; this.speed = speed; }
}
