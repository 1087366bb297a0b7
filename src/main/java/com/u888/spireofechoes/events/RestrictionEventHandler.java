/*
 * Filters entity spawns on the Forge event bus. On join, a level whose dimension path is trials
 * loses only falling-block entities. Outside it, listed entity types are blocked by registry
 * namespace and path: all of eeaabs, three from nightfall_invade and one from roaring.
 * Finalize-spawn cancels natural and chunk-generation spawns, and only in trials.
 */
package com.u888.spireofechoes.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spireofechoes")
public class RestrictionEventHandler {

    /**
     * Trials boyutunda düşen blokları engeller; diğer boyutlarda belirli
     * mod varlıklarının (eeaabs, nightfall_invade, roaring) dünyaya girmesini engeller.
     */
    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        // Returns at once when m_5776_() is true, so the rules act only on the other side.
        if (event.getLevel().m_5776_()) return;

        Entity entity = event.getEntity();

        var dimensionKey = event.getLevel().m_46472_();
        // Only the path of the dimension id is compared, so any namespace whose path is trials
        // matches.
        boolean isTrialsDimension = dimensionKey.m_135782_().m_135815_().equals("trials");

        if (isTrialsDimension) {
            // Inside trials only falling blocks are cancelled, and the return skips the namespace
            // rules, so blocked mods can still join there.
            if (entity instanceof FallingBlockEntity) {
                event.setCanceled(true);
            }
            return;
        }

        // Types with no registry key are let through.
        ResourceLocation idKey = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (idKey == null) return;

        String namespace = idKey.m_135827_();
        String path = idKey.m_135815_();

        // EEAAbs modundaki tüm varlıkları engelle!
        if ("eeaabs".equals(namespace)) {
            // Every type in this namespace is cancelled, whatever its path.
            event.setCanceled(true);
            return;
        }

        if ("nightfall_invade".equals(namespace)) {
            // Only these three paths are cancelled; other nightfall_invade entities pass.
            if (path.equals("arterius") || path.equals("fallen_knight") || path.equals("scarlet_hunter")) {
                event.setCanceled(true);
                return;
            }
        }

        if ("roaring".equals(namespace)) {
            // Only roaring_knight is cancelled.
            if (path.equals("roaring_knight")) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Doğal spawn kontrolü — trials dimension'da tüm doğal/chunk spawn'larını engeller.
     */
    @SubscribeEvent
    public static void onNaturalSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Uses the same m_5776_() check and trials path match as onEntitySpawn, but goes through
        // m_6018_() to reach the level.
        if (event.getLevel().m_6018_().m_5776_()) return;

        var dim = event.getLevel().m_6018_().m_46472_();
        if (!dim.m_135782_().m_135815_().equals("trials")) return;

        // Only NATURAL and CHUNK_GENERATION are cancelled; every other spawn type still proceeds
        // in trials.
        if (event.getSpawnType() == MobSpawnType.NATURAL
                || event.getSpawnType() == MobSpawnType.CHUNK_GENERATION) {
            event.setSpawnCancelled(true);
        }
    }
}
