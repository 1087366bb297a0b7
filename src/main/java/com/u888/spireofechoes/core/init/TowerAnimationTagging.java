/*
 * Finds EpicFight attack animations whose names contain one of the fixed substrings in
 * ULTIMATE_ATTACKS, and adds damage-type tags to every phase of each one, all through reflection
 * so that none of the animation mods is needed at compile time. applyTags collects candidates from
 * two sources in turn: first the registries map of the AnimationManager singleton, then the public
 * static fields of a fixed list of optional mod classes. Each candidate goes to tagAnimation,
 * which resolves the animation, reads its phases and calls applyTagVariant twice per phase with
 * groups of tag field names to try. Failures are caught at every level, so an absent mod or a
 * changed API lowers the logged count instead of throwing.
 */
package com.u888.spireofechoes.core.init;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.tags.TagKey;

import org.slf4j.Logger;

/**
 * TOWER ANIMATION BYPASS TAGGING SYSTEM
 * 
 * Tags specific high-impact ultimate attack animations with EpicFight damage type
 * tags that bypass dodge and guard (shield/parry) mechanics.
 */
public class TowerAnimationTagging {
    private static final Logger LOGGER = LogUtils.getLogger();

    // List of prefixes or substrings to identify "Ultimate" attacks in modded animations
    private static final List<String> ULTIMATE_ATTACKS = Arrays.asList(
        "SAKURA_DANCE",
        "NF_TACHI_BLOODLUST",
        "DRAGON_FLASH",
        "UNLEASH_ENERGY_ANIMATION",
        "SHORYUKEN_ANIMATION",
        "SMASH_GROUND_ANIMATION3",
        "EXECUTE",
        "FINAL_SLASH"
    );

