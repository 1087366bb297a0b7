/*
 * Assembles a combat behaviour set for an Epic Fight mob through the Combat Evolution builder,
 * grouped into six roots: gap closers, a second dash, a guard with counter, health-gated
 * ultimates, single guard breakers and combos. Each root carries its own priority, weight and
 * cooldown values, and each of its first behaviours is gated by a target distance range in blocks,
 * plus an optional random chance and a health-ratio test. Combos are nested through
 * addNextBehavior, so each follow-up is attached to the step before it. Two behaviours add
 * callbacks that act on the world directly: one repositions and launches the mob, and the other
 * throws an item at the target.
 */
package com.u888.spireofechoes.entity.ai;

import com.asanginxst.epicfightx.gameassets.animations.ExtraAnimations;
import com.hm.efn.gameasset.animations.EFNDualSwordAnimations;
import com.hm.efn.gameasset.animations.EFNExsiliumgladiusAnimations;
import com.hm.efn.gameasset.animations.EFNMurasamaAnimations;
import com.hm.efn.gameasset.animations.EFNSekiroAnimations;
import com.hm.efn.gameasset.animations.EFNShortSwordAnimations;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;
import com.u888.spireofechoes.core.init.ItemInit;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.condition.HealthCheck;
import net.shelmarow.combat_evolution.ai.params.AnimationParams;

import reascer.wom.gameasset.animations.entitys.AnimsLycanth;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsEnderblaster;
import reascer.wom.gameasset.animations.weapons.AnimsMoonless;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Holds no state; its single static factory builds a new builder on every call.
 */
public class SamsaraAI {

