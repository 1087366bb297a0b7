// Stand-in for Minecraft's FallingBlockEntity: plain, only what this mod calls.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
public class FallingBlockEntity extends Entity { public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); } }