    /**
     * Entry point to apply bypass tags to custom animations.
     */
    public static void applyTags() {
        LOGGER.info("[SpireOfEchoes] Initializing Tower Boss Animation Bypass System");
        // Counts successful tagAnimation calls across both steps, not distinct animations, so one
        // animation reached through both sources adds two.
        int taggedCount = 0;

        // Any failure in this block, such as a missing class, a missing registries field or a key
        // that is not a String, is logged and ends only step 1; step 2 still runs.
        try {
            // STEP 1: PRIMARY SOURCE - Scan the live Animation Registry
            Class<?> managerClass = Class.forName("yesman.epicfight.api.animation.AnimationManager");
            Method getInstance = managerClass.getMethod("getInstance");
            Object manager = getInstance.invoke(null);
            
            // getDeclaredField looks only at fields declared on AnimationManager itself, and
            // setAccessible lets the read succeed even if the field is not public.
            Field registriesField = managerClass.getDeclaredField("registries");
            registriesField.setAccessible(true);
            Map<String, Object> registries = (Map<String, Object>) registriesField.get(manager);
            
            if (registries != null) {
                for (Map.Entry<String, Object> entry : registries.entrySet()) {
                    // Upper-casing the key makes the match case-insensitive, since every entry in
                    // the list is upper case; for example "wom:sakura_dance_2" becomes
                    // "WOM:SAKURA_DANCE_2", which contains "SAKURA_DANCE".
                    String animPath = entry.getKey().toUpperCase();
                    boolean isUlt = ULTIMATE_ATTACKS.stream().anyMatch(animPath::contains);
                    
                    if (isUlt) {
                        // The key is passed in its original case because it is used only in the
                        // debug log.
                        if (tagAnimation(entry.getValue(), entry.getKey())) {
                            taggedCount++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.warn("[SpireOfEchoes] Registry scan failed: {}", e.getMessage());
        }

        // STEP 2: SECONDARY SOURCE - Direct reflection on known Mod Animation Classes
        String[] animationClasses = {
            "com.hm.efn.gameasset.animations.EFNSekiroAnimations",
            "com.hm.efn.gameasset.animations.EFNTachiAnimations",
            "com.hm.efn.gameasset.animations.EFNDualSwordAnimations",
            "com.hm.efn.gameasset.animations.EFNShortSwordAnimations",
            "com.hm.efn.gameasset.animations.EFNExsiliumgladiusAnimations",
            "com.hm.efn.gameasset.animations.EFNMurasamaAnimations",
            "com.asanginxst.epicfightx.gameassets.animations.ExtraAnimations",
            "net.corruptdog.cdm.gameasset.CorruptAnimations",
            "reascer.wom.gameasset.animations.weapons.AnimsEnderblaster",
            "reascer.wom.gameasset.animations.weapons.AnimsAgony",
            "reascer.wom.gameasset.animations.weapons.AnimsMoonless",
            "reascer.wom.gameasset.animations.entitys.AnimsLycanth"
        };

        // Each class has its own try, so one that is absent or fails partway does not stop the
        // classes after it.
        for (String className : animationClasses) {
            try {
                Class<?> clazz = Class.forName(className);
                // getFields returns only public fields, and the static check is needed because
                // field.get(null) below works only on static fields.
                for (Field field : clazz.getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        String name = field.getName().toUpperCase();
                        boolean isUlt = ULTIMATE_ATTACKS.stream().anyMatch(name::contains);
                        if (isUlt) {
                            try {
                                // The inner catch means one field that cannot be read or tagged
                                // does not skip the rest of the class.
                                Object accessor = field.get(null);
                                if (tagAnimation(accessor, field.getName())) {
                                    taggedCount++;
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // Optional mod not present
            } catch (Exception e) {
                // Skip this class and continue
            }
        }

        LOGGER.info("[SpireOfEchoes] Animation Bypass System: Applied tags to {} animations", taggedCount);
    }

    /**
     * Returns true only when at least one tag was added to at least one phase; a null input, a
     * null resolved animation, a phases value that is not a List, or any reflective failure gives
     * false.
     */
    private static boolean tagAnimation(Object accessorObj, String name) {
        if (accessorObj == null) return false;

        try {
            // Handles both StaticAnimation and Accessors
            Object animation = accessorObj;
            
            // If it's an Accessor or Supplier, resolve the actual animation object
            try {
                // If the object has a public no-argument get(), its result is used; if not, the
                // object itself is treated as the animation. Exceptions other than
                // NoSuchMethodException reach the outer catch and return false.
                Method getMethod = accessorObj.getClass().getMethod("get");
                animation = getMethod.invoke(accessorObj);
            } catch (NoSuchMethodException ignored) {}

            // get() can return null, for example when an accessor has nothing to resolve yet.
            if (animation == null) return false;

            Method getPhases = animation.getClass().getMethod("getPhases");
            Object phases = getPhases.invoke(animation);
            
            if (!(phases instanceof List<?> phaseList)) return false;
            
            boolean modified = false;
            for (Object phase : phaseList) {
                // Looked up once per phase because phases may be of different classes. If one
                // phase has no addTag(TagKey), the whole call returns false, although tags already
                // added to earlier phases stay.
                Method addTag = phase.getClass().getMethod("addTag", TagKey.class);
                
                // Common naming variants for Dodge iframes and Guard/Parry blocks
                modified |= applyTagVariant(phase, addTag, "BYPASS_DODGE", "BYPASS_IFRAME", "BYPASS_INVULNERABILITY", "BYPASS_INVUL");
                modified |= applyTagVariant(phase, addTag, "BYPASS_GUARD", "BYPASS_PARRY", "BYPASS_SHIELD", "BYPASS_ARMOR");
                
            }
            // modified stays false when none of the eight names exists as a field, so nothing is
            // logged and the animation is not counted.
            if (modified) {
                LOGGER.debug("[SpireOfEchoes] Successfully tagged animation: {}", name);
                return true;
            }
        } catch (Exception ignored) {}
        
        return false;
    }

    /**
     * Tries every name rather than stopping at the first hit, so every variant that exists is
     * added. For example, if only BYPASS_DODGE and BYPASS_INVUL exist, addTag runs twice and the
     * result is true. A failure on one name never stops the others.
     */
    private static boolean applyTagVariant(Object phase, Method addTag, String... fieldNames) {
        boolean applied = false;
        for (String fieldName : fieldNames) {
            try {
                Class<?> tagsClass = Class.forName("yesman.epicfight.world.damagesource.EpicFightDamageTypeTags");
                Field field = tagsClass.getField(fieldName);
                addTag.invoke(phase, field.get(null));
                applied = true;
            } catch (Exception ignored) {
                // Variant not found, skip
            }
        }
        // True if any addTag call in the loop returned without throwing.
        return applied;
    }
}
