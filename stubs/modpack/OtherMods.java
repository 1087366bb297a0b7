// Stand-in for the other mods of the modpack: working replacement, registers their bosses, items and particles.
package modpack;
import java.util.function.Supplier;
import modpack.eeeabsmobs.EeeabsmobsBoss;
import modpack.efnbossesvjakr.EfnBossesVjakrBoss;
import modpack.nightfall_invade.NightfallInvadeBoss;
import modpack.roaring.RoaringBoss;
import modpack.torchesbecomesunlight.TorchesBecomeSunlightBoss;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;
public class OtherMods {
    public static void install() {
        bosses("eeeabsmobs", 500, () -> EntityType.Builder.m_20704_(EeeabsmobsBoss::new, MobCategory.MONSTER), "realm_warden", "immortal");
        bosses("torchesbecomesunlight", 500, () -> EntityType.Builder.m_20704_(TorchesBecomeSunlightBoss::new, MobCategory.MONSTER), "frost_nova", "rosmontis", "patriot", "pursuer", "red", "gun_knight_patriot");
        bosses("nightfall_invade", 500, () -> EntityType.Builder.m_20704_(NightfallInvadeBoss::new, MobCategory.MONSTER), "arterius", "scarlet_hunter", "fallen_knight");
        bosses("roaring", 500, () -> EntityType.Builder.m_20704_(RoaringBoss::new, MobCategory.MONSTER), "roaring_knight");
        bosses("efnbossesvjakr", 500, () -> EntityType.Builder.m_20704_(EfnBossesVjakrBoss::new, MobCategory.MONSTER), "vergil_weaker");
        bosses("eeaabs", 500, () -> EntityType.Builder.m_20704_(StandInBoss::new, MobCategory.MONSTER), "nameless_guardian");
        bosses("wraithon", 4000, () -> EntityType.Builder.m_20704_(StandInBoss::new, MobCategory.MONSTER), "wraithon");
        // Each of these ids gets a plain Item with default properties, so the armor pieces and the
        // weapon have none of the armor or weapon behavior of their real mods' items.
        for (String id : new String[] { "tcrcore:proof_of_adventure", "fantasy_armor:evening_ghost_helmet", "fantasy_armor:dragonslayer_chestplate", "fantasy_armor:dragonslayer_leggings", "fantasy_armor:dragonslayer_boots", "cdm:yamato" })
            register(ForgeRegistries.ITEMS, id, new Item(new Item.Properties()));
        for (String id : new String[] { "combat_evolution:bypass_guard_warning", "combat_evolution:bypass_dodge_warning" })
            register(ForgeRegistries.PARTICLE_TYPES, id, new SimpleParticleType(new ResourceLocation(id)));
    }
    /**
     * Every boss type made here gets the same 1.0 by 2.6 size and the same attack, armor, speed
     * and Epic Fight attributes, with only health varying.
     */
    private static void bosses(String ns, double health, Supplier<EntityType.Builder<? extends Monster>> builder, String... paths) {
        for (String path : paths) {
            EntityType<? extends Monster> type = builder.get().m_20699_(1.0F, 2.6F).m_20712_(path);
            type.setDefaultAttributes(Monster.m_33035_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22281_, 10.0).m_22268_(Attributes.f_22284_, 4.0).m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(EpicFightAttributes.ARMOR_NEGATION.get(), 0.0).m_22268_(EpicFightAttributes.IMPACT.get(), 0.5).m_22268_(EpicFightAttributes.STUN_ARMOR.get(), 0.0).m_22265_());
            register(ForgeRegistries.ENTITY_TYPES, ns + ":" + path, type);
        }
    }
    public static <V> void register(IForgeRegistry<V> registry, String id, V value) { ResourceLocation rl = new ResourceLocation(id); if (!registry.getKeys().contains(rl)) registry.register(rl, value); }
}
