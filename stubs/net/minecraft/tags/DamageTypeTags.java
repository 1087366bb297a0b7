// Stand-in for Minecraft's DamageTypeTags: plain, only what this mod calls.
package net.minecraft.tags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
public class DamageTypeTags {
    public static final TagKey<DamageType> f_268549_ = TagKey.create(new ResourceLocation("is_fall"));
    public static final TagKey<DamageType> f_276146_ = TagKey.create(new ResourceLocation("avoids_guardian_thorns"));
}
