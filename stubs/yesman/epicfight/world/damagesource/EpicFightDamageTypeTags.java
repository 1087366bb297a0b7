// Stand-in for Epic Fight's EpicFightDamageTypeTags: plain, only what this mod calls.
package yesman.epicfight.world.damagesource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
public class EpicFightDamageTypeTags {
    public static final TagKey<DamageType> BYPASS_DODGE = TagKey.create(new ResourceLocation("epicfight", "bypass_dodge"));
    public static final TagKey<DamageType> BYPASS_GUARD = TagKey.create(new ResourceLocation("epicfight", "bypass_guard"));
}