    /**
     * Returns the builder without finishing it, so the caller can still add to it or build it.
     * Within the ultimates root, the health test splits the same three attacks at a 0.5 ratio.
     * Above it they reach 9.4 blocks with chances of 0.07, 0.07 and 0.06 and deal 2.5 times
     * damage. Below it they reach 10.8 blocks with chances of 0.35, 0.35 and 0.30 and deal 3.0
     * times damage. Root priorities run 1, 1.5, 2, 3, 1 and 1 in the order they are added.
     */
    public static CECombatBehaviors.Builder<MobPatch<?>> createSamsaraBehavior() {
        // In the combo chains the first step usually requires the target within 5.4 or 6.7 blocks,
        // while most follow-ups allow 6.0. A chain opened at close range can therefore continue
        // after the target backs off a little, except the dagger chain, which keeps 5.4
        // throughout. The dash behaviours use lower bounds such as 5.4 and 8.1, so they never
        // trigger when the target is already close.
        return CECombatBehaviors.builder()

                // ==========================================================
                // 1. KAPANMA & ATILIMLAR
                // ==========================================================
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                        .priority(1f).weight(10.0f)
                        .maxCooldown(300).cooldown(200)
                        .rootName("GapClosers")
                        // Ezici Dash (5.4-40 blok arası, %45 ihtimal)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .withinDistance(5.4, 40.0).randomChance(0.45f)
                                .animationBehavior(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_DD, new AnimationParams().transitionTime(0.1f).stunType(StunType.LONG))
                                .addExBehavior(mobPatch -> {
                                    // Without a target the callback does nothing, and the dash
                                    // animation runs from the mob's current spot.
                                    LivingEntity target = mobPatch.getTarget();
                                    if (target != null) {
                                        // YÜKSEKLİK KONTROLÜ (2 blok yükseklik barajı)
                                        double heightDiff = Math.abs(mobPatch.getOriginal().m_20186_() - target.m_20186_());

                                        // Compares only vertical positions. For example, with the
                                        // mob at height 64 and the target at 67 the difference is
                                        // 3, which exceeds 2, so the mob is placed exactly on the
                                        // target's coordinates rather than behind it.
                                        if (heightDiff > 2.0) { // Hedef farklı yükseklikteyse direkt üzerine ışınlan
                                            mobPatch.getOriginal().m_6021_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                                        } else { // Aynı seviyedeyse hedefin 1 blok ARKASINA ışınlan
                                            // The target's look vector is a unit vector, and only
                                            // its horizontal parts are subtracted, so the mob
                                            // lands at the target's height. A target at (10, 64,
                                            // 10) facing +X puts the mob at (9, 64, 10). A target
                                            // looking steeply up or down has shorter horizontal
                                            // parts, so the mob lands less than a block behind.
                                            Vec3 lookVec = target.m_20154_();
                                            mobPatch.getOriginal().m_6021_(target.m_20185_() - (lookVec.f_82479_ * 1.0), target.m_20186_(), target.m_20189_() - (lookVec.f_82481_ * 1.0));
                                        }

                                        // Copies the target's yaw, so the mob faces the same way
                                        // the target does; from behind, that points it at the
                                        // target's back.
                                        mobPatch.getOriginal().m_146922_(target.m_146908_());
                                        // Hedefe fırlayarak atıl
                                        Vec3 direction = target.m_20182_().m_82546_(mobPatch.getOriginal().m_20182_()).m_82541_();
                                        // The horizontal speed is 2.5 times the unit direction,
                                        // and the upward push is always 0.3. Because the direction
                                        // also includes the height difference, a target above or
                                        // below reduces the horizontal push. After the onto-target
                                        // branch the two positions coincide and the difference
                                        // vector is zero, leaving only the 0.3 upward push.
                                        mobPatch.getOriginal().m_20334_(direction.f_82479_ * 2.5, 0.3, direction.f_82481_ * 2.5);
                                    }
                                }))
                        // Alevli Murasama Skill (8.1-24 metre arası, %30 ihtimal)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .withinDistance(8.1, 24.0).randomChance(0.30f)
                                .animationBehavior(EFNMurasamaAnimations.HF_MURASAMA_DASH_X, 0.2f)))

                // ==========================================================
                // 1.5 KAPANMA 2: TISHNAW DASH
                // ==========================================================
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                        .priority(1.5f).weight(25.0f)
                        .maxCooldown(120).cooldown(60)
                        .rootName("TishnawGapCloser")
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                // 8.1 ile 18.9 metre arasındayken %55 ihtimalle savrulur
                                .withinDistance(8.1, 18.9).randomChance(0.55f)
                                .animationBehavior(AnimsEnderblaster.ENDERBLASTER_TWOHAND_TISHNAW, 0.2f)
                        ))

                // ==========================================================
                // 2. ANTİ-SPAM & KARŞI SALDIRI
                // ==========================================================
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                        .priority(2.0f).weight(15.0f)
                        .maxCooldown(200).cooldown(150) // Genel bekleme süresi
                        .rootName("AntiSpam")
                        // Yakındaysa (0 ile 5.4 blok arası) korunup karşı saldır
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder()
                                .withinDistance(0, 5.4)
                                .animationBehavior(AnimsMoonless.MOONLESS_GUARD, 0.2f) // Gardını al
                                .guard(40).maxGuardHit(3)
                                .counterType(CECombatBehaviors.CounterType.RANDOM)
                                .counterAnimation(AnimsLycanth.UNHOLY_LYCANTH_GUARD_BREAKER, 0.2f)
                        )
                )
                // ==========================================================
                // 3. ULTIMATE'LER
                // ==========================================================
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                        .priority(3.0f).weight(20.0f)
                        .maxCooldown(400).cooldown(200)
                        .rootName("Ultimates")

                        // HP %50'nin ÜSTÜNDEYKEN (9.4 metre menzil, düşük ihtimal):
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().health(0.5f, HealthCheck.Comparator.GREATER_RATIO).withinDistance(0, 9.4).randomChance(0.07f)
                                .animationBehavior(EFNSekiroAnimations.SAKURA_DANCE, new AnimationParams().transitionTime(0.3f).damageMultiplier(2.5f).stunType(StunType.LONG)))
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().health(0.5f, HealthCheck.Comparator.GREATER_RATIO).withinDistance(0, 9.4).randomChance(0.07f)
                                .animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST, new AnimationParams().transitionTime(0.3f).damageMultiplier(2.5f).stunType(StunType.LONG)))
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().health(0.5f, HealthCheck.Comparator.GREATER_RATIO).withinDistance(0, 9.4).randomChance(0.06f)
                                .animationBehavior(EFNSekiroAnimations.DRAGON_FLASH, new AnimationParams().transitionTime(0.3f).damageMultiplier(2.5f).stunType(StunType.LONG)))

                        // HP %50'nin ALTINDAYKEN (10.8 metre menzil, daha sık ve daha yüksek hasar):
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().health(0.5f, HealthCheck.Comparator.LESS_RATIO).withinDistance(0, 10.8).randomChance(0.35f)
                                .animationBehavior(EFNSekiroAnimations.SAKURA_DANCE, new AnimationParams().transitionTime(0.3f).damageMultiplier(3.0f).stunType(StunType.LONG)))
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().health(0.5f, HealthCheck.Comparator.LESS_RATIO).withinDistance(0, 10.8).randomChance(0.35f)
                                .animationBehavior(EFNTachiAnimations.NF_TACHI_BLOODLUST, new AnimationParams().transitionTime(0.3f).damageMultiplier(3.0f).stunType(StunType.LONG)))
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().health(0.5f, HealthCheck.Comparator.LESS_RATIO).withinDistance(0, 10.8).randomChance(0.30f)
                                .animationBehavior(EFNSekiroAnimations.DRAGON_FLASH, new AnimationParams().transitionTime(0.3f).damageMultiplier(3.0f).stunType(StunType.LONG)))
                )

                // ==========================================================
                // 4. GARD KIRICILAR (kombo olmadan tekli saldırılar)
                // ==========================================================
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                        .priority(1.0f).weight(5.0f)
                        .maxCooldown(150).cooldown(100)
                        .rootName("GuardBreaks")
                        // Agony Auto 4 (6.7 metre)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.7)
                                .animationBehavior(AnimsAgony.AGONY_AUTO_4, 0.3f))
                        // Dual Slash Skill (6.7 metre)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.7)
                                .animationBehavior(CorruptAnimations.DUAL_SLASH_SKILL, 0.3f))
                        // Shadow Rush (8.1 metre)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 8.1)
                                .animationBehavior(EFNSekiroAnimations.SHADOW_RUSH, 0.2f))
                )

                // ==========================================================
                // 5. KOMBOLAR
                // ==========================================================
                .newBehaviorRoot(CECombatBehaviors.BehaviorRoot.builder()
                        .priority(1.0f).weight(10.0f)
                        .maxCooldown(60).cooldown(40)
                        .rootName("Combos")

                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5.4).randomChance(0.25f)
                                .animationBehavior(EFNShortSwordAnimations.NF_SHORTSWORD_AUTO1, 0.1f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.0)
                                        .animationBehavior(EFNDualSwordAnimations.NF_DUAL_AUTO2, 0.1f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.0)
                                                .animationBehavior(CorruptAnimations.DUAL_TACHI_AUTO3, new AnimationParams().transitionTime(0.4f).stunType(StunType.LONG))
                                                .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.0)
                                                        .animationBehavior(ExtraAnimations.UCHIGATANA_AUTO4, 0.2f)))))

                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5.4).randomChance(0.25f)
                                .animationBehavior(CorruptAnimations.DAGGER_DUAL_AUTO1, 0.1f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5.4)
                                        .animationBehavior(CorruptAnimations.DAGGER_DUAL_AUTO2, 0.1f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5.4)
                                                .animationBehavior(CorruptAnimations.DAGGER_DUAL_AUTO3, 0.1f)
                                                .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5.4)
                                                        .animationBehavior(CorruptAnimations.DAGGER_DUAL_AUTO4, 0.1f)))))
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.7).randomChance(0.25f)
                                .animationBehavior(CorruptAnimations.DUAL_TACHI_AUTO1, 0.1f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.0)
                                        .animationBehavior(CorruptAnimations.DUAL_TACHI_AUTO2, 0.1f)
                                        .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.0)
                                                .animationBehavior(CorruptAnimations.DUAL_TACHI_AUTO3, 0.1f)
                                                .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.0)
                                                        .animationBehavior(CorruptAnimations.DUAL_TACHI_AUTO4, 0.1f)))))
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.7).randomChance(0.25f)
                                .animationBehavior(CorruptAnimations.YAMATO_AUTO1, 0.1f)
                                .addNextBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 6.7)
                                        .animationBehavior(CorruptAnimations.YAMATO_AUTO3, 0.1f)))

                        // Nadir infaz saldırısı (0-5.4 blok, %10 ihtimal)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(0, 5.4).randomChance(0.1f)
                                .animationBehavior(CorruptAnimations.DUAL_DAGGER_EXECUTE, 0.2f))

                        // Uzak mesafe: Wakizashi fırlatma (6.7-20.2 blok)
                        .addFirstBehavior(CECombatBehaviors.Behavior.builder().withinDistance(6.7, 20.2).randomChance(0.20f)
                                .animationBehavior(AnimsEnderblaster.ENDERBLASTER_TWOHAND_AIRSHOOT, 0.2f)
                                .addExBehavior(mobPatch -> {
                                    // Throws a new item stack at the target on every firing;
                                    // nothing here removes the item afterwards, so it stays in the
                                    // world as a normal item entity.
                                    LivingEntity target = mobPatch.getTarget();
                                    Entity owner = mobPatch.getOriginal();
                                    if (target != null) {
                                        Level ownerLevel = owner.m_9236_();
                                        // Only a server level spawns the item, so a client-side
                                        // call does nothing.
                                        if (ownerLevel instanceof ServerLevel serverLevel) {
                                            ItemStack wakizashiStack = new ItemStack(ItemInit.HEKIREKI.get());
                                            // The item starts 1.5 blocks above the mob's feet, and
                                            // the direction below is measured from that same
                                            // point, so the throw is aimed from where the item
                                            // appears.
                                            ItemEntity thrown = new ItemEntity(serverLevel, owner.m_20185_(), owner.m_20186_() + 1.5, owner.m_20189_(), wakizashiStack);
                                            // Aims at the target's eye position rather than its
                                            // feet. For example, with the mob at (0, 64, 0) the
                                            // item starts at (0, 65.5, 0). A target whose eyes are
                                            // at (10, 65.5, 0) gives the direction (1, 0, 0),
                                            // which the next line scales to a velocity of (2, 0,
                                            // 0).
                                            Vec3 direction = target.m_146892_().m_82492_(owner.m_20185_(), owner.m_20186_() + 1.5, owner.m_20189_()).m_82541_();
                                            thrown.m_20334_(direction.f_82479_ * 2.0, direction.f_82480_ * 2.0, direction.f_82481_ * 2.0);
                                            thrown.m_32062_();
                                            // Records the mob's UUID on the thrown item entity.
                                            thrown.m_32052_(owner.m_20148_());
                                            // The item appears in the world only once it is added
                                            // here, after its velocity and settings are in place.
                                            serverLevel.m_7967_(thrown);
                                        }
                                    }
                                }))
                )

        ;
    }
}
