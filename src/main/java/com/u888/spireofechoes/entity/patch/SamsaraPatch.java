/*
 * Drives a custom boss's Epic Fight patch, changing animation play speed every tick from its
 * attack type and phase. updateEntityState reads the current animation and its player by
 * reflection and keeps a per-animation baseline speed in two fields. It then scales that baseline
 * by the phase, and heavy and ultimate attacks also get a faster recovery. While the entity state
 * is attacking, horizontal motion is cleared. The rest of the class maps idle, walk, run, chase
 * and death motions, the two AI goals, the weapon behaviours and the hit reactions for each stun
 * type.
 */
package com.u888.spireofechoes.entity.patch;

import com.google.common.collect.ImmutableMap;
import com.hm.efn.gameasset.animations.EFNDualSwordAnimations;
import com.u888.spireofechoes.entity.ai.SamsaraAI;
import com.u888.spireofechoes.entity.custom.SamsaraBossEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.world.entity.LivingEntity;
import net.shelmarow.combat_evolution.ai.CECombatBehaviors;
import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import net.shelmarow.combat_evolution.ai.goal.CEAnimationAttackGoal;
import net.shelmarow.combat_evolution.ai.goal.CommonChasingGoal;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.StunType;

public class SamsaraPatch extends CEHumanoidPatch<SamsaraBossEntity> {

    /**
     * Identity of the animation that initialPlaySpeed was read from; a change in identity triggers
     * a new baseline read.
     */
    private StaticAnimation lastObservedAnimation = null;
    /**
     * Baseline speed that every multiplier is applied to. Speed is rewritten on every tick, so
     * scaling the live speed would compound (1.2, 1.44, 1.73…); scaling this cached value keeps it
     * fixed.
     */
    private float initialPlaySpeed = 1.0F;

    public SamsaraPatch() {
        // Registers the patch under the NEUTRAL faction.
        super(Factions.NEUTRAL);
    }

    @Override
    public void updateEntityState() {
        // The base update runs first, so the speed logic below sees the entity state for this
        // tick.
        super.updateEntityState();

        // --- ANIMASYON SPEED VE RANGE LOGIC ---
        if (!this.getOriginal().m_9236_().f_46443_ && this.getAnimator() != null) {
            // The reflective chain is getAnimator, then getPlayer, then getAnimation; any missing
            // method or failed cast falls into the empty catch and leaves this tick's speed
            // unchanged.
            try {
                Object animator = this.getAnimator();
                Method getPlayerMethod = animator.getClass().getMethod("getPlayer");
                Object animPlayer = getPlayerMethod.invoke(animator);

                Method getAnimationMethod = animPlayer.getClass().getMethod("getAnimation");
                StaticAnimation animation = (StaticAnimation) getAnimationMethod.invoke(animPlayer);

                if (animation != lastObservedAnimation) {
                    lastObservedAnimation = animation;
                    initialPlaySpeed = getPlaySpeed(animPlayer);
                }

                SamsaraBossEntity.AttackType attackType = this.getOriginal().getSamsaraAttackType();
                boolean isPhase2 = this.getOriginal().isPhase2();
                // Phase 2 runs animations 20% faster, e.g. a baseline of 1.0 becomes 1.2.
                float phaseMultiplier = isPhase2 ? 1.2F : 1.0F;

                // Only HEAVY and ULTIMATE attack types that are playing an AttackAnimation get the
                // recovery speed-up; everything else takes the plain phase-scaled path at the
                // bottom.
                if (animation instanceof AttackAnimation attackAnim
                        && (attackType == SamsaraBossEntity.AttackType.HEAVY || attackType == SamsaraBossEntity.AttackType.ULTIMATE)) {
                    Method getElapsedTime = animPlayer.getClass().getMethod("getElapsedTime");
                    float elapsedTime = (Float) getElapsedTime.invoke(animPlayer);

                    // After the first 0.1 s, a time that getPhaseByTime maps to no phase plays at
                    // triple speed, e.g. baseline 1.0 in phase 2 gives 1.0 × 3 × 1.2 = 3.6.
                    if (elapsedTime > 0.1F && attackAnim.getPhaseByTime(elapsedTime) == null) {
                        setPlaySpeed(animPlayer, initialPlaySpeed * 3.0F * phaseMultiplier);

                        LivingEntity target = this.getOriginal().m_5448_();
                        // If m_20270_ for the target is above 8.0 during that stretch, the attack
                        // is cut to BIPED_IDLE and speed drops back to the unscaled baseline.
                        if (target != null && this.getOriginal().m_20270_(target) > 8.0) {
                            this.playAnimationSynchronized(Animations.BIPED_IDLE, 0.1F);
                            setPlaySpeed(animPlayer, initialPlaySpeed);
                        }
                    } else {
                        // Within the first 0.1 s, or while a phase covers the elapsed time, only
                        // the phase multiplier applies.
                        setPlaySpeed(animPlayer, initialPlaySpeed * phaseMultiplier);
                    }
                } else {
                    if (animPlayer != null) setPlaySpeed(animPlayer, initialPlaySpeed * phaseMultiplier);
                }
            } catch (Exception e) {}
        }

        // While attacking, the entity keeps only the f_82480_ part of m_20184_() and sets the
        // other two to 0; f_20900_ and f_20902_ are also zeroed.
        if (this.getEntityState() != null && this.getEntityState().attacking()) {
            this.getOriginal().m_20334_(0.0D, this.getOriginal().m_20184_().f_82480_, 0.0D);
            this.getOriginal().f_20900_ = 0.0F;
            this.getOriginal().f_20902_ = 0.0F;
        }
    }

