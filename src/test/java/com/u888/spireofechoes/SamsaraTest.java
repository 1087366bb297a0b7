/*
 * Drives the Samsara boss and its Epic Fight patch through attack tagging, the floor 13 setup, the
 * phase two change, the tenth-hit execution, attack types and their effects on the player, the
 * attack goal's choices, hit animations, an armature path fallback and rendering. JUnit builds a
 * new instance per test method, so each test gets a fresh player p, and bosses spawn at offsets
 * from it. Animations are played through the patch, then a tick runs so the entity reacts before
 * asserts read its state. Random choices are pinned by replacing the attack goal's static random
 * with seq.
 */
package com.u888.spireofechoes;

import static com.hm.efn.gameasset.animations.EFNSekiroAnimations.*;
import static com.u888.spireofechoes.core.init.EntityInit.*;
import static com.u888.spireofechoes.core.init.ItemInit.*;
import static com.u888.spireofechoes.entity.custom.SamsaraBossEntity.AttackType.*;
import static net.corruptdog.cdm.gameasset.CorruptAnimations.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.tags.DamageTypeTags.*;
import static org.junit.jupiter.api.Assertions.*;
import static yesman.epicfight.gameasset.Animations.*;
import static yesman.epicfight.world.damagesource.StunType.*;
import static yesman.epicfight.world.damagesource.EpicFightDamageTypeTags.*;

import com.hm.efn.gameasset.animations.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.u888.spireofechoes.entity.custom.*;
import com.u888.spireofechoes.entity.patch.*;
import com.u888.spireofechoes.manager.TowerSessionManager;
import com.u888.spireofechoes.mixin.*;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.shelmarow.combat_evolution.ai.goal.CEAnimationAttackGoal;
import org.junit.jupiter.api.Test;
import reascer.wom.gameasset.animations.weapons.*;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.*;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

class SamsaraTest {
    ServerPlayer p = Game.fresh();

    /**
     * dx is added to the first coordinate and dy to the middle one; the last matches the player.
     */
    SamsaraBossEntity boss(double dx, double dy) {
        var l = p.m_284548_();
        return Game.spawn(new SamsaraBossEntity(SAMSARA.get(), l), l, p.m_20185_() + dx, p.m_20186_() + dy, p.m_20189_());
    }
    /**
     * aim spawns the boss, passes p to m_6710_ and ticks once so the attack goal can act before
     * the caller looks.
     */
    SamsaraBossEntity aim(double dx, double dy) { var s = boss(dx, dy); s.m_6710_(p); Game.tick(1); return s; }
    SamsaraPatch pa(Entity e) { return EpicFightCapabilities.getEntityPatch(e, SamsaraPatch.class); }
    StaticAnimation now(Entity e) { return pa(e).getAnimator().getPlayer().getAnimation(); }
    /**
     * Only the tags of the first phase are read.
     */
    Set<?> tags(Object a) { return ((AttackAnimation) a).getPhases().get(0).getTags(); }
    /**
     * nextFloat cycles through v and wraps around, so seq(0.5F, 0.5F, 0.1F) yields 0.5, 0.5, 0.1,
     * 0.5 and so on; other Random methods keep their normal behaviour.
     */
    Random seq(float... v) { return new Random() { int i; public float nextFloat() { return v[i++ % v.length]; } }; }
    boolean got(String t) { return Game.got(p, t); }
    String team(Entity s) { var t = s.m_9236_().m_6188_().m_83500_(s.m_6302_()); return t == null ? null : t.name(); }
    /**
     * The tick is needed before reading type, tags or team.
     */
    void play(SamsaraBossEntity s, Object a) { pa(s).playAnimationSynchronized((StaticAnimation) a, 0); Game.tick(1); }

