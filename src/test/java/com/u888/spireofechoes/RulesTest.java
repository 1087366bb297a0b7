/*
 * Exercises the mod's rule listeners in the trials level T, with the overworld O as the control
 * case. It covers spawn refusal, block protection, drop suppression, the quarantine return, damage
 * caps on bosses, the parry heal counter and attack warnings. Static helpers place players and
 * mobs at fixed coordinates, post Forge events and read health back, so each test is a chain of
 * actions and asserts. A true result from `post` means a listener cancelled the event, which is
 * how the block, drop and experience rules are observed. `in` shows whether a spawn was refused,
 * and several tests enter a floor first so a tower session exists before its boss is checked.
 */
package com.u888.spireofechoes;

import static org.junit.jupiter.api.Assertions.*;

import com.u888.spireofechoes.manager.TowerSessionManager;
import java.util.List;
import modpack.StandInBoss;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.level.BlockEvent.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

class RulesTest {
    /**
     * T is the level whose rules are under test; O is where the same actions must pass untouched.
     */
    static final ServerLevel T = Game.level("spireofechoes:trials"), O = Game.level("minecraft:overworld");
    static final DamageSources D = T.m_269111_();
    static final String TB = "torchesbecomesunlight:";

    static ServerPlayer home(ServerPlayer p) { return at(p, T, 6350, 5480); }
    static ServerPlayer at(ServerPlayer p, ServerLevel l, double x, double z) { p.m_8999_(l, x, 74, z, 0, 0); return p; }
    /**
     * Builds an entity from its registry id without adding it to a level; the unchecked cast lets
     * callers assign it to whatever subtype they expect.
     */
    static <E extends Entity> E of(String id, ServerLevel l) { return (E) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(l); }
    static <E extends Entity> E mob(String id, ServerLevel l, double x, double z) { return Game.spawn(of(id, l), l, x, 74, z); }
    static <E extends Entity> E mob(String id, ServerLevel l) { return mob(id, l, 0, 0); }
    /**
     * A refused spawn leaves the entity out of its level's entity list, so this is how tests see
     * whether a spawn rule fired.
     */
    static boolean in(Entity e) { return e.m_9236_().entities().contains(e); }
    static boolean boss(Entity e) { return e.m_19880_().contains("spire_boss"); }
    /**
     * Forge's bus returns true when some listener cancelled the event.
     */
    static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }
    static void hp(LivingEntity e, double h) { e.m_21051_(Attributes.f_22276_).m_22100_(h); e.m_21153_((float) h); }
    static DamageSource by(LivingEntity m) { return D.m_269333_(m); }
    static float hit(LivingEntity e, DamageSource s, float a) { e.m_6469_(s, a); return e.m_21223_(); }
    static String team(Entity e) { var t = T.m_6188_().m_83500_(e.m_6302_()); return t == null ? null : t.name(); }
    static Item yamato(LivingEntity p) { var i = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cdm:yamato")); p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(i, 1)); return i; }
    /**
     * Entering always starts from the home spot in T and runs the floor command at permission
     * level 2.
     */
    static void enter(ServerPlayer p, int f) { Game.command(home(p), 2, "spireofechoes spire_enter " + f); }
    /**
     * The 100-tick wait gives the floor time to produce its boss before the session is asked for
     * it.
     */
    static LivingEntity run(ServerPlayer p, int f) { enter(p, f); Game.tick(100); return TowerSessionManager.getSession(p).getActiveBoss(); }
    /**
     * Health is a float, so values such as 980 - 9.75 are compared with a 0.01 tolerance.
     */
    static void eq(double want, float got) { assertEquals(want, got, 0.01); }
    static int heals(Entity p) { return p.getPersistentData().m_128451_("SpireSkillHealCounter"); }
    static void parry(ServerPlayer p) { PlayerEventListener.parryHeal(p, 1); }
    static PlayerPatch<?> guard(ServerPlayer p, boolean on) { var g = EpicFightCapabilities.getEntityPatch(p, PlayerPatch.class); g.guard(on); return g; }

    @Test
    void trialsRules() {
        // Placed at z 5681 the player is back at z 5551.5 after one tick with a message; at 5679
        // in the next test it stays, so the boundary lies between the two.
        var p = at(Game.fresh(), T, 6350, 5681); Game.tick(1);
        assertTrue(p.m_20189_() == 5551.5 && Game.got(p, "You left the quarantine zone"));
        var at = p.m_20183_();
        // Without permission both break and place are cancelled and the player is told why.
        assertTrue(post(new BreakEvent(p, at)) && post(new EntityPlaceEvent(p, at)) && Game.got(p, "Blocks here cannot be broken"));
        // At permission level 2 neither event is cancelled.
        p.setPermissionLevel(2); assertFalse(post(new BreakEvent(p, at)) || post(new EntityPlaceEvent(p, at)));
        // The same zombie is refused in T but accepted in O.
        assertFalse(in(mob("minecraft:zombie", T)));
        assertTrue(in(mob("minecraft:zombie", O)));
    }

    @Test
    void quarantineAndBlockExemptions() {
        ServerPlayer p = at(Game.fresh(), T, 6350, 5679), c = at(Game.join(), T, 9e3, 9e3), o = at(Game.join(), O, 9e3, 9e3), op = at(Game.join(), T, 9e3, 9e3), r = Game.join();
        c.m_143403_(GameType.CREATIVE); op.setPermissionLevel(2);
        // r runs the floor 8 command at permission 2 and is then dropped to 0; after one tick r is
        // found at z 5854.5, unlike the other players.
        enter(r, 8); r.setPermissionLevel(0); Game.tick(1);
        assertEquals(5679, p.m_20189_());
        // Creative players, players in the overworld and operators are all left where they were.
        for (var s : List.of(c, o, op)) assertEquals(9e3, s.m_20189_());
        assertEquals(5854.5, r.m_20189_());
        // Neither a creative player in T nor a player in O gets block events cancelled.
        assertFalse(post(new BreakEvent(c, c.m_20183_())) || post(new EntityPlaceEvent(o, o.m_20183_())));
    }

    @Test
    void dropsInTrialsOnly() {
        var p = home(Game.fresh());
        LivingEntity t = mob(TB + "red", T), w = mob(TB + "red", O);
        // One mob id has its item and experience drops cancelled in T but not in O, and the
        // player's own drops are not cancelled even in T.
        assertTrue(post(new LivingDropsEvent(t, D.generic())) && post(new LivingExperienceDropEvent(t)));
        for (var e : List.of(w, p)) assertFalse(post(new LivingDropsEvent(e, D.generic())) || post(new LivingExperienceDropEvent(e)));
    }

    @Test
    void spawnRulesAndBossAdoption() {
        var p = Game.fresh();
        // Falling blocks are refused in T only.
        assertFalse(in(mob("minecraft:falling_block", T)));
        assertTrue(in(mob("minecraft:falling_block", O)));
        for (var st : List.of(MobSpawnType.NATURAL, MobSpawnType.CHUNK_GENERATION, MobSpawnType.MOB_SUMMONED)) {
            Entity z = of("minecraft:zombie", T); z.m_20049_("wraithon_boss");
            // In T a zombie tagged wraithon_boss is accepted only for MOB_SUMMONED, while natural
            // and chunk-generation spawns are refused; O accepts all three.
            assertEquals(st == MobSpawnType.MOB_SUMMONED, T.addFreshEntity(z, st));
            assertTrue(O.addFreshEntity(of("minecraft:zombie", O), st));
        }
        enter(p, 1);
        // Once a session exists, the patriot spawned at the arena spot is tagged spire_boss and
        // made the active boss, while the pursuer further out is not.
        LivingEntity b = mob(TB + "patriot", T, 6354, 5385), far = mob(TB + "pursuer", T, 6354, 5500);
        assertTrue(in(b) && boss(b) && !boss(far));
        assertSame(b, TowerSessionManager.getSession(p).getActiveBoss());
        for (var id : List.of("spireofechoes:npc2", TB + "rosmontis")) {
            // The NPC gets 300 health and the other mob 150 before spawning at the arena spot, yet
            // neither is adopted as boss.
            LivingEntity e = of(id, T); hp(e, id.contains("npc") ? 300 : 150);
            assertTrue(in(Game.spawn(e, T, 6354, 74, 5380)));
            assertFalse(boss(e), id);
        }
    }

    @Test
    void combatRules() {
        var p = Game.fresh(); var q = home(Game.join());
        LivingEntity b = run(p, 1); hp(p, 1000);
        // A 100-point player hit on the boss costs only 24, which is 3% of 800, and the player is
        // told of the cap.
        eq(800 - 24, hit(b, D.playerAttack(p), 100)); assertTrue(Game.got(p, "capped at 3%"));
        // Hits from a player outside the session and from the boss itself leave the boss at 776.
        eq(776, hit(b, D.playerAttack(q), 10)); eq(776, hit(b, by(b), 10));
        // Generic damage is capped the same way, so it takes another 24.
        eq(776 - 24, hit(b, D.generic(), 100));
        ((Mob) b).m_7327_(p); assertTrue(Game.last(p).contains("heal count is reset"));
        // Moved up to 150 on the middle axis, the boss takes in-wall damage of 5 but loses the
        // full 24 (776 to 752), and is then relocated to 102 and z 5390.5.
        b.m_6034_(6354.5, 150, 5420); eq(752, hit(b, D.inWall(), 5));
        assertEquals(102, b.m_20186_()); assertEquals(5390.5, b.m_20189_());
        LivingEntity w = mob("wraithon:wraithon", T); w.m_20049_("wraithon_boss");
        // The tagged wraithon is capped the same way: 120 is 3% of 4000.
        eq(4000 - 120, hit(w, D.inWall(), 1000));
    }

    @Test
    void healCounter() {
        var p = home(Game.fresh()); var q = home(Game.join()); p.m_21153_(10);
        // The first four parries only raise the counter from 1 to 4 and leave health at 10.
        for (int i = 1; i <= 4; i++) { parry(p); assertEquals(10, p.m_21223_()); assertEquals(i, heals(p)); }
        // The fifth parry heals one point.
        parry(p); assertEquals(11, p.m_21223_());
        // The counter reads 2 after two more parries, so the fifth parry reset it, and generic
        // damage leaves it alone.
        parry(p); parry(p); hit(p, D.generic(), 1); assertEquals(2, heals(p));
        // A hit from another player resets the counter to 0.
        hit(p, D.playerAttack(q), 1); assertEquals(0, heals(p));
        p.heal(1); assertEquals(10, p.m_21223_());
        // Outside T a parry with the counter at 0 heals at once, from 10 to 11.
        parry(at(p, O, 0, 0)); assertEquals(11, p.m_21223_());
    }

    @Test
    void ultimateRedAndYamato() {
        var p = home(Game.fresh()); hp(p, 1000);
        StandInBoss u = mob(TB + "patriot", T);
        LivingEntity r = mob(TB + "red", T);
        // The tick lets the mod register the new animation before any hit.
        u.animationprocedure = "SAKURA_DANCE"; Game.tick(1);
        // During SAKURA_DANCE a 1-point hit from that boss costs 20, the same forced amount as in
        // heavyAttackEnforcer.
        eq(980, hit(p, by(u), 1));
        // The red mob's hit cost depends on its own health: at 325 a 10-point hit costs 9.75, and
        // at 50 it costs 21.
        r.m_21153_(325); eq(980 - 9.75, hit(p, by(r), 10));
        r.m_21153_(50); eq(980 - 21, hit(p, by(r), 10));
        // With the yamato held, the patriot is expected at 494 after the player's own hit and at
        // 493 after one from a source built from r and p.
        yamato(p); eq(494, hit(u, D.playerAttack(p), 10));
        eq(493, hit(u, D.m_269104_(r, p), 10));
    }

    @Test
    void heavyAttackEnforcer() {
        var p = Game.fresh(); var b = (StandInBoss) run(p, 2); hp(p, 1000);
        var y = yamato(p);
        b.animationprocedure = "LEAP_ANIMATION"; Game.tick(1);
        // A heavy attack against a player who is not guarding leaves the yamato usable.
        hit(p, by(b), 1); assertFalse(p.m_36335_().isOnCooldown(y));
        var g = guard(p, true); p.setBlocking(false); assertEquals(15, g.getStamina()); hit(p, by(b), 1); // Epic Fight's guard, no shield
        // Guarding against the heavy attack drains all 15 stamina, puts the yamato on cooldown and
        // applies two effects.
        assertTrue(p.m_36335_().isOnCooldown(y) && g.getStamina() == 0);
        assertTrue(p.m_21023_(MobEffects.f_19613_) && p.m_21023_(MobEffects.f_19599_));
        b.animationprocedure = "SAKURA_DANCE"; Game.tick(1);
        float before = p.m_21223_(); guard(p, false);
        hit(p, by(b), 1); // the ultimate replaces the hit with one forced 20 damage hit
        assertEquals(before - 20, p.m_21223_(), 0.01); assertTrue(Game.got(p, "sound: minecraft:item.shield.break"));
        b.animationprocedure = "empty"; Game.tick(1);
        before = p.m_21223_(); hit(p, by(b), 1); // the ultimate is over: a plain hit
        assertEquals(before - 1, p.m_21223_(), 0.01);
    }

    @Test
    void bossWarnings() {
        ServerPlayer p = home(Game.fresh()), far = at(Game.join(), T, 6350, 5530);
        // The boss stands near p, and far is placed further out so warnings can be checked by
        // distance.
        StandInBoss b = mob(TB + "patriot", T, 6350, 5490);
        b.animationprocedure = "LEAP_ANIMATION"; Game.tick(2);
        // Two ticks after a heavy animation starts, the boss glows and is on the boss_white team.
        assertTrue(b.isGlowing() && "boss_white".equals(team(b)));
        // The guard warning is sent exactly once, not once per tick.
        assertEquals(1, p.received.stream().filter(s -> s.endsWith("bypass_guard_warning")).count());
        assertTrue(Game.got(p, "Heavy attack incoming!") && Game.got(p, "bypass_dodge_warning"));
        b.animationprocedure = "IDLE"; Game.tick(1);
        // A non-attack animation clears both the glow and the team.
        assertTrue(!b.isGlowing() && team(b) == null);
        b.animationprocedure = "SAKURA_DANCE"; Game.tick(1);
        // The ultimate uses the boss_red team and its own warning text.
        assertTrue("boss_red".equals(team(b)) && Game.got(p, "unblockable or undodable"));
        // The player at z 5530 receives no attack message or particle.
        assertTrue(far.received.stream().noneMatch(s -> s.contains("attack") || s.contains("particle")));
        b.animationprocedure = "empty"; Game.tick(1);
        assertTrue(!b.isGlowing() && team(b) == null);
    }

    @Test
    void restrictionsOutsideTrials() {
        Game.fresh();
        // Each of these ids must be refused in O, while the ids in the next loop are accepted
        // there, and arterius is still allowed in T.
        for (var id : "eeaabs:nameless_guardian nightfall_invade:arterius nightfall_invade:fallen_knight nightfall_invade:scarlet_hunter roaring:roaring_knight".split(" "))
            assertFalse(in(mob(id, O)), id);
        for (var id : "torchesbecomesunlight:red eeeabsmobs:realm_warden minecraft:zombie".split(" "))
            assertTrue(in(mob(id, O)), id);
        assertTrue(in(mob("nightfall_invade:arterius", T)));
    }
}
