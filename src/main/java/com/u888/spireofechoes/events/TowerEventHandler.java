/*
 * Enforces the rules of the mod's "trials" dimension through Forge event handlers: per-player
 * tower sessions, a shared Wraithon raid, spectators, item and block limits, and boss combat. Tick
 * handlers move players, bosses and timers forward; hurt, attack, heal and death handlers reshape
 * combat; clone and respawn handlers carry session flags across death. The handlers share state
 * through persistent entity data (SpireOwnerUUID, SpireRespawn, SpireSkillHealCounter and others),
 * the static fields of TowerSessionManager and WraithonSessionManager, and this class's own timer
 * and animation map. onBossAnimationTick fills lastAnimationMap, and the hurt, damage and attack
 * handlers read it to spot heavy and ultimate attacks.
 */
package com.u888.spireofechoes.events;

import com.p1nero.dialog_lib.api.entity.custom.IEntityNpc;
import com.u888.spireofechoes.config.BossDeveloperData;
import com.u888.spireofechoes.core.init.ItemInit;
import com.u888.spireofechoes.entity.custom.SamsaraBossEntity;
import com.u888.spireofechoes.manager.TowerDifficulty;
import com.u888.spireofechoes.manager.TowerSession;
import com.u888.spireofechoes.manager.TowerSessionManager;
import com.u888.spireofechoes.manager.WraithonSessionManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mod.EventBusSubscriber(modid = "spireofechoes")
public class TowerEventHandler {
    /**
     * Path of the dimension's ResourceLocation; each handler compares the current level's location
     * path with this string to decide whether it is inside the trials dimension.
     */
    private static final String SPIRE_DIMENSION_PATH = "trials";
    /**
     * Countdown in server ticks for the post-Wraithon teleport. -1 means idle, onLivingDeath sets
     * it to 100 (five seconds at the standard 20 ticks per second), and onServerTick counts it
     * down and restores -1 once it fires.
     */
    private static int wraithonVictoryTimer = -1;
    /**
     * Last resolved animation name for each modded boss, keyed by entity UUID. onBossAnimationTick
     * writes it and removes the entry when the name resolves to "empty" or "undefined"; the combat
     * handlers read it, using "" for bosses with no entry.
     */
    private static final Map<UUID, String> lastAnimationMap = new HashMap<>();
    /**
     * Animation name fragments treated as ultimate attacks; a name matches when it contains any
     * entry as a substring.
     */
    private static final List<String> ULTIMATE_ATTACKS = Arrays.asList(
            "SAKURA_DANCE", "NF_TACHI_BLOODLUST", "DRAGON_FLASH", "UNLEASH_ENERGY_ANIMATION",
            "SHORYUKEN_ANIMATION", "SMASH_GROUND_ANIMATION3", "EXECUTE", "FINAL_SLASH"
    );
    /**
     * Animation name fragments treated as heavy attacks, matched by substring. The lowercase
     * "animation.roaring_knight" entries only match when the name is compared without
     * upper-casing, as onHeavyAttackEnforcer and onBossAnimationTick do.
     */
    private static final List<String> HEAVY_ATTACKS = Arrays.asList(
            "ATTRACT_ANIMATION", "TRACKING_SHURIKEN_ANIMATION", "POUNCE_PRE_ANIMATION",
            "SMASH_GROUND_ANIMATION1", "SMASH_GROUND_ANIMATION2", "LEAP_ANIMATION",
            "LEAP_LANDING_ANIMATION", "JUMP_SMASH_ANIMATION", "JUMP_SMASH_START_ANIMATION",
            "GROUND_POUND_ANIMATION", "P3_ATTACK2", "P2_SKILL2", "P3_ATTACK3_BEGIN", "P3_ATTACK3_ING",
            "P3_SKILL1_BEGIN", "P3_SKILL1_ING", "P3_SKILL3", "P4_SKILL_4_BEGIN", "P4_SKILL_4_END",
            "REBORN", "P2_SKILL2_HIT", "P2_SKILL2_BACK", "PROPEL_1", "PROPEL_2", "PROPEL_3",
            "HUNT", "PIERCE_1", "PIERCE_2", "THROW", "PEAVETOACT", "REMOTE_2", "DEMON",
            "REMOTE_4", "LULLABYE_2", "REMOTE_12", "ICE_JUMP", "ICE_WIND", "ICE_BOMB",
            "REMOTE_1_FLY", "SKILL_2_FLY", "SKILL_4", "SKILL_3", "AGONY_AUTO_4", "SHADOW_RUSH",
            "GUARD_BREAKER", "DUAL_SLASH_SKILL",
            "animation.roaring_knight.swing", "animation.roaring_knight.swing2", "animation.roaring_knight.slash",
            "animation.roaring_knight.slash_prepare", "animation.roaring_knight.point", "animation.roaring_knight.ultra_slash_prepare",
            "animation.roaring_knight.finale"
    );

