/*
 * Drives the tower-run session manager end to end on a live server and asserts on TowerSession
 * state and on the player. The tests cover the countdown and boss spawn, the locking of boss
 * values and target, clears with coin and advancement rewards, floor order per difficulty, the
 * time limit and distance check, deaths and respawn data, and spectating. The helpers set up the
 * common steps: enter puts a player at the lobby point that atLobby checks, start waits out the
 * 100-tick countdown, and kill ends the boss with a hit from the player. Timing is asserted by
 * counting tick calls.
 */
package com.u888.spireofechoes;

import static com.u888.spireofechoes.Game.*;
import static com.u888.spireofechoes.manager.TowerDifficulty.*;
import static com.u888.spireofechoes.manager.TowerSessionManager.*;
import static org.junit.jupiter.api.Assertions.*;

import com.u888.spireofechoes.entity.custom.SamsaraBossEntity;
import com.u888.spireofechoes.manager.*;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TowerRunTest {
    static final ServerLevel T = level("spireofechoes:trials"), O = level("minecraft:overworld");

    /**
     * These coordinates equal those atLobby asserts, so a return to the lobby can be checked by
     * position alone.
     */
    static ServerPlayer enter() { ServerPlayer p = fresh(); p.m_8999_(T, 6354.5, 74, 5551.5, 0, 0); return p; }
    /**
     * The first test shows no boss after 99 ticks and one after the 100th, so the returned session
     * already has an active boss.
     */
    static TowerSession start(ServerPlayer p, int floor, TowerDifficulty d) { startSession(p, floor, d); tick(100); return getSession(p); }
    /**
     * The damage source is playerAttack(p), so the kill is attributed to p, as the clear and
     * advancement assertions expect.
     */
    static void kill(ServerPlayer p, TowerSession s) { LivingEntity b = s.getActiveBoss(); b.m_21153_(1); b.m_6469_(T.m_269111_().playerAttack(p), 5); }
    /**
     * In these tests 1000 generic damage kills unless a totem is held; with one held, the player
     * is left at 1 health.
     */
    static void die(ServerPlayer p) { p.m_6469_(T.m_269111_().generic(), 1000); }
    static int floor(ServerPlayer p) { return p.getPersistentData().m_128451_("SpireTargetFloor"); }
    /**
     * The values come back in this fixed order, so the expected list in the NORMAL stats check
     * must follow it.
     */
    static List<Object> stats(LivingEntity b) { return List.of(b.m_21133_(Attributes.f_22276_), b.m_21133_(Attributes.f_22281_), b.m_21133_(Attributes.f_22284_)); }
    /**
     * A path with no matching advancement yields false rather than throwing, so a typo shows up as
     * a failed assertion.
     */
    static boolean adv(ServerPlayer p, String path) {
        var a = SERVER.m_129889_().m_136041_(new ResourceLocation("spireofechoes", path));
        return a != null && p.m_8960_().m_135996_(a).m_8193_();
    }
    static void atLobby(ServerPlayer p) { assertEquals(List.of(T, 6354.5, 74.0, 5551.5), List.of(p.m_9236_(), p.m_20185_(), p.m_20186_(), p.m_20189_())); }

    @Test
    void countdownBossLockTargetKillAndEasyNextFloor() {
        ServerPlayer p = enter();
        command(p, 2, "spireofechoes spire_enter");
        TowerSession s = getSession(p);
        // The player is moved off the lobby point first; the 100th tick then puts them at z 5380.5
        // and the boss at z 5390.5.
        p.m_6021_(6354.5, 103, 5360.5); tick(99);
        assertTrue(s.isStarting() && s.getActiveBoss() == null);
        tick(1);
        LivingEntity b = s.getActiveBoss();
        assertEquals(5380.5, p.m_20189_());
        assertEquals("eeeabsmobs:realm_warden", ForgeRegistries.ENTITY_TYPES.getKey(b.m_6095_()).toString());
        assertTrue(T.entities().contains(b) && b.m_19880_().contains("spire_boss"));
        assertEquals(List.of(800f, 800f, 5390.5), List.of(b.m_21233_(), b.m_21223_(), b.m_20189_()));
        assertSame(p, ((Mob) b).m_5448_());
        // Both values are pushed above 800; one tick later m_21233_ and m_21223_ read 800 again,
        // so outside changes are undone.
        b.m_21051_(Attributes.f_22276_).m_22100_(5000); b.m_21153_(3000); tick(1);
        assertEquals(List.of(800f, 800f), List.of(b.m_21233_(), b.m_21223_()));
        ((Mob) b).m_6710_(join());
        assertSame(p, ((Mob) b).m_5448_());
        kill(p, s);
        assertTrue(b.isRemoved() && s.isCleared() && adv(p, "easy/floor1"));
        assertEquals("10x spireofechoes:gold_coin", p.m_150109_().f_35974_.get(0).toString());
        // The next floor starts 200 ticks after the kill: at 180 it is still floor 1, and at 200
        // it is floor 2 and counting down.
        tick(180);
        assertEquals(1, s.getCurrentFloor());
        tick(20);
        // On EASY, floor 1 leads to floor 2 and SpireEasyLastFloor records 2, which is where a new
        // entry resumes.
        assertEquals(List.of(2, true, 5380.5, 63.0, 2), List.of(s.getCurrentFloor(), s.isStarting(), p.m_20189_(), p.m_20186_(), p.getPersistentData().m_128451_("SpireEasyLastFloor")));
        resetAndKickPlayer(p); command(p, 2, "spireofechoes spire_enter");
        assertEquals(2, getSession(p).getCurrentFloor());
    }

    @Test
    void statsNormalPoolThen13ThenVictory() {
        ServerPlayer p = enter();
        TowerSession s = start(p, 1, NORMAL);
        assertEquals(List.of(1000.0, 35.0, 8.0), stats(s.getActiveBoss()));
        kill(p, s); tick(200);
        int f = s.getCurrentFloor();
        // On NORMAL the next floor is drawn from 2 to 12 and removed from the pool, leaving 10 of
        // 11.
        assertTrue(f >= 2 && f <= 12 && !s.getFloorPool().contains(f) && s.getFloorPool().size() == 10, "floor " + f);
        assertTrue(s.getBeatenFloorHistory().equals(List.of(1)) && adv(p, "normal/floor1"));
        // Emptying the pool makes the floor after the next clear 13, whose boss is a
        // SamsaraBossEntity.
        s.getFloorPool().clear(); tick(100); kill(p, s); tick(200);
        assertEquals(13, s.getCurrentFloor());
        tick(100);
        assertTrue(s.getActiveBoss() instanceof SamsaraBossEntity && s.getActiveBoss().m_21233_() == 6250f);
        kill(p, s); tick(200);
        // Clearing floor 13 ends the run: both advancements are granted, no session remains, and
        // the player is at the lobby.
        assertTrue(adv(p, "normal/floor13") && adv(p, "normal/complete") && getSession(p) == null); atLobby(p);
    }

    @Test
    void timeUpTooFarAndFloor9Darkness() {
        // Permission 0 is needed because at level 2 the distance check does not end the run, as
        // the ticks at the end show.
        ServerPlayer p = enter(); p.setPermissionLevel(0);
        TowerSession s = start(p, 3, EASY);
        // The limit is 6000 ticks after start returns: a warning comes at 5900, and at 6000 the
        // run ends and the boss is removed.
        tick(5900);
        assertTrue(getSession(p) == s && got(p, "5 seconds left."));
        tick(100);
        assertTrue(getSession(p) == null && got(p, "Time is up") && s.getActiveBoss().isRemoved()); atLobby(p);
        s = start(p, 9, EASY);
        assertTrue(p.m_21023_(MobEffects.f_216964_));
        // The player is placed 61 blocks from the boss along x, which counts as too far.
        p.m_6021_(s.getActiveBoss().m_20185_() + 61, p.m_20186_(), s.getActiveBoss().m_20189_());
        p.setPermissionLevel(2); tick(1);
        assertSame(s, getSession(p));
        p.setPermissionLevel(0); tick(1);
        assertTrue(getSession(p) == null && got(p, "too far") && s.getActiveBoss().isRemoved());
    }

    @Test
    void deathsRespawnAndClone() {
        ServerPlayer p = enter();
        LivingEntity b = start(p, 1, EASY).getActiveBoss();
        CompoundTag d = p.getPersistentData();
        d.m_128379_("hasTalkedToYura", true); d.m_128405_("SpireEasyLastFloor", 4); d.m_128405_("Other", 1);
        die(p);
        // An EASY death ends the run, removes the boss, sets SpireRespawn and zeroes the target
        // floor.
        assertTrue(getSession(p) == null && b.isRemoved() && d.m_128471_("SpireRespawn") && floor(p) == 0);
        ServerPlayer r = SERVER.respawn(p); atLobby(r);
        CompoundTag n = r.getPersistentData();
        assertTrue(n.m_128471_("hasTalkedToYura") && n.m_128451_("SpireEasyLastFloor") == 4);
        assertFalse(n.m_128441_("Other") || n.m_128471_("SpireRespawn") || n.m_128441_("SpireTargetFloor"));
        // A death outside the trials level respawns in the overworld, not at the lobby.
        r.m_8999_(O, 0.5, 64, 0.5, 0, 0); die(r);
        assertSame(O, SERVER.respawn(r).m_9236_());

        p = enter();
        start(p, 1, NORMAL);
        die(p);
        assertTrue(getSession(p) == null && got(p, "defeated on floor 1"));

        p = enter();
        TowerSession s = start(p, 1, NORMAL); kill(p, s); tick(300);
        int x = s.getCurrentFloor();
        kill(p, s); tick(300);
        int y = s.getCurrentFloor();
        b = s.getActiveBoss();
        // After clearing 1 and x, dying on y keeps the session: y returns to the pool, both floors
        // roll back to x, and the history drops x, leaving [1].
        die(p);
        assertTrue(getSession(p) == s && b.isRemoved() && s.isStarting() && s.getFloorPool().contains(y));
        assertEquals(List.of(x, x, List.of(1)), List.of(s.getCurrentFloor(), floor(p), s.getBeatenFloorHistory()));
        r = SERVER.respawn(p); atLobby(r);
        // 100 ticks after respawn, the boss is alive, targets the new player object r and is
        // within 15 blocks.
        tick(100);
        assertTrue(s.getActiveBoss().m_6084_() && ((Mob) s.getActiveBoss()).m_5448_() == r && r.m_20270_(s.getActiveBoss()) < 15);

        p = enter();
        s = start(p, 1, HARD);
        // On HARD, a death after one clear restarts at floor 1 with all 11 floors back in the pool
        // and an empty history.
        kill(p, s); tick(300); die(p);
        assertEquals(List.of(1, 1, 11, List.of()), List.of(s.getCurrentFloor(), floor(p), s.getFloorPool().size(), s.getBeatenFloorHistory()));
        assertTrue(got(p, "starts again at floor 1"));
    }

    @Test
    void totemLeavingAndLogoutEndRun() {
        // Each pass ends a run a different way: a death with a totem, leaving the level, and
        // logging out.
        for (int i = 0; i < 3; i++) {
            ServerPlayer p = enter();
            LivingEntity b = start(p, 1, EASY).getActiveBoss();
            if (i == 0) {
                p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.TOTEM_OF_UNDYING));
                die(p);
                assertEquals(1f, p.m_21223_());
            } else if (i == 1) p.m_8999_(O, 0.5, 64, 0.5, 0, 0);
            else SERVER.logout(p);
            assertTrue(getSession(p) == null && b.isRemoved(), "" + i);
        }
    }

    @Test
    void spectatorFollowsLeavesOnSneakJumpOrRunEnd() {
        ServerPlayer p = enter();
        command(p, 2, "spireofechoes spire_enter"); tick(100);
        ServerPlayer q = join(); q.m_8999_(T, 6354.5, 74, 5551.5, 0, 0);
        for (int i = 0; i < 3; i++) {
            // While p's run is active, entering makes q a spectator of p instead of starting a
            // session.
            command(q, 2, "spireofechoes spire_enter");
            assertEquals(List.of(GameType.SPECTATOR, p.m_20148_()), List.of(q.gameMode(), spectators.get(q.m_20148_())));
            assertTrue(getSession(q) == null && q.m_20270_(p) < 3);
            if (i == 0) {
                // After p moves 25 blocks, one tick brings q back within 2 blocks.
                p.m_6021_(p.m_20185_() + 25, p.m_20186_(), p.m_20189_()); tick(1);
                assertTrue(q.m_20270_(p) < 2);
                // Each pass then ends spectating differently: sneaking, an upward motion of 0.5,
                // and p's run being reset.
                q.setSneaking(true);
            } else if (i == 1) {
                q.setSneaking(false); q.m_20334_(0, 0.5, 0);
            } else resetAndKickPlayer(p);
            tick(1);
            assertTrue(q.gameMode() == GameType.SURVIVAL && !spectators.containsKey(q.m_20148_()), "" + i);
            // Motion is zeroed so the upward push does not carry into the next pass.
            atLobby(q); q.m_20334_(0, 0, 0);
        }
    }
}
