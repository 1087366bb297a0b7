/*
 * Runs one boss-tower attempt per player, kept in static maps keyed by player UUID, plus a map
 * from each spectator's UUID to the UUID of the runner they watch. tryEnterSpire is the entry
 * point: it either makes the caller a spectator of a runner who is still online, or starts a
 * session at a floor chosen by difficulty. advanceFloor and the three prepare...Death methods then
 * move that session between floors. advanceFloor (on a clear) and resetAndKickPlayer end the
 * session and release that runner's spectators. spawnAndBuffBoss builds a stage's boss, sets its
 * stats by stage and difficulty, and tags it so later spawns and checkBossSuffocation can find it.
 */
package com.u888.spireofechoes.manager;

import com.u888.spireofechoes.config.BossDeveloperData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class TowerSessionManager {
    /**
     * Live sessions keyed by the runner's UUID; a run ends when its entry is removed here. The map
     * is a plain HashMap shared by every static method below.
     */
    public static final Map<UUID, TowerSession> activeSessions = new HashMap<>();
    /**
     * Spectator UUID to watched runner UUID; becomeSpectator adds entries and removeSpectator is
     * the only method that deletes them.
     */
    public static final Map<UUID, UUID> spectators = new HashMap<>();

    public static void setPlayerDifficulty(ServerPlayer player, TowerDifficulty difficulty) {
        // Stored by enum name so getPlayerDifficulty can read it back with valueOf.
        player.getPersistentData().m_128359_("SpireDifficulty", difficulty.name());
    }

    public static TowerDifficulty getPlayerDifficulty(ServerPlayer player) {
        // A missing key, or a stored name that matches no enum constant, both give EASY instead of
        // throwing.
        if (player.getPersistentData().m_128441_("SpireDifficulty")) {
            try { return TowerDifficulty.valueOf(player.getPersistentData().m_128461_("SpireDifficulty")); }
            catch (IllegalArgumentException e) { return TowerDifficulty.EASY; }
        }
        return TowerDifficulty.EASY;
    }

    /**
     * Returns false when the caller was made a spectator instead of entering, true when a new
     * session was started.
     */
    public static boolean tryEnterSpire(ServerPlayer player, TowerDifficulty difficulty) {
        if (!activeSessions.isEmpty()) {
            ServerPlayer activePlayer = null;
            // Takes the first session owner the server can still find as the spectate target;
            // HashMap order decides which one when there are several.
            for (UUID activeId : activeSessions.keySet()) {
                activePlayer = player.f_8924_.m_6846_().m_11259_(activeId);
                if (activePlayer != null) break;
            }
            if (activePlayer != null) {
                becomeSpectator(player, activePlayer);
                return false;
            } else {
                // No owner is online, so every stored session is stale and is dropped; otherwise a
                // runner who left would block the spire forever.
                activeSessions.clear();
            }
        }

        int startFloor = 1;
        if (difficulty == TowerDifficulty.EASY) {
            startFloor = player.getPersistentData().m_128451_("SpireEasyLastFloor");
            // Only Easy resumes from its saved floor, and any saved value outside 1..13 restarts
            // at 1. For example, a stored 14 becomes 1, while 7 starts at floor 7.
            if (startFloor < 1 || startFloor > 13) startFloor = 1;
        }

        startSession(player, startFloor, difficulty);
        return true;
    }

    /**
     * Does not spawn a boss; the session starts with no active boss, and spawnAndBuffBoss is
     * called separately. Putting the session replaces any earlier session under the same UUID.
     */
    public static void startSession(ServerPlayer player, int stage, TowerDifficulty difficulty) {
        awardAdvancement(player, "root", "enter_spire");
        // For HARD this uses advancement path "hard_mode" with criterion "start_hard".
        awardAdvancement(player, difficulty.name().toLowerCase() + "_mode", "start_" + difficulty.name().toLowerCase());

        BossDeveloperData bossData = BossDeveloperData.getStageData(stage);
        TowerSession session = new TowerSession(player, stage, bossData.timeLimitSeconds, difficulty);

        // Outside Easy, the starting floor is being played now, so remove it from the pool so it's never rolled again.
        if (stage >= 2 && stage <= 12 && difficulty != TowerDifficulty.EASY) {
            // Integer.valueOf makes this remove(Object), dropping the value itself. remove(int)
            // would treat the number as an index, so remove(5) would drop the sixth pool entry.
            session.getFloorPool().remove(Integer.valueOf(stage));
        }

        activeSessions.put(player.m_20148_(), session);

        ServerLevel level = player.m_284548_();
        BlockPos tpPos = bossData.playerSpawnPos;
        // Adding 0.5 to x and z centres the player on the block, and y + 1 puts them one block
        // above the stored spawn position.
        player.m_8999_(level, tpPos.m_123341_() + 0.5, tpPos.m_123342_() + 1, tpPos.m_123343_() + 0.5, 0.0f, 0.0f);

        player.m_213846_(Component.m_237110_("spireofechoes.message.tower_entered", bossData.displayFloor));

        session.setActiveBoss(null);
    }

    /**
     * Returns null when the id resolves to no entity type or the type is not a LivingEntity. The
     * returned boss is not stored in the session, so the caller must do that.
     */
    public static LivingEntity spawnAndBuffBoss(ServerLevel level, BossDeveloperData data, int stage, ServerPlayer player) {
        List<LivingEntity> oldBosses = level.m_45976_(LivingEntity.class, new AABB(data.bossSpawnPos).m_82400_(40.0));
        // Every entity tagged "spire_boss" within 40 blocks of the spawn block is removed first,
        // so a repeat spawn does not stack bosses.
        for (LivingEntity e : oldBosses) { if (e.m_19880_().contains("spire_boss")) e.m_146870_(); }

        String bossId = data.bossEntityId;
        String[] parts = bossId.split(":");
        // Only the first two colon-separated parts are used; an id with no colon gets an empty
        // path.
        ResourceLocation loc = new ResourceLocation(parts[0], parts.length > 1 ? parts[1] : "");
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(loc);

        if (type != null) {
            Entity entity = type.m_20615_(level);
            if (entity instanceof LivingEntity boss) {
                boss.m_6034_(data.bossSpawnPos.m_123341_() + 0.5, data.bossSpawnPos.m_123342_(), data.bossSpawnPos.m_123343_() + 0.5);

                TowerSession session = getSession(player);
                // With no session for this player, stats are scaled as NORMAL.
                TowerDifficulty diff = (session != null) ? session.getDifficulty() : TowerDifficulty.NORMAL;
                applyMMORPGStats(boss, stage, diff);

                if (boss instanceof Mob mob) mob.m_6710_(player);
                boss.m_20049_("spire_boss");

                // Read after applyMMORPGStats, so the stored max health already includes the
                // difficulty multiplier.
                double appliedMaxHp = boss.m_21133_(Attributes.f_22276_);
                boss.getPersistentData().m_128362_("SpireOwnerUUID", player.m_20148_());
                boss.getPersistentData().m_128347_("SpireLockedMaxHealth", appliedMaxHp);

                level.m_7967_(boss);
                // Health is set again after the entity is added, to its current maximum.
                boss.m_21153_(boss.m_21233_());
                return boss;
            }
        }
        return null;
    }

    /**
     * Sets base values from the stage table, then scales them by difficulty, and sets max health
     * last so the heal can use it. Stage 8 on HARD: health 2200 × 1.5 = 3300, f_22281_ 64 → 96,
     * f_22284_ 18 → 27; epicfight values stay unscaled. Stages outside 1..13 get 800 health and no
     * other changes.
     */
    private static void applyMMORPGStats(LivingEntity boss, int stage, TowerDifficulty difficulty) {
        double maxHp;
        switch (stage) {
            case 1: maxHp = 800.0;  setVA(boss, Attributes.f_22281_, 35.0); setVA(boss, Attributes.f_22284_, 8.0);  setEA(boss, "epicfight:armor_negation", 15.0); break;
            case 2: maxHp = 800.0;  setVA(boss, Attributes.f_22281_, 50.0); setVA(boss, Attributes.f_22284_, 10.0); setEA(boss, "epicfight:armor_negation", 20.0); break;
            case 3: maxHp = 1100.0; setVA(boss, Attributes.f_22281_, 55.0); setVA(boss, Attributes.f_22279_, 0.36); setEA(boss, "epicfight:armor_negation", 20.0); break;
            case 4: maxHp = 1300.0; setVA(boss, Attributes.f_22281_, 46.0); setVA(boss, Attributes.f_22284_, 14.0); setEA(boss, "epicfight:armor_negation", 25.0); break;
            case 5: maxHp = 1500.0; setVA(boss, Attributes.f_22281_, 50.0);                                        setEA(boss, "epicfight:armor_negation", 25.0); break;
            case 6: maxHp = 1700.0; setVA(boss, Attributes.f_22281_, 54.0);                                        setEA(boss, "epicfight:impact", 2.0); setEA(boss, "epicfight:armor_negation", 30.0); break;
            case 7: maxHp = 1900.0; setVA(boss, Attributes.f_22281_, 58.0); setVA(boss, Attributes.f_22284_, 16.0); setEA(boss, "epicfight:armor_negation", 30.0); break;
            case 8: maxHp = 2200.0; setVA(boss, Attributes.f_22281_, 64.0); setVA(boss, Attributes.f_22284_, 18.0); setEA(boss, "epicfight:impact", 3.0); setEA(boss, "epicfight:armor_negation", 35.0); break;
            case 9: maxHp = 2500.0; setVA(boss, Attributes.f_22281_, 70.0);                                        setEA(boss, "epicfight:armor_negation", 35.0); break;
            case 10: maxHp = 2900.0; setVA(boss, Attributes.f_22281_, 60.0); setVA(boss, Attributes.f_22279_, 0.38); setEA(boss, "epicfight:armor_negation", 40.0); break;
            case 11: maxHp = 2800.0; setVA(boss, Attributes.f_22281_, 65.0); setVA(boss, Attributes.f_22279_, 0.42); setEA(boss, "epicfight:impact", 4.0); setEA(boss, "epicfight:armor_negation", 40.0); break;
            case 12: maxHp = 3200.0; setVA(boss, Attributes.f_22281_, 75.0); setVA(boss, Attributes.f_22284_, 20.0); setEA(boss, "epicfight:stun_armor", 120.0); setEA(boss, "epicfight:armor_negation", 45.0); break;
            case 13: maxHp = 5000.0; setVA(boss, Attributes.f_22281_, 140.0); setVA(boss, Attributes.f_22284_, 25.0); setEA(boss, "epicfight:armor_negation", 50.0); setEA(boss, "epicfight:impact", 5.0); setEA(boss, "epicfight:stun_armor", 250.0); break;
            default: maxHp = 800.0; break;
        }

        double multiplier = 1.0;
        // NORMAL raises only health, e.g. stage 13 goes 5000 → 6250; EASY keeps the table values.
        if (difficulty == TowerDifficulty.NORMAL) {
            maxHp *= 1.25;
        } else if (difficulty == TowerDifficulty.HARD) {
            multiplier = 1.5;
            maxHp *= multiplier;
            // scaleVA multiplies whatever base value the entity has, so on stages 5, 6 and 9
            // f_22284_ is scaled from the entity's own default, since the table does not set it
            // there.
            scaleVA(boss, Attributes.f_22281_, multiplier);
            scaleVA(boss, Attributes.f_22284_, multiplier);
        } else if (difficulty == TowerDifficulty.HELL) {
            multiplier = 2.0;
            maxHp *= multiplier;
            scaleVA(boss, Attributes.f_22281_, multiplier);
            scaleVA(boss, Attributes.f_22284_, multiplier);
        }

        setVA(boss, Attributes.f_22276_, maxHp);
        boss.m_21153_((float) maxHp);
    }

    /**
     * A death on floor 1 ends the run. Otherwise the failed floor goes back into the pool and the
     * session falls back to the last beaten floor. The session stays registered, and only
     * SpireTargetFloor records where the player should reappear.
     */
    public static void prepareNormalModeDeath(ServerPlayer player, TowerSession session) {
        if (session.getActiveBoss() != null && !session.getActiveBoss().m_213877_()) session.getActiveBoss().m_146870_();
        session.setActiveBoss(null);

        int currentFloor = session.getCurrentFloor();
        List<Integer> history = session.getBeatenFloorHistory();

        if (currentFloor == 1) {
            activeSessions.remove(player.m_20148_());
            player.getPersistentData().m_128405_("SpireTargetFloor", 0);
            player.m_213846_(Component.m_237115_("spireofechoes.message.defeated_floor1"));
            return;
        }

        // Return failed floor to pool if it isn't already there
        if (currentFloor >= 2 && currentFloor <= 12 && !session.getFloorPool().contains(currentFloor)) {
            // Reshuffling keeps the returned floor from always being drawn last.
            session.getFloorPool().add(currentFloor);
            Collections.shuffle(session.getFloorPool());
        }

        if (history.isEmpty()) {
            session.resetForNextFloor(1, BossDeveloperData.getStageData(1).timeLimitSeconds);
            player.getPersistentData().m_128405_("SpireTargetFloor", 1); // Set spawn to F1
            player.m_213846_(Component.m_237115_("spireofechoes.message.defeated_reset"));
        } else {
            // Pops the newest history entry. With history [1, 7, 3] and a death on floor 9, the
            // session resets to floor 3 and history becomes [1, 7].
            int previousBeatenFloor = history.remove(history.size() - 1);
            session.resetForNextFloor(previousBeatenFloor, BossDeveloperData.getStageData(previousBeatenFloor).timeLimitSeconds);
            player.getPersistentData().m_128405_("SpireTargetFloor", previousBeatenFloor); // Set spawn to previously beaten floor
            player.m_213846_(Component.m_237110_("spireofechoes.message.defeated_fallback", previousBeatenFloor));
        }
    }

    /**
     * The session stays registered but restarts at floor 1; the floor pool and history are not
     * touched here.
     */
    public static void prepareHardHellModeDeath(ServerPlayer player, TowerSession session) {
        if (session.getActiveBoss() != null && !session.getActiveBoss().m_213877_()) session.getActiveBoss().m_146870_();
        session.setActiveBoss(null);

        session.resetForNextFloor(1, BossDeveloperData.getStageData(1).timeLimitSeconds);
        player.getPersistentData().m_128405_("SpireTargetFloor", 1); // Spawn back safely at F1
        player.m_213846_(Component.m_237115_("spireofechoes.message.challenge_failed"));
    }

    public static void prepareEasyModeDeath(ServerPlayer player, TowerSession session) {
        if (session.getActiveBoss() != null && !session.getActiveBoss().m_213877_()) session.getActiveBoss().m_146870_();
        session.setActiveBoss(null);
        // Easy leaves SpireEasyLastFloor untouched, so the next Easy entry resumes from the floor
        // where the player died.
        activeSessions.remove(player.m_20148_()); // Permanently delete the Easy session memory

        player.getPersistentData().m_128405_("SpireTargetFloor", 0); // Set spawn to F0 (Outside)
        player.m_213846_(Component.m_237115_("spireofechoes.message.defeated_easy"));
    }

    /**
     * Does nothing without a session. Easy just climbs one floor. Other modes draw from the front
     * of the shuffled pool, give floor 13 once the pool is empty, and count a cleared floor 13 as
     * victory (nextStage 14).
     */
    public static void advanceFloor(ServerPlayer player) {
        TowerSession session = getSession(player);
        if (session != null) {
            int currentFloor = session.getCurrentFloor();
            int nextStage = 14; // Default cleared

            if (session.getDifficulty() == TowerDifficulty.EASY) {
                // Easy Mode Memory: Automatically ticks up the floor they left off on!
                nextStage = currentFloor + 1;
                // Saved before the victory check, so clearing floor 12 stores 13 and a later
                // re-entry resumes there. Clearing 13 stores 14 here, then overwrites it with 1
                // below.
                player.getPersistentData().m_128405_("SpireEasyLastFloor", nextStage);
            } else {
                // Normal/Hard/Hell: RNG Randomizer Logic
                session.getBeatenFloorHistory().add(currentFloor);

                if (!session.getFloorPool().isEmpty()) {
                    nextStage = session.getFloorPool().remove(0); // Roll next random Normal boss!
                } else {
                    // Once Normal is finished (Stage 2-12), trigger Stage 13 as the Unlocked Boss!
                    if (currentFloor != 13) {
                        nextStage = 13;
                    } else {
                        nextStage = 14; // Cleared Stage 13 as unlocked boss -> Victory!
                    }
                }
            }

            if (nextStage > 13) {
                // CLEARED TRIAL TOWER
                awardAdvancement(player, session.getDifficulty().name().toLowerCase() + "/complete", "complete_tower");
                player.m_213846_(Component.m_237115_("spireofechoes.message.tower_cleared"));

                if (session.getDifficulty() == TowerDifficulty.EASY) {
                    player.getPersistentData().m_128405_("SpireEasyLastFloor", 1); // Restart the Easy run cleanly
                }

                if (session.getActiveBoss() != null && session.getActiveBoss().m_6084_()) session.getActiveBoss().m_146870_();
                activeSessions.remove(player.m_20148_());

                // Iterate a copy, since removeSpectator edits the map
                for (UUID specId : new ArrayList<>(spectators.keySet())) {
                    ServerPlayer spec = player.m_20194_().m_6846_().m_11259_(specId);
                    // Releases only spectators watching this runner; spectators the server cannot
                    // find keep their entries.
                    if (spec != null && spectators.get(specId).equals(player.m_20148_())) removeSpectator(spec);
                }

                if (!player.m_21224_()) {
                    ServerLevel trialsLevel = player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", "trials")));
                    // A fixed point in the spireofechoes:trials level, also used by
                    // removeSpectator and resetAndKickPlayer. If that level is not loaded, the
                    // player is not moved.
                    if (trialsLevel != null) player.m_8999_(trialsLevel, 6354.5, 74.0, 5551.5, 180.0f, 0.0f);
                }
            } else {
                BossDeveloperData bossData = BossDeveloperData.getStageData(nextStage);
                // The session moves to the new floor before the player is moved, using the same
                // centred, one-block-up placement as startSession.
                session.resetForNextFloor(nextStage, bossData.timeLimitSeconds);

                ServerLevel level = player.m_284548_();
                BlockPos tpPos = bossData.playerSpawnPos;
                player.m_8999_(level, tpPos.m_123341_() + 0.5, tpPos.m_123342_() + 1, tpPos.m_123343_() + 0.5, 0.0f, 0.0f);

                player.m_213846_(Component.m_237110_("spireofechoes.message.tower_entered", bossData.displayFloor));
            }
        }
    }

    /**
     * Only "inWall" damage is handled, and the boss is matched by reference with a linear scan
     * over the sessions. A match is put back at its floor's boss spawn, aimed at the runner again,
     * and the damage event is cancelled.
     */
    public static void checkBossSuffocation(LivingHurtEvent event) {
        if (event.getSource().m_19385_().equals("inWall")) {
            LivingEntity entity = event.getEntity();
            for (TowerSession session : activeSessions.values()) {
                if (session.getActiveBoss() == entity) {
                    int stage = session.getCurrentFloor();
                    BossDeveloperData bossData = BossDeveloperData.getStageData(stage);
                    entity.m_6021_(bossData.bossSpawnPos.m_123341_() + 0.5, bossData.bossSpawnPos.m_123342_(), bossData.bossSpawnPos.m_123343_() + 0.5);
                    entity.m_20334_(0,0,0);
                    if (entity instanceof Mob mob && session.getPlayer() != null) mob.m_6710_(session.getPlayer());
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }

    /**
     * No-op when the entity lacks the attribute, so the table can name attributes a given boss
     * type does not have.
     */
    private static void setVA(LivingEntity boss, Attribute attr, double value) { if (boss.m_21051_(attr) != null) boss.m_21051_(attr).m_22100_(value); }
    private static void scaleVA(LivingEntity boss, Attribute attr, double scale) {
        // A zero base value is left as is.
        if (boss.m_21051_(attr) != null) { double current = boss.m_21051_(attr).m_22115_(); if (current != 0) boss.m_21051_(attr).m_22100_(current * scale); }
    }
    /**
     * Ids that are not in the attribute registry are ignored, so a stage entry for an absent
     * epicfight attribute is skipped silently.
     */
    private static void setEA(LivingEntity boss, String epicAttr, double value) {
        Attribute attr = resolveAttr(epicAttr);
        if (attr != null && boss.m_21051_(attr) != null) boss.m_21051_(attr).m_22100_(value);
    }
    private static Attribute resolveAttr(String id) {
        String[] parts = id.split(":");
        // Parsed the same way as the boss entity id in spawnAndBuffBoss.
        ResourceLocation loc = new ResourceLocation(parts[0], parts.length > 1 ? parts[1] : "");
        return ForgeRegistries.ATTRIBUTES.getValue(loc);
    }

    /**
     * Places the spectator 2 blocks above the target with the target's rotation. Calling again
     * overwrites the earlier watched runner.
     */
    public static void becomeSpectator(ServerPlayer spectator, ServerPlayer target) {
        spectator.m_143403_(GameType.SPECTATOR);
        spectator.m_8999_((ServerLevel) target.m_9236_(), target.m_20185_(), target.m_20186_() + 2.0, target.m_20189_(), target.m_146908_(), target.m_146909_());
        spectators.put(spectator.m_20148_(), target.m_20148_());
        spectator.m_213846_(Component.m_237115_("spireofechoes.message.spectator_mode"));
    }

    public static void removeSpectator(ServerPlayer spectator) {
        spectators.remove(spectator.m_20148_());
        // Always switches to SURVIVAL, whatever mode the player had before spectating.
        spectator.m_143403_(GameType.SURVIVAL);
        ServerLevel trialsLevel = spectator.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", "trials")));
        if (trialsLevel != null) spectator.m_8999_(trialsLevel, 6354.5, 74.0, 5551.5, 180.0f, 0.0f);
    }

    public static void awardAdvancement(ServerPlayer player, String advancementPath, String criterion) {
        // Looks up spireofechoes:<advancementPath>; an unknown advancement is ignored.
        Advancement advancement = player.m_20194_().m_129889_().m_136041_(new ResourceLocation("spireofechoes", advancementPath));
        if (advancement != null) {
            AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
            // The criterion is granted only when m_8193_ reports false for the player's progress.
            if (!progress.m_8193_()) player.m_8960_().m_135988_(advancement, criterion);
        }
    }

    /**
     * Returns null when the player has no live session.
     */
    public static TowerSession getSession(Player player) { return activeSessions.get(player.m_20148_()); }

    /**
     * Same teardown as the victory branch of advanceFloor, without the advancement or the Easy
     * floor reset; does nothing without a session.
     */
    public static void resetAndKickPlayer(ServerPlayer player) {
        TowerSession session = getSession(player);
        if (session != null) {
            if (session.getActiveBoss() != null && session.getActiveBoss().m_6084_()) session.getActiveBoss().m_146870_();
            activeSessions.remove(player.m_20148_());
            // Iterate a copy, since removeSpectator edits the map
            for (UUID specId : new ArrayList<>(spectators.keySet())) {
                ServerPlayer spec = player.m_20194_().m_6846_().m_11259_(specId);
                if (spec != null && spectators.get(specId).equals(player.m_20148_())) removeSpectator(spec);
            }
            player.m_213846_(Component.m_237115_("spireofechoes.message.tower_reset"));
            if (!player.m_21224_()) {
                ServerLevel trialsLevel = player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", "trials")));
                if (trialsLevel != null) player.m_8999_(trialsLevel, 6354.5, 74.0, 5551.5, 180.0f, 0.0f);
            }
        }
    }
}