    @SubscribeEvent
    public static void onBossTick(LivingEvent.LivingTickEvent event) {
        // Skips the tick when the level's f_46443_ flag is set, so the health lock below only runs
        // on the other side.
        if (event.getEntity().m_9236_().f_46443_) return;
        // Only owned spire bosses with a stored locked maximum are held. If anything changes the
        // max-health attribute, this puts it back every tick.
        if (event.getEntity().m_19880_().contains("spire_boss") && event.getEntity().getPersistentData().m_128441_("SpireOwnerUUID")
                && event.getEntity().getPersistentData().m_128441_("SpireLockedMaxHealth")) {
            double lockedHp = event.getEntity().getPersistentData().m_128459_("SpireLockedMaxHealth");
            // The stored double is cast to float before the comparison because the attribute
            // getter returns a float; comparing raw doubles could reset the attribute on every
            // tick.
            if (event.getEntity().m_21233_() != (float) lockedHp) {
                event.getEntity().m_21051_(Attributes.f_22276_).m_22100_(lockedHp);
                // After the maximum is lowered, current health is clamped to it, so a boss at 800
                // with a locked maximum of 500 drops to 500.
                if (event.getEntity().m_21223_() > lockedHp) event.getEntity().m_21153_((float) lockedHp);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        if (event.getEntity().m_19880_().contains("spire_boss") && event.getEntity().getPersistentData().m_128441_("SpireOwnerUUID")) {
            UUID ownerId = event.getEntity().getPersistentData().m_128342_("SpireOwnerUUID");
            // An owned boss may only target its owner. A switch to any other entity is cancelled,
            // while a null new target (dropping the target) is allowed.
            if (event.getNewTarget() != null && !event.getNewTarget().m_20148_().equals(ownerId)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick at END, only in the trials dimension, and only for ServerPlayer
        // instances.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!player.m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) return;

        boolean isTower = TowerSessionManager.getSession(player) != null;
        boolean isWraithon = WraithonSessionManager.raidMembers.contains(player.m_20148_());
        boolean isSpectator = TowerSessionManager.spectators.containsKey(player.m_20148_());
        // Centre of the quarantine area. The check below passes the player's own height as y, so
        // only the horizontal offset counts; 40000 is 200 squared.
        BlockPos quarantineCenter = new BlockPos(6350, 73, 5480);
        boolean inQuarantineZone = player.m_20275_(quarantineCenter.m_123341_(), player.m_20186_(), quarantineCenter.m_123343_()) < 40000.0D;

        // A player in the dimension with no tower session, raid membership, spectator entry or
        // quarantine position is sent back to the hub point, unless m_7500_ holds or m_20310_(2)
        // passes. This check runs first, so the later branches never see such a player.
        if (!isTower && !isWraithon && !isSpectator && !inQuarantineZone && !player.m_7500_() && !player.m_20310_(2)) {
            ServerLevel trialsLevel = player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", SPIRE_DIMENSION_PATH)));
            if (trialsLevel != null) {
                player.m_8999_(trialsLevel, 6354.5, 74.0, 5551.5, 180.0f, 0.0f);
                player.m_213846_(Component.m_237115_("message.spireofechoes.quarantine_return"));
            }
            return;
        }

        if (isSpectator) {
            // A spectator leaves spectating when upward motion exceeds 0.1 or m_6144_ is true.
            // Otherwise they follow the target stored in the spectators map and are moved just
            // above it once the distance value passes 400.
            if (player.m_20184_().f_82480_ > 0.1 || player.m_6144_()) TowerSessionManager.removeSpectator(player);
            else {
                ServerPlayer target = player.f_8924_.m_6846_().m_11259_(TowerSessionManager.spectators.get(player.m_20148_()));
                if (target != null) {
                    if (player.m_20280_(target) > 400.0) player.m_8999_(target.m_284548_(), target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), target.m_146908_(), target.m_146909_());
                } else TowerSessionManager.removeSpectator(player);
            }
            return;
        }

        // Idle-raid reset: once 30000 ms (30 s) pass without a player hit on the Wraithon boss and
        // nobody in this level is within 120 of it, the raid is reset. Any raid member's tick can
        // trigger this.
        if (isWraithon && WraithonSessionManager.isRaidActive && WraithonSessionManager.activeBoss != null) {
            long timeSinceLastHit = System.currentTimeMillis() - WraithonSessionManager.lastHitTime;
            if (timeSinceLastHit > 30000) {
                boolean isPlayerNear = false;
                for (ServerPlayer p : player.m_284548_().m_6907_()) {
                    if (p.m_20270_(WraithonSessionManager.activeBoss) <= 120.0f) { isPlayerNear = true; break; }
                }
                if (!isPlayerNear) WraithonSessionManager.resetRaid();
            }
        }

        TowerSession session = TowerSessionManager.getSession(player);
        if (session != null) {
            // The starting state is captured before tick() so the single tick where the session
            // leaves its start countdown can be detected. The player is then moved to the centre
            // of the floor's spawn block (x+0.5, y+1, z+0.5), and the boss is spawned and stored
            // as the active boss.
            boolean wasStarting = session.isStarting();
            session.tick();
            if (wasStarting && !session.isStarting()) {
                BossDeveloperData bossData = BossDeveloperData.getStageData(session.getCurrentFloor());
                BlockPos tpPos = bossData.playerSpawnPos;
                player.m_8999_(player.m_284548_(), tpPos.m_123341_() + 0.5, tpPos.m_123342_() + 1, tpPos.m_123343_() + 0.5, 0.0f, 0.0f);
                LivingEntity boss = TowerSessionManager.spawnAndBuffBoss(player.m_284548_(), bossData, session.getCurrentFloor(), player);
                if (boss != null) session.setActiveBoss(boss);
            }
            // On floor 9 the effect is re-applied for 100 ticks whenever it is missing, so it
            // never lapses during the fight; it stops once the floor is cleared.
            if (session.getCurrentFloor() == 9 && !session.isStarting() && !session.isCleared() && !player.m_21023_(MobEffects.f_216964_)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false, false));
            }
            // A cleared floor shows the transition countdown and advances when it reaches zero.
            // The early return skips the time limit and distance checks, because the boss is
            // already dead.
            if (session.isCleared()) {
                if (session.getClearCountdownSeconds() > 0) player.m_5661_(Component.m_237110_("spireofechoes.message.transition_time", session.getClearCountdownSeconds()), true);
                else TowerSessionManager.advanceFloor(player);
                return;
            }
            if (session.isStarting()) player.m_5661_(Component.m_237110_("spireofechoes.message.boss_starting", session.getStartCountdownSeconds()), true);
            else {
                // With a time limit, zero or fewer remaining seconds ends the run, and the last 10
                // seconds show a warning in the action bar.
                if (session.hasTimeLimit()) {
                    if (session.getRemainingSeconds() <= 0) {
                        player.m_213846_(Component.m_237115_("spireofechoes.message.time_up"));
                        TowerSessionManager.resetAndKickPlayer(player);
                        return;
                    } else if (session.getRemainingSeconds() <= 10) {
                        player.m_5661_(Component.m_237110_("spireofechoes.message.time_remaining", session.getRemainingSeconds()), true);
                    }
                }
                if (session.getActiveBoss() != null && session.getActiveBoss().m_6084_()) {
                    LivingEntity boss = session.getActiveBoss();
                    double distance = player.m_20270_(boss);
                    // Moving more than 60 from a living boss ends the run for players not exempted
                    // by m_7500_ or m_20310_(2). Otherwise a Mob boss is forced to keep this
                    // player as its target.
                    if (distance > 60.0 && !player.m_7500_() && !player.m_20310_(2)) {
                        player.m_213846_(Component.m_237115_("spireofechoes.message.too_far"));
                        TowerSessionManager.resetAndKickPlayer(player);
                    } else if (boss instanceof Mob mob && (mob.m_5448_() == null || mob.m_5448_() != player)) mob.m_6710_(player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onTotemUse(LivingUseTotemEvent event) {
        // A totem pops inside a tower session or the raid and ends that participation. The totem
        // event itself is not cancelled.
        if (event.getEntity() instanceof ServerPlayer player) {
            if (TowerSessionManager.getSession(player) != null) {
                player.m_213846_(Component.m_237115_("spireofechoes.message.totem_broken_tower"));
                TowerSessionManager.resetAndKickPlayer(player);
            } else if (WraithonSessionManager.raidMembers.contains(player.m_20148_())) {
                player.m_213846_(Component.m_237115_("spireofechoes.message.totem_broken_quarantine"));
                WraithonSessionManager.raidMembers.remove(player.m_20148_());
                // The raid resets once its last member leaves. This is the same rule used on
                // death, dimension change and logout.
                if (WraithonSessionManager.raidMembers.isEmpty()) WraithonSessionManager.resetRaid();
                ServerLevel trialsLevel = player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", SPIRE_DIMENSION_PATH)));
                if (trialsLevel != null) player.m_8999_(trialsLevel, 6354.5, 74.0, 5551.5, 180.0f, 0.0f);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only leaving the trials dimension matters. Leaving ends any tower session and removes
        // the player from the raid, resetting it if it is now empty.
        if (event.getEntity() instanceof ServerPlayer player && event.getFrom().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) {
            if (TowerSessionManager.getSession(player) != null) TowerSessionManager.resetAndKickPlayer(player);
            if (WraithonSessionManager.raidMembers.contains(player.m_20148_())) {
                WraithonSessionManager.raidMembers.remove(player.m_20148_());
                if (WraithonSessionManager.raidMembers.isEmpty()) WraithonSessionManager.resetRaid();
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Only counts down while the timer is positive, so the idle value -1 never reaches the
            // 0 branch.
            if (wraithonVictoryTimer > 0) {
                wraithonVictoryTimer--;
                if (wraithonVictoryTimer == 0) {
                    MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                    if (server != null) {
                        ServerLevel trialsLevel = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", SPIRE_DIMENSION_PATH)));
                        // The members are copied before the loop because teleporting can run other
                        // handlers that remove UUIDs from raidMembers while it is being iterated.
                        List<UUID> membersCopy = new ArrayList<>(WraithonSessionManager.raidMembers);
                        for (UUID uuid : membersCopy) {
                            ServerPlayer raidPlayer = server.m_6846_().m_11259_(uuid);
                            if (raidPlayer != null && trialsLevel != null) raidPlayer.m_8999_(trialsLevel, 6354.5, 74.0, 5551.5, 180.0f, 0.0f);
                        }
                    }
                    // The raid is reset even when the server or the level could not be found, so a
                    // failed teleport still leaves the raid idle.
                    WraithonSessionManager.resetRaid(); wraithonVictoryTimer = -1;
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only the owning player may damage an owned spire boss. A hit from another player, or
        // from any non-null non-player source, is cancelled. A hit with no source entity passes
        // through.
        if (event.getEntity().m_19880_().contains("spire_boss") && event.getEntity().getPersistentData().m_128441_("SpireOwnerUUID")) {
            UUID ownerId = event.getEntity().getPersistentData().m_128342_("SpireOwnerUUID");
            Entity attacker = event.getSource().m_7639_();
            if (attacker instanceof Player p && !p.m_20148_().equals(ownerId)) { event.setCanceled(true); return; }
            else if (attacker != null && !(attacker instanceof Player)) { event.setCanceled(true); return; }
        }

        if (event.getEntity().m_19880_().contains("spire_boss") || event.getEntity().m_19880_().contains("wraithon_boss")) {
            // Each hit on a spire or Wraithon boss is capped at 3% of its maximum health. A boss
            // with 500 max takes at most 15 per hit, and a player attacker sees the boss_capped
            // message.
            float maxAllowedDamage = event.getEntity().m_21233_() * 0.03f;
            if (event.getAmount() > maxAllowedDamage) {
                event.setAmount(maxAllowedDamage);
                if (event.getSource().m_7639_() instanceof ServerPlayer player) player.m_5661_(Component.m_237115_("spireofechoes.message.boss_capped"), true);
            }
        }

        Entity sourceEntity = event.getSource().m_7639_();
        // Ultimate hits on players deal at least 20. For Samsara bosses the entity's own attack
        // type replaces the animation match. The name is upper-cased here, so only the all-caps
        // fragments can match.
        if (sourceEntity instanceof LivingEntity boss && event.getEntity() instanceof Player) {
            String currentAnim = lastAnimationMap.getOrDefault(boss.m_20148_(), "").toUpperCase();
            boolean isUlt = ULTIMATE_ATTACKS.stream().anyMatch(currentAnim::contains);
            if (boss instanceof SamsaraBossEntity samsara) isUlt = samsara.getSamsaraAttackType() == SamsaraBossEntity.AttackType.ULTIMATE;
            if (isUlt) event.setAmount(Math.max(event.getAmount(), 20.0f));
        }

        // Hits from the entity type torchesbecomesunlight:red are first scaled by 0.75, then
        // raised by 10% for each tenth of health it has lost, up to 5 steps. Example: at 40%
        // health lost = 0.6, steps = min(6,5) = 5, boost 1.5, so a 20 hit becomes 15 × 1.5 = 22.5.
        if (sourceEntity instanceof LivingEntity red && ForgeRegistries.ENTITY_TYPES.getKey(red.m_6095_()).toString().equals("torchesbecomesunlight:red")) {
            float damage = event.getAmount(); damage *= 0.75f;
            float lostPercent = 1.0f - (red.m_21223_() / red.m_21233_());
            int steps = Math.min((int) (lostPercent * 10.0f), 5);
            float boost = 1.0f + (steps * 0.1f);
            event.setAmount(damage * boost);
        }

        // Each player hit on the Wraithon boss refreshes lastHitTime, which onPlayerTick uses for
        // the 30 s idle reset.
        if (event.getEntity().m_19880_().contains("wraithon_boss") && event.getSource().m_7639_() instanceof Player) WraithonSessionManager.lastHitTime = System.currentTimeMillis();

        if (event.getEntity() instanceof ServerPlayer player) {
            // Any hit from an entity on a player in the trials dimension resets the heal counter
            // that onPlayerHeal builds up.
            if (player.m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH) && event.getSource().m_7639_() != null) { 
                player.getPersistentData().m_128405_("SpireSkillHealCounter", 0); 
                player.m_5661_(Component.m_237115_("spireofechoes.message.combo_broken"), true); 
            }
        }

        if (event.getSource().m_7639_() instanceof ServerPlayer attacker && attacker.m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) {
            ItemStack mainHand = attacker.m_21205_();
            // For a main-hand item whose registry id contains "yamato", a hit where the direct
            // entity is not the player (such as a projectile) keeps 10%, and a direct hit keeps
            // 60%.
            String itemName = ForgeRegistries.ITEMS.getKey(mainHand.m_41720_()).toString().toLowerCase();
            if (itemName.contains("yamato")) {
                if (event.getSource().m_7640_() != attacker) event.setAmount(event.getAmount() * 0.1f);
                else event.setAmount(event.getAmount() * 0.6f);
            }
        }
        
        // Runs last so it sees the amount after every adjustment above.
        TowerSessionManager.checkBossSuffocation(event);
    }

    /**
     * Repeats the ultimate minimum of 20 at the damage stage, so reductions applied between the
     * hurt and damage events cannot bring an ultimate hit below 20.
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        Entity sourceEntity = event.getSource().m_7639_();
        if (sourceEntity instanceof LivingEntity boss && event.getEntity() instanceof Player) {
            String currentAnim = lastAnimationMap.getOrDefault(boss.m_20148_(), "").toUpperCase();
            boolean isUlt = ULTIMATE_ATTACKS.stream().anyMatch(currentAnim::contains);
            if (boss instanceof SamsaraBossEntity samsara) isUlt = samsara.getSamsaraAttackType() == SamsaraBossEntity.AttackType.ULTIMATE;
            if (isUlt) event.setAmount(Math.max(event.getAmount(), 20.0f));
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            boolean inTower = TowerSessionManager.getSession(player) != null;
            boolean inWraithon = WraithonSessionManager.raidMembers.contains(player.m_20148_());
            // Sets the respawn flag, which onPlayerClone copies and onPlayerRespawn uses, then
            // runs the death handling for the session's difficulty. HARD and HELL share one
            // handler, and other values do nothing.
            if (inTower) {
                player.getPersistentData().m_128379_("SpireRespawn", true);
                TowerSession session = TowerSessionManager.getSession(player);
                if (session != null) {
                    TowerDifficulty diff = session.getDifficulty();
                    switch (diff) {
                        case EASY: TowerSessionManager.prepareEasyModeDeath(player, session); break;
                        case NORMAL: TowerSessionManager.prepareNormalModeDeath(player, session); break;
                        case HARD: case HELL: TowerSessionManager.prepareHardHellModeDeath(player, session); break;
                        default: break;
                    }
                }
            }
            // A raid member who dies is marked for a plain respawn and removed from the raid. The
            // raid resets when it becomes empty.
            if (inWraithon) {
                player.getPersistentData().m_128379_("WraithonRespawn", true);
                player.m_213846_(Component.m_237115_("spireofechoes.message.quarantine_defeated"));
                WraithonSessionManager.raidMembers.remove(player.m_20148_());
                if (WraithonSessionManager.raidMembers.isEmpty()) WraithonSessionManager.resetRaid();
            }
        }

        if (event.getSource().m_7639_() instanceof ServerPlayer killer) {
            if (event.getEntity().m_19880_().contains("wraithon_boss")) {
                // Starts the 100-tick teleport countdown in onServerTick. Rewards go only to
                // members found in the boss's level.
                wraithonVictoryTimer = 100;
                for (UUID uuid : WraithonSessionManager.raidMembers) {
                    ServerPlayer raidPlayer = (ServerPlayer) event.getEntity().m_9236_().m_46003_(uuid);
                    if (raidPlayer != null) {
                        // Unseal the first tagged unknown key
                        for (ItemStack stack : raidPlayer.m_150109_().f_35974_) {
                            if (stack.m_41720_() == ItemInit.UNKNOWN_KEY.get() && stack.m_41782_()) {
                                stack.m_41783_().m_128405_("Sealed", 0); break;
                            }
                        }
                        // Grant Wraithon advancements
                        TowerSessionManager.awardAdvancement(raidPlayer, "wraithon_defeat", "kill_wraithon");
                        raidPlayer.getPersistentData().m_128379_("HasDefeatedWraithon", true);
                        
                        // Defeat message in chat
                        raidPlayer.m_213846_(Component.m_237115_("spireofechoes.message.wraithon_defeated").m_130940_(ChatFormatting.GOLD));
                    }
                }
            }
            TowerSession session = TowerSessionManager.getSession(killer);
            // Only the session's own active boss, killed by that session's player, clears the
            // floor. The isCleared check stops a second death event from granting rewards twice.
            if (session != null && event.getEntity() == session.getActiveBoss() && !session.isCleared()) {
                session.setCleared();
                
                // Floor advancement per difficulty
                String diffPath = session.getDifficulty().name().toLowerCase();
                int floor = session.getCurrentFloor();
                TowerSessionManager.awardAdvancement(killer, diffPath + "/floor" + floor, "kill_boss");
                
                ItemStack reward = new ItemStack(ItemInit.GOLD_COIN.get(), 10);
                // The 10 gold coins are dropped at the player when the inventory cannot take them.
                if (!killer.m_150109_().m_36054_(reward)) killer.m_36176_(reward, false);
                killer.m_213846_(Component.m_237115_("spireofechoes.message.boss_defeated"));
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Only joins in the trials dimension are filtered; NPCs and the Wraithon boss are always
        // let through.
        if (event.getLevel().f_46443_) return;
        if (!event.getLevel().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) return;
        
        if (event.getEntity() instanceof Mob mob) {
            if (mob instanceof IEntityNpc) return;
            if (mob.m_19880_().contains("wraithon_boss")) return;
            
            String namespace = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_()).m_135827_();
            // Mobs from the listed namespaces are always allowed. If such a mob has 200 or more
            // max health, it becomes the active boss of the first session whose player is within
            // 100, and is tagged "spire_boss" so the combat handlers treat it as a boss.
            if (namespace != null && (namespace.equals("eeeabsmobs") || namespace.equals("torchesbecomesunlight") || 
                namespace.equals("roaring") || namespace.equals("nightfall_invade") || 
                namespace.equals("efnbossesvjakr") || namespace.equals("spireofechoes"))) {
                
                if (mob.m_21233_() >= 200.0f) {
                    for (TowerSession session : TowerSessionManager.activeSessions.values()) {
                        if (session.getPlayer() != null && mob.m_20270_(session.getPlayer()) < 100.0f) {
                            session.setActiveBoss(mob);
                            mob.m_20049_("spire_boss");
                            break;
                        }
                    }
                }
                return;
            }
            
            // Vanilla mobs that implement Enemy are refused entry into the dimension. Mobs from
            // other namespaces join unchanged.
            if (namespace != null && namespace.equals("minecraft")) if (mob instanceof Enemy) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // No non-player entity drops items in the trials dimension; players keep their normal
        // death drops.
        if (event.getEntity().m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH) && !(event.getEntity() instanceof Player)) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onLivingExperienceDrop(LivingExperienceDropEvent event) {
        if (event.getEntity().m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH) && !(event.getEntity() instanceof Player)) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only on death-respawn: the listed keys are copied to the new player entity, so dialogue
        // progress and the SpireRespawn and WraithonRespawn flags read by onPlayerRespawn survive
        // the death.
        if (event.isWasDeath()) {
            Player original = event.getOriginal(); Player newPlayer = event.getEntity();
            copyNbt(original, newPlayer, "hasTalkedToYura"); copyNbt(original, newPlayer, "hasSpokenToSilas"); 
            copyNbtInt(original, newPlayer, "SpireOfEchoes_EniaState"); copyNbt(original, newPlayer, "SpireRespawn");
            copyNbt(original, newPlayer, "WraithonRespawn"); copyNbtInt(original, newPlayer, "SpireTargetFloor");
            copyNbt(original, newPlayer, "SpireDifficulty"); copyNbtInt(original, newPlayer, "SpireEasyLastFloor");
        }
    }

    /**
     * Copies the raw tag under the key only if it exists, so absent keys stay absent.
     */
    private static void copyNbt(Player from, Player to, String key) {
        if (from.getPersistentData().m_128441_(key)) to.getPersistentData().m_128365_(key, from.getPersistentData().m_128423_(key));
    }

    /**
     * Copies the key as an int, only if present.
     */
    private static void copyNbtInt(Player from, Player to, String key) {
        if (from.getPersistentData().m_128441_(key)) to.getPersistentData().m_128405_(key, from.getPersistentData().m_128451_(key));
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            MinecraftServer server = player.m_20194_(); if (server == null) return;
            ServerLevel trialsLevel = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", SPIRE_DIMENSION_PATH)));
            // Returns before touching the flags when the trials level cannot be found, so they
            // stay set until a later respawn.
            if (trialsLevel == null) return;
            // Raid deaths only clear their flag and the target floor; the player respawns wherever
            // they normally would.
            if (player.getPersistentData().m_128471_("WraithonRespawn")) {
                player.getPersistentData().m_128379_("WraithonRespawn", false); player.getPersistentData().m_128473_("SpireTargetFloor"); return;
            }
            // Tower deaths clear the flag and target floor and place the player at the hub point
            // in the trials dimension.
            if (!player.getPersistentData().m_128471_("SpireRespawn")) return;
            player.getPersistentData().m_128379_("SpireRespawn", false); player.getPersistentData().m_128473_("SpireTargetFloor");
            player.m_8999_(trialsLevel, 6354.5, 74.0, 5551.5, 180.0f, 0.0f);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // A logout ends the player's tower session or raid membership (tower takes precedence)
            // and always removes any spectator entry.
            if (TowerSessionManager.getSession(player) != null) TowerSessionManager.resetAndKickPlayer(player);
            else if (WraithonSessionManager.raidMembers.contains(player.m_20148_())) {
                WraithonSessionManager.raidMembers.remove(player.m_20148_());
                if (WraithonSessionManager.raidMembers.isEmpty()) WraithonSessionManager.resetRaid();
            }
            TowerSessionManager.spectators.remove(player.m_20148_());
        }
    }

    @SubscribeEvent
    public static void onPlayerHeal(LivingHealEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (!player.m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) return;
            // Heals while m_6117_ holds and the held stack passes m_41614_ are exempt from the
            // counter.
            if (player.m_6117_() && player.m_21211_().m_41614_()) return;

            // Only heals triggered from Epic Fight's event listener or a hurt call are counted
            boolean isParryOrDodgeHeal = false;
            // Finds the heal's origin by walking the current thread's stack trace. Only heals
            // called from an Epic Fight event-listener class, or from a method whose name contains
            // "tryhurt", are limited; all others pass unchanged.
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            for (StackTraceElement element : stack) {
                String className = element.getClassName().toLowerCase();
                String methodName = element.getMethodName().toLowerCase();
                if (className.contains("yesman.epicfight.world.entity.eventlistener") || methodName.contains("tryhurt")) {
                    isParryOrDodgeHeal = true; break;
                }
            }
            if (!isParryOrDodgeHeal) return;

            int healCount = player.getPersistentData().m_128451_("SpireSkillHealCounter");
            healCount++; 

            // Every fifth counted heal goes through and resets the counter; heals 1 to 4 are
            // cancelled, and the count is shown to the player. Taking a hit resets the count in
            // onLivingHurt.
            if (healCount >= 5) {
                player.getPersistentData().m_128405_("SpireSkillHealCounter", 0);
                player.m_5661_(Component.m_237115_("spireofechoes.message.heal_active"), true);
            } else {
                player.getPersistentData().m_128405_("SpireSkillHealCounter", healCount);
                event.setCanceled(true);
                player.m_5661_(Component.m_237110_("spireofechoes.message.heal_blocked", healCount), true);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            // Players exempted by m_7500_ or m_20310_(2) can break and place blocks in the
            // dimension; all others are refused.
            if (!player.m_7500_() && !player.m_20310_(2)) {
                if (player.m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) {
                    event.setCanceled(true); player.m_5661_(Component.m_237115_("spireofechoes.message.block_protected"), true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (!player.m_7500_() && !player.m_20310_(2)) {
                if (player.m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onHeavyAttackEnforcer(LivingAttackEvent event) {
        // Only attacks on players in the trials dimension whose source entity is tagged
        // "spire_boss" are handled.
        if (event.getEntity() instanceof ServerPlayer player && player.m_9236_().m_46472_().m_135782_().m_135815_().equals(SPIRE_DIMENSION_PATH)) {
            Entity trueSource = event.getSource().m_7639_();
            if (trueSource instanceof LivingEntity boss && boss.m_19880_().contains("spire_boss")) {
                
                // --- SAMSARA BOSS ATTACK TYPES ---
                if (boss instanceof SamsaraBossEntity samsara) {
                    SamsaraBossEntity.AttackType type = samsara.getSamsaraAttackType();
                    boolean isGuarding = isEpicFightGuarding(player);

                    // Ult Attack: Unblockable and Undodgeable
                    if (type == SamsaraBossEntity.AttackType.ULTIMATE && !event.getSource().m_269533_(DamageTypeTags.f_276146_)) {
                        event.setCanceled(true); // Cancel the original attack
                        samsara.applyAttackEffect(player, type);
                        player.m_6469_(player.m_9236_().m_269111_().m_269104_(samsara, samsara), 20.0f); // 20 Damage
                        return;
                    }
                    
                    // Heavy attack: Only punish while Guarding
                    if (type == SamsaraBossEntity.AttackType.HEAVY && isGuarding) {
                        samsara.applyAttackEffect(player, type);
                        return;
                    }
                }

                // Animation-based fallback
                String currentAnim = lastAnimationMap.getOrDefault(boss.m_20148_(), "");
                boolean isHeavy = HEAVY_ATTACKS.stream().anyMatch(currentAnim::contains);
                boolean isUlt = ULTIMATE_ATTACKS.stream().anyMatch(currentAnim::contains);

                if ((isHeavy || isUlt) && !event.getSource().m_269533_(DamageTypeTags.f_276146_)) {
                    boolean isGuarding = isEpicFightGuarding(player);
                    // An ultimate cancels the hit, punishes the player, plays a sound and deals a
                    // fixed 20. A heavy attack only punishes and plays a sound when the player is
                    // guarding, and the hit goes through.
                    if (isUlt) {
                        event.setCanceled(true); punishPlayerItems(player);
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12347_, SoundSource.PLAYERS, 1.0f, 0.5f);
                        player.m_6469_(player.m_9236_().m_269111_().m_269104_(boss, boss), 20.0f); 
                        return;
                    } else if (isHeavy && isGuarding) {
                        punishPlayerItems(player);
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0f, 0.5f);
                    }
                }
            }
        }
    }

    /**
     * Puts both hand items on a 100-tick cooldown when present, sets Epic Fight stamina to 0, and
     * adds two effects at amplifier 255 for 100 ticks. This pairs with the five-second message.
     */
    private static void punishPlayerItems(ServerPlayer player) {
        if (!player.m_21205_().m_41619_()) player.m_36335_().m_41524_(player.m_21205_().m_41720_(), 100);
        if (!player.m_21206_().m_41619_()) player.m_36335_().m_41524_(player.m_21206_().m_41720_(), 100);
        PlayerPatch patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (patch != null) patch.setStamina(0.0f); 
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 255, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 255, false, false));
        player.m_5661_(Component.m_237113_("§c§lSİLAHIN PARÇALANDI! 5 SANİYE SAVUNMASIZSIN!"), true);
    }

    @SubscribeEvent
    public static void onBossAnimationTick(LivingEvent.LivingTickEvent event) {
        LivingEntity boss = event.getEntity();
        // Samsara bosses report their attack type directly, so they are excluded; other bosses are
        // picked out by substrings of their Java class name.
        if (boss.m_9236_().f_46443_ || boss instanceof SamsaraBossEntity) return;
        
        String className = boss.getClass().getName();
        boolean isModdedBoss = className.contains("eeeabsmobs") || className.contains("torchesbecomesunlight") || className.contains("roaring") || className.contains("nightfall_invade") || className.contains("efnbossesvjakr") || className.contains("spireofechoes");
        if (!isModdedBoss) return;
        try {
            String currentAnimName = resolveAnimName(boss);
            // When the name resolves to "empty" or "undefined", the glow is removed and the map
            // entry dropped, so combat handlers stop treating the boss as mid-attack.
            if (currentAnimName.equals("empty") || currentAnimName.equals("undefined")) { updateBossGlow(boss, false, null); lastAnimationMap.remove(boss.m_20148_()); return; }
            String lastAnim = lastAnimationMap.getOrDefault(boss.m_20148_(), "");
            boolean isNewAnim = !currentAnimName.equals(lastAnim);
            // The map is written only when the name changes, and isNewAnim limits the warnings
            // below to the first tick of each animation.
            if (isNewAnim) lastAnimationMap.put(boss.m_20148_(), currentAnimName);

            boolean isUlt = ULTIMATE_ATTACKS.stream().anyMatch(currentAnimName::contains);
            // An ultimate also counts as heavy, so it takes the glow branch, with red glow for
            // ultimates and white for heavy attacks.
            boolean isHeavyAttack = HEAVY_ATTACKS.stream().anyMatch(currentAnimName::contains) || isUlt;
            
            if (isHeavyAttack) {
                if (isUlt) updateBossGlow(boss, true, ChatFormatting.RED) ; else updateBossGlow(boss, true, ChatFormatting.WHITE);
                if (isNewAnim && boss.m_9236_() instanceof ServerLevel sl) {
                    // The warning particle types come from the combat_evolution namespace by id.
                    // They are sent only if the registered type is itself a ParticleOptions, so a
                    // missing or differently shaped type simply shows no particle.
                    ParticleType<?> guardPt = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("combat_evolution", "bypass_guard_warning"));
                    ParticleType<?> dodgePt = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("combat_evolution", "bypass_dodge_warning"));
                    // Warns every ServerPlayer inside the boss's bounding box grown by 30, with a
                    // chat line and one particle of each kind half a block above the player's
                    // head.
                    List<ServerPlayer> players = boss.m_9236_().m_45976_(ServerPlayer.class, boss.m_20191_().m_82400_(30.0));
                    for (ServerPlayer p : players) {
                        if(isUlt) p.m_5661_(Component.m_237113_("this attack is unblockable or undodable"), true);
                        else p.m_5661_(Component.m_237115_("spireofechoes.message.heavy_attack_warning"), true);
                        if (guardPt instanceof ParticleOptions go) sl.m_8624_(p, go, true, p.m_20185_(), p.m_20186_() + p.m_20206_() + 0.5, p.m_20189_(), 1, 0, 0, 0, 0);
                        if (dodgePt instanceof ParticleOptions dp) sl.m_8624_(p, dp, true, p.m_20185_(), p.m_20186_() + p.m_20206_() + 0.5, p.m_20189_(), 1, 0, 0, 0, 0);
                    }
                }
            } else updateBossGlow(boss, false, null);
        } catch (Exception e) {}
    }

    /**
     * Sets glowing, then removes the boss's scoreboard name from its current team on every call.
     * When glowing with a color, it joins a team named "boss_" plus the color's code, creating
     * that team and setting its color on first use.
     */
    private static void updateBossGlow(LivingEntity boss, boolean glow, ChatFormatting color) {
        boss.m_146915_(glow);
        Scoreboard scoreboard = boss.m_9236_().m_6188_(); String name = boss.m_6302_();
        scoreboard.m_83495_(name); 
        if (glow && color != null) {
            String teamName = "boss_" + color.m_126666_();
            PlayerTeam team = scoreboard.m_83489_(teamName);
            if (team == null) { team = scoreboard.m_83492_(teamName); team.m_83351_(color); }
            scoreboard.m_6546_(name, team);
        }
    }

    /**
     * Reads Epic Fight's guard state by reflection through getEntityState().guarding(). If the
     * patch is missing or any reflective step fails, it falls back to m_21254_.
     */
    private static boolean isEpicFightGuarding(Player player) {
        try {
            Object patch = EpicFightCapabilities.getEntityPatch(player, LivingEntityPatch.class);
            if (patch != null) {
                Method getEntityState = patch.getClass().getMethod("getEntityState");
                Object state = getEntityState.invoke(patch);
                Method guarding = state.getClass().getMethod("guarding");
                return (boolean) guarding.invoke(state);
            }
        } catch (Exception ignored) {}
        return player.m_21254_();
    }

    /**
     * Tries four sources in order and returns the first hit: the Epic Fight animator's current
     * animation as text; the name of a public static field on the boss class that holds the object
     * getAnimation() returns; the simple class name of the first goal for which m_7620_ holds,
     * read from the private f_21345_ field of Mob; and the "animationprocedure" field. Each
     * stage's exceptions only move on to the next stage.
     */
    private static String resolveAnimName(LivingEntity boss) {
        try {
            Object patch = EpicFightCapabilities.getEntityPatch(boss, MobPatch.class);
            if (patch != null) {
                Object animator = patch.getClass().getMethod("getAnimator").invoke(patch);
                Object player = animator.getClass().getMethod("getPlayer").invoke(animator);
                Object anim = player.getClass().getMethod("getAnimation").invoke(player);
                if (anim != null) return anim.toString();
            }
        } catch (Exception e) {}
        try {
            Method m = boss.getClass().getMethod("getAnimation");
            Object anim = m.invoke(boss);
            if (anim != null) {
                // getAnimation() returns an object, which is turned into a readable name by
                // finding the public static field that holds that same instance. If no field
                // matches, resolution falls through to the goal stage.
                for (Field f : boss.getClass().getFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.get(null) == anim) return f.getName();
                }
            }
        } catch (Exception e) {}
        try {
            Field gsField = Mob.class.getDeclaredField("f_21345_");
            gsField.setAccessible(true); GoalSelector selector = (GoalSelector) gsField.get(boss);
            if (selector != null) for (WrappedGoal wg : selector.m_148105_()) if (wg.m_7620_()) return wg.m_26015_().getClass().getSimpleName();
        } catch (Exception e) {}
        try {
            Field af = boss.getClass().getField("animationprocedure"); Object val = af.get(boss);
            // The last stage maps null, "empty" and "undefined" to "empty", and a missing field
            // also yields "empty". This is the value onBossAnimationTick treats as no attack.
            if (val == null) return "empty"; String s = val.toString(); return (s.equals("empty") || s.equals("undefined")) ? "empty" : s;
        } catch (Exception e) { return "empty"; }
    }
}