    /**
     * Tries a public setPlaySpeed(float) first, then a public playSpeed field; if both fail the
     * call does nothing.
     */
    private void setPlaySpeed(Object player, float speed) {
        try {
            Method method = player.getClass().getMethod("setPlaySpeed", float.class);
            method.invoke(player, speed);
        } catch (Exception e) {
            try {
                Field field = player.getClass().getField("playSpeed");
                field.setAccessible(true);
                field.setFloat(player, speed);
            } catch (Exception ex) {}
        }
    }

    /**
     * Same lookup order as setPlaySpeed; if both fail it returns 1.0, so the cached baseline
     * becomes 1.0.
     */
    private float getPlaySpeed(Object player) {
        try {
            Method method = player.getClass().getMethod("getPlaySpeed");
            return (Float) method.invoke(player);
        } catch (Exception e) {
            try {
                Field field = player.getClass().getField("playSpeed");
                field.setAccessible(true);
                return field.getFloat(player);
            } catch (Exception ex) { return 1.0f; }
        }
    }

    /**
     * RUN and CHASE share NF_DUAL_RUN.
     */
    public void initLivingMotions(Animator animator) {
        animator.addLivingAnimation(LivingMotions.IDLE, Animations.BIPED_IDLE);
        animator.addLivingAnimation(LivingMotions.WALK, CorruptAnimations.DUAL_GREATSWORD_WALK);
        animator.addLivingAnimation(LivingMotions.RUN, EFNDualSwordAnimations.NF_DUAL_RUN);
        animator.addLivingAnimation(LivingMotions.CHASE, EFNDualSwordAnimations.NF_DUAL_RUN);
        animator.addLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH);
    }

    /**
     * Adds the attack goal at priority 0 and chasing at priority 1; when createSamsaraBehavior
     * returns null, neither goal is added.
     */
    public void setAIAsInfantry() {
        CECombatBehaviors.Builder<MobPatch<?>> builder = SamsaraAI.createSamsaraBehavior();
        if (builder != null) {
            this.getOriginal().f_21345_.m_25352_(0, new CEAnimationAttackGoal(this, builder.build()));
            this.getOriginal().f_21345_.m_25352_(1, new CommonChasingGoal(this, this.attackRadius, this.chasingSpeed));
        }
    }

    /**
     * TACHI and DAGGER in ONE_HAND style each get their own builder from createSamsaraBehavior.
     */
    protected void setWeaponMotions() {
        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.TACHI, ImmutableMap.of(CapabilityItem.Styles.ONE_HAND, SamsaraAI.createSamsaraBehavior()));
        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.DAGGER, ImmutableMap.of(CapabilityItem.Styles.ONE_HAND, SamsaraAI.createSamsaraBehavior()));
    }

    @Override
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) {
        switch (stunType) {
            case LONG: return Animations.BIPED_HIT_LONG;
            case SHORT: case HOLD: return Animations.BIPED_HIT_SHORT;
            case KNOCKDOWN: return Animations.BIPED_KNOCKDOWN;
            case NEUTRALIZE: return Animations.GREATSWORD_GUARD_BREAK;
            case FALL: return Animations.BIPED_LANDING;
            default: return null;
        }
    }
}
