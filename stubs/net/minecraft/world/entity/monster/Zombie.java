// Stand-in for Minecraft's Zombie: plain, a vanilla hostile mob.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
public class Zombie extends Monster implements Enemy { public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); } }
