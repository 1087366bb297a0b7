/*
 * Runs one shared boss raid in the spireofechoes:trials dimension. startRaid refuses while a raid
 * is flagged active. Otherwise it gathers the leader's qualifying party members, or the leader
 * alone when not in a party team, and records their ids. It then moves them to a fixed arena
 * position and spawns the boss, scaled by how many entered. The public static fields hold that
 * single raid's state for every caller. resetRaid discards the boss while the alive check passes
 * and clears the state so startRaid can run again.
 */
package com.u888.spireofechoes.manager;

import com.u888.spireofechoes.core.init.ItemInit;

import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.api.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class WraithonSessionManager {
    /**
     * Set only after players have been moved and cleared by resetRaid; while true, startRaid just
     * sends the occupied message and returns.
     */
    public static boolean isRaidActive = false;
    /**
     * Ids of the players who entered the current raid, refilled on each successful start.
     */
    public static final List<UUID> raidMembers = new ArrayList<>();
    public static LivingEntity activeBoss = null;
    /**
     * Wall-clock milliseconds, set when a raid starts.
     */
    public static long lastHitTime = 0L;

    /**
     * Serves as both the teleport target and the boss spawn point; its chunk is (-20, -14), since
     * -307 >> 4 = -20 and -219 >> 4 = -14.
     */
    private static final BlockPos ARENA_POS = new BlockPos(-307, 8, -219);
    private static final String BOSS_ID = "wraithon:wraithon";

    public static void startRaid(ServerPlayer leader) {
        if (isRaidActive) {
            leader.m_213846_(Component.m_237115_("spireofechoes.message.wraithon_occupied"));
            return;
        }

        // 1. BOYUTU GÜVENLİ YÜKLEME
        ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", "trials"));
        ServerLevel trialsLevel = leader.f_8924_.m_129880_(dimKey);

        // If the dimension cannot be found, the method returns silently with no message and no
        // state change.
        if (trialsLevel == null) return;

        // 2. OYUNCULARI TOPLA (FTB Teams Takımlarını Destekler)
        List<ServerPlayer> teamPlayers = new ArrayList<>();
        Optional<Team> teamOpt = FTBTeamsAPI.api().getManager().getTeamForPlayer(leader);

        if (teamOpt.isPresent() && teamOpt.get().isPartyTeam()) {
            for (ServerPlayer p : teamOpt.get().getOnlineMembers()) {
                // A party member joins only if all three checks pass against the leader, including
                // holding the key item.
                if (p.m_9236_() == leader.m_9236_() && p.m_20270_(leader) <= 30 && hasAnyKey(p)) {
                    teamPlayers.add(p);
                }
            }
        } else {
            if (hasAnyKey(leader)) teamPlayers.add(leader);
        }

        // Nobody qualified, so the raid state stays untouched.
        if (teamPlayers.isEmpty()) {
            leader.m_213846_(Component.m_237115_("spireofechoes.message.need_any_key"));
            return;
        }

        // Cleared only after validation, so a rejected start never empties the list.
        raidMembers.clear();

        // Arena chunk'ını oyuncular ışınlanmadan önce yükle
        trialsLevel.m_7726_().m_62227_(ARENA_POS.m_123341_() >> 4, ARENA_POS.m_123343_() >> 4, true);

        for (ServerPlayer p : teamPlayers) {
            raidMembers.add(p.m_20148_());
            p.m_8999_(trialsLevel, ARENA_POS.m_123341_(), ARENA_POS.m_123342_(), ARENA_POS.m_123343_(), 0, 0);
            // The party size is the message argument, e.g. 3 for three entrants.
            p.m_213846_(Component.m_237110_("spireofechoes.message.wraithon_enter", teamPlayers.size()));
        }

        isRaidActive = true;
        lastHitTime = System.currentTimeMillis();
        spawnScaledBoss(trialsLevel, teamPlayers.size());
    }

    private static boolean hasAnyKey(ServerPlayer player) {
        // Scans the whole f_35974_ list for the key item, which is not consumed.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ItemInit.UNKNOWN_KEY.get()) return true;
        }
        return false;
    }

    private static void spawnScaledBoss(ServerLevel level, int playerCount) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(BOSS_ID));
        if (type != null) {
            Entity entity = type.m_20615_(level);
            if (entity instanceof LivingEntity boss) {

                boss.m_6034_(ARENA_POS.m_123341_() + 0.5, ARENA_POS.m_123342_(), ARENA_POS.m_123343_() + 0.5);

                // --- ATTRIBUTE SCALING ---
                double scaleMulti = 1.0 + ((playerCount - 1) * 0.25);
                double finalHealth = 4000.0 * scaleMulti;

                double finalDamage = 60.0 * scaleMulti;

                // Attributes the entity type lacks are skipped; m_21153_ is also given the new
                // maximum as a float.
                if (boss.m_21051_(Attributes.f_22276_) != null) {
                    boss.m_21051_(Attributes.f_22276_).m_22100_(finalHealth);
                    boss.m_21153_((float) finalHealth);
                }
                if (boss.m_21051_(Attributes.f_22281_) != null) {
                    boss.m_21051_(Attributes.f_22281_).m_22100_(finalDamage);
                }

                // Armor negation stays at 30 whatever the player count.
                setEpicAttribute(boss, "epicfight:armor_negation", 30.0);
                setEpicAttribute(boss, "epicfight:stun_armor", 200.0 * scaleMulti);

                boss.m_20049_("wraithon_boss");
                boss.m_20049_("spire_boss");

                level.m_7967_(boss);

                // Held so resetRaid can remove it; this is reached only when the id resolves to a
                // living entity.
                activeBoss = boss;

                // --- GERÇEK SCALE EKLENTİSİ (1.5X BOYUT) ---
                MinecraftServer server = level.m_7654_();
                if (server != null) {
                    String scaleCommand = "scale set 1.5 " + boss.m_20149_();
                    // Runs the scale command from the server's command source at permission level
                    // 4, targeting the boss by its m_20149_ string.
                    server.m_129892_().m_230957_(server.m_129893_().m_81325_(4).m_81324_(), scaleCommand);
                }
            }
        }
    }

    private static void setEpicAttribute(LivingEntity boss, String epicAttr, double value) {
        // "epicfight:stun_armor" splits into namespace "epicfight" and path "stun_armor", and a
        // name without a colon gets an empty path. An attribute missing from the registry or the
        // boss is skipped without error.
        String[] parts = epicAttr.split(":");
        ResourceLocation loc = new ResourceLocation(parts[0], parts.length > 1 ? parts[1] : "");
        Attribute attr = ForgeRegistries.ATTRIBUTES.getValue(loc);
        if (attr != null && boss.m_21051_(attr) != null) {
            boss.m_21051_(attr).m_22100_(value);
        }
    }

    public static void resetRaid() {
        // The boss is discarded only while m_6084_ holds; the state is cleared either way, so a
        // call with no raid just clears empty state.
        if (activeBoss != null && activeBoss.m_6084_()) {
            activeBoss.m_146870_();
        }
        isRaidActive = false;
        raidMembers.clear();
        activeBoss = null;
    }

}