    @Test void ultimatesTagged() {
        for (Object a : List.of(SAKURA_DANCE, DUAL_DAGGER_EXECUTE))
            assertEquals(Set.of(BYPASS_DODGE, BYPASS_GUARD), tags(a));
        assertTrue(tags(SHADOW_RUSH).isEmpty());
    }
    @Test void floor13Samsara() {
        var trials = Game.level("spireofechoes:trials");
        p.m_8999_(trials, 6354.5, 74, 5551.5, 0, 0);
        Game.command(p, 2, "spireofechoes spire_enter 13");
        Game.tick(100);
        // The boss is found by scanning the level rather than through the session.
        var s = (SamsaraBossEntity) trials.entities().stream().filter(e -> e instanceof SamsaraBossEntity).findFirst().orElseThrow();
        var an = pa(s).getAnimator();
        // The floor 13 boss reports 5000 from m_21233_ and maps its walk and chase motions to
        // dual-sword animations.
        assertTrue(s.m_21233_() == 5000 && an.getLivingAnimation(LivingMotions.WALK) == DUAL_GREATSWORD_WALK && an.getLivingAnimation(LivingMotions.CHASE) == EFNDualSwordAnimations.NF_DUAL_RUN);
        var off = s.m_21206_();
        // The off-hand HEKIREKI carries WeaponCategory DAGGER in its tag.
        assertTrue(s.m_21205_().m_41720_() == SEIRAN.get() && off.m_41720_() == HEKIREKI.get() && off.m_41784_().m_128461_("WeaponCategory").equals("DAGGER"));
        // Spawning shows Samsara to the player and starts the music; after m_146870_ it is hidden
        // and the music stops.
        assertTrue(got("show Samsara") && got("sound: spireofechoes:music"));
        s.m_146870_();
        assertTrue(got("hide Samsara") && got("stop_sound spireofechoes:music"));
    }
    @Test void phaseTwo() {
        var s = boss(3, 0);
        var src = p.m_9236_().m_269111_();
        var hit = src.playerAttack(p);
        // A generic source tagged f_268549_ is refused outright.
        assertFalse(s.m_6469_(src.generic().tag(f_268549_), 10));
        s.m_21153_(610);
        // At 610 health a 30-point player hit lands, and one tick later phase two has begun with
        // two effects, ENDERMAN_RAGE_IDLE and a lightning bolt.
        assertTrue(s.m_6469_(hit, 30));
        Game.tick(1);
        assertTrue(s.isPhase2() && s.m_21023_(f_19596_) && s.m_21023_(f_19600_) && now(s) == ENDERMAN_RAGE_IDLE && s.m_9236_().entities().stream().anyMatch(e -> e instanceof LightningBolt));
        // During the rage animation further hits are refused.
        assertFalse(s.m_6469_(hit, 30));
        Game.tick(45);
        // After 45 more ticks the animator runs at 1.2 speed and hits land again.
        assertTrue(pa(s).getAnimator().getPlayer().getPlaySpeed() == 1.2F && s.m_6469_(hit, 30));
        // The thunder sound is sent exactly once, so phase two does not fire again.
        assertEquals(1, Collections.frequency(p.received, "sound: minecraft:entity.lightning_bolt.thunder"));
    }
    @Test void tenthHitExecutes() {
        var s = boss(2, 0);
        s.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_).m_22100_(1);
        // The first nine attacks succeed normally.
        for (int i = 0; i < 9; i++) assertTrue(s.m_7327_(p));
        s.m_7327_(p);
        // The tenth attack leaves the player at exactly 2 health, applies an effect, prints
        // Executed! and plays DUAL_DAGGER_EXECUTE.
        assertEquals(2, p.m_21223_(), 1e-4);
        assertTrue(p.m_21023_(f_19597_) && got("Executed!") && now(s) == DUAL_DAGGER_EXECUTE);
        s.m_7327_(p);
        // The next attack takes one more point, down to 1.
        assertEquals(1, p.m_21223_(), 1e-4);
    }
    @Test void attackTypes() {
        var s = boss(3, 0);
        play(s, SAKURA_DANCE);
        // SAKURA_DANCE is typed ULTIMATE: the boss gets the glow_red tag, an effect, the
        // samsara_red team and an unblockable warning.
        assertTrue(s.getSamsaraAttackType() == ULTIMATE && s.m_19880_().contains("glow_red") && s.m_21023_(f_19619_) && got("unblockable"));
        assertEquals("samsara_red", team(s));
        play(s, DUAL_TACHI_AUTO1);
        // A normal attack clears the team and the effect.
        assertTrue(s.getSamsaraAttackType() == NORMAL && team(s) == null && !s.m_21023_(f_19619_));
        play(s, AnimsAgony.AGONY_AUTO_4);
        // AGONY_AUTO_4 is HEAVY, with the glow_white tag and the samsara_white team.
        assertTrue(s.getSamsaraAttackType() == HEAVY && s.m_19880_().contains("glow_white") && got("Heavy attack"));
        assertEquals("samsara_white", team(s));
        Item a = SEIRAN.get(), b = GOLD_COIN.get();
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(a));
        p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(b));
        // A heavy effect puts both held items on cooldown but leaves the main hand filled.
        s.applyAttackEffect(p, HEAVY);
        assertTrue(p.m_36335_().isOnCooldown(a) && p.m_36335_().isOnCooldown(b) && !p.m_21205_().m_41619_() && got("disabled"));
        // An ultimate effect empties both hands, drops the Seiran item and reports a knock.
        s.applyAttackEffect(p, ULTIMATE);
        assertTrue(p.m_21205_().m_41619_() && p.m_21206_().m_41619_() && got("drop: spireofechoes:seiran") && got("knocked"));
    }
    @Test void heavyHitsGuard() {
        p.m_8999_(Game.level("spireofechoes:trials"), 6354.5, 74, 5551.5, 0, 0);
        Game.command(p, 2, "spireofechoes spire_enter 13"); Game.tick(100);
        var s = (SamsaraBossEntity) TowerSessionManager.getSession(p).getActiveBoss();
        s.m_21051_(Attributes.f_22281_).m_22100_(1);
        Item a = SEIRAN.get(); p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(a));
        // AGONY_AUTO_4 is heavy, so this attack on a player who is not guarding must disable
        // nothing.
        pa(s).playAnimationSynchronized((StaticAnimation) AnimsAgony.AGONY_AUTO_4, 0);
        s.m_7327_(p);
        assertFalse(p.m_36335_().isOnCooldown(a) || got("disabled"));
        // Only once the player guards through Epic Fight does the heavy attack disable the held
        // item.
        EpicFightCapabilities.getEntityPatch(p, PlayerPatch.class).guard(true); s.m_7327_(p);
        assertTrue(p.m_36335_().isOnCooldown(a) && got("disabled"));
    }
    @Test void attackGoal() {
        // With every draw at 0.1 and the boss 20 away, the goal picks EXSILIUMGLADIUS_DD.
        CEAnimationAttackGoal.random = seq(0.1F);
        p.m_146922_(30);
        var s = aim(20, 0);
        // l is read from the player turned to 30; the boss must end at the player's first and last
        // coordinates minus l's matching components.
        var l = p.m_20154_();
        assertSame(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_DD, now(s));
        assertEquals(p.m_20185_() - l.f_82479_, s.m_20185_(), 1e-6);
        assertEquals(p.m_20189_() - l.f_82481_, s.m_20189_(), 1e-6);
        s.m_146870_();
        // Spawned 5 below the player, the same choice puts the boss exactly on the player.
        assertEquals(0, (s = aim(20, -5)).m_20270_(p), 1e-6);
        s.m_146870_();
        // Draws of 0.5, 0.5 and 0.1 at distance 19 pick the air shot, which also leaves a HEKIREKI
        // item entity in the level.
        CEAnimationAttackGoal.random = seq(0.5F, 0.5F, 0.1F);
        s = aim(19, 0);
        assertSame(AnimsEnderblaster.ENDERBLASTER_TWOHAND_AIRSHOOT, now(s));
        var w = (ItemEntity) s.m_9236_().entities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == HEKIREKI.get()).findFirst().orElseThrow();
        // The item is ticked 40 times before the pickup attempt.
        for (int t = 0; t < 40; t++) w.tick();
        w.pickUp(p); assertFalse(w.isRemoved()); // the thrown wakizashi is never loot
        // Each stun type maps to a fixed hit animation, and NONE maps to null.
        assertEquals(Arrays.asList(BIPED_HIT_LONG, BIPED_HIT_SHORT, BIPED_KNOCKDOWN, GREATSWORD_GUARD_BREAK, BIPED_LANDING, null),
                List.of(LONG, HOLD, KNOCKDOWN, NEUTRALIZE, FALL, NONE).stream().map(pa(s)::getHitAnimation).toList());
    }
    @Test void stunningHitPlaysHitAnimation() {
        var s = boss(3, 0); var hit = p.m_9236_().m_269111_().playerAttack(p); var idle = now(s);
        // A plain player hit leaves the current animation unchanged; only an Epic Fight source
        // with LONG stun plays BIPED_HIT_LONG.
        s.m_6469_(hit, 10); assertSame(idle, now(s));
        s.m_6469_(new EpicFightDamageSource(hit, LONG), 10); assertSame(BIPED_HIT_LONG, now(s));
    }
    @Test void armatureFallback() throws Exception {
        // The fallback is private to the mixin, so it is reached by reflection.
        var m = ArmatureMixin.class.getDeclaredMethod("spireofechoes$safeSearchPathIndex", Armature.class, String.class);
        m.setAccessible(true);
        var mx = new ArmatureMixin();
        var a = new Armature("Hand_R", "Hand_L", "Root", "Chest");
        // Tool_R, Tool_L and Head fall back to Hand_R, Hand_L and Root when those joints exist.
        for (String c : List.of("Tool_R=Hand_R", "Tool_L=Hand_L", "Head=Root"))
            assertEquals(c.split("=")[1], m.invoke(mx, a, c.split("=")[0]).toString());
        // A lone lowercase root is also accepted as the fallback.
        assertEquals("root", m.invoke(mx, new Armature("root"), "Tool_R").toString());
        // With no usable joint the call throws; reflection wraps the error, so any Exception is
        // accepted.
        assertThrows(Exception.class, () -> m.invoke(mx, new Armature("Chest"), "Tool_R"));
    }
    @Test void renderers() {
        var s = boss(3, 0);
        EntityRenderer r = EntityRenderersEvent.RENDERERS.get(SAMSARA.get());
        var pr = PatchedRenderersEvent.RENDERERS.get(SAMSARA.get());
        // draws and meshes are static counters saved as a baseline.
        int draws = HumanoidModel.overlayDraws, meshes = PHumanoidRenderer.meshRenders;
        var buf = MultiBufferSource.plain();
        for (int i = 0; i < 2; i++) {
            r.m_7392_(s, 0, 0, new PoseStack(), buf, 15);
            pr.render(s, pa(s), (LivingEntityRenderer) r, buf, new PoseStack(), 15, 0);
            // The first pass (i = 0) adds nothing; after setPhase2 and glow_red, the second pass
            // adds one overlay draw and one mesh render.
            assertTrue(HumanoidModel.overlayDraws == draws + i && PHumanoidRenderer.meshRenders == meshes + i);
            s.setPhase2(true);
            s.m_20049_("glow_red");
        }
        // The NPC2 and SPIRE_GUIDE renderers must each apply their own factor while rendering.
        Map.of(NPC2.get(), 1.2F, SPIRE_GUIDE.get(), 1.5F).forEach((type, scale) -> {
            float[] seen = {1};
            // The override records scale()[0] after each m_85841_ call, so seen holds the last
            // factor applied.
            var ps = new PoseStack() { public void m_85841_(float x, float y, float z) { super.m_85841_(x, y, z); seen[0] = scale()[0]; } };
            ((EntityRenderer) EntityRenderersEvent.RENDERERS.get(type)).m_7392_(type.m_20615_(p.m_284548_()), 0, 0, ps, buf, 15);
            assertEquals(scale, seen[0], 1e-6);
            // After rendering the pose reads 1 again, so the factor was undone.
            assertEquals(1, ps.scale()[0]);
        });
    }
}
