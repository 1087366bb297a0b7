/*
 * Checks the Wraithon raid manager through its static fields isRaidActive, raidMembers, activeBoss
 * and lastHitTime, which the tests both read and set. A raid starts from a sealed key, either used
 * directly or through the wraithon_enter command. Party members holding a key join, and the boss's
 * values grow with the member count. Killing the boss unseals keys and grants rewards, and 100
 * ticks later everyone is sent to the lobby. Death, a totem, logout, leaving the level, or going
 * without a nearby member and without a hit for over 30 seconds removes members or resets the
 * raid.
 */
package com.u888.spireofechoes;

import static com.u888.spireofechoes.manager.WraithonSessionManager.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.u888.spireofechoes.core.init.ItemInit;
import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class WraithonTest {
    /**
     * The returned stack is the one placed in the inventory, so tests can read the Sealed value
     * the manager writes back into it.
     */
    private static ItemStack key(ServerPlayer p, int slot, int sealed) {
        ItemStack s = new ItemStack(ItemInit.UNKNOWN_KEY.get());
        s.m_41784_().m_128359_("OwnerName", p.m_6302_());
        s.m_41784_().m_128405_("Sealed", sealed);
        p.m_150109_().f_35974_.set(slot, s);
        return s;
    }

    /**
     * Equality is exact: the arena point -307, 8, -219 and the lobby 6354.5, 74, 5551.5 are both
     * matched in the trials level.
     */
    private static boolean at(ServerPlayer p, double x, double y, double z) {
        return p.m_9236_() == Game.level("spireofechoes:trials") && p.m_20185_() == x && p.m_20186_() == y && p.m_20189_() == z;
    }

    /**
     * The first player is fresh and the rest join, then all are made one FTB Teams party.
     */
    private static ServerPlayer[] party(int n) {
        ServerPlayer[] ps = new ServerPlayer[n];
        ps[0] = Game.fresh();
        for (int i = 1; i < n; i++) ps[i] = Game.join();
        FTBTeamsAPI.api().getManager().makeParty(List.of(ps));
        return ps;
    }

    @Test
    void loneSealedKeyUseStartsRaidWithBossAndScaleCommand() {
        ServerPlayer p = Game.fresh();
        // give_key with sealed supplies the stack that m_21205_ returns below, whose use starts
        // the solo raid.
        Game.command(p, 2, "spireofechoes give_key " + p.m_6302_() + " sealed");
        String[] scaled = new String[1];
        var root = Game.SERVER.m_129892_().getDispatcher().getRoot();
        // A temporary scale command at permission 4 records the id the mod passes to "scale set
        // 1.5", so the last assertion can compare it with the boss.
        root.addChild(Commands.m_82127_("scale").requires(s -> s.m_6761_(4)).then(Commands.m_82127_("set").then(Commands.m_82127_("1.5")
                .then(Commands.m_82129_("uuid", StringArgumentType.word()).executes(c -> { scaled[0] = StringArgumentType.getString(c, "uuid"); return 1; })))).build());
        try {
            p.m_21205_().m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        } finally {
            // Removing it in finally keeps the command out of later tests even if the use throws.
            root.children.removeIf(c -> c.name.equals("scale"));
        }
        assertTrue(isRaidActive);
        assertEquals(List.of(p.m_20148_()), raidMembers);
        assertTrue(at(p, -307, 8, -219));
        assertTrue(Game.got(p, "The Wraithon raid begins with 1 players."));
        // The forced chunk is packed with x in the low 32 bits and z in the high bits: block -307,
        // -219 lies in chunk -20, -14, since -307 >> 4 is -20 and -219 >> 4 is -14.
        assertTrue(Game.level("spireofechoes:trials").m_7726_().forced().contains((-20 & 0xFFFFFFFFL) | ((-14 & 0xFFFFFFFFL) << 32)));
        LivingEntity boss = activeBoss;
        assertTrue(Game.level("spireofechoes:trials").entities().contains(boss));
        assertEquals(4000f, boss.m_21233_());
        assertEquals(4000f, boss.m_21223_());
        assertEquals(60.0, boss.m_21051_(Attributes.f_22281_).m_22115_());
        assertTrue(boss.m_19880_().containsAll(List.of("wraithon_boss", "spire_boss")));
        assertEquals(boss.m_20149_(), scaled[0]);
    }

    @Test
    void partyMembersNearWithKeysJoinOthersLeftOutAndBossScales() {
        ServerPlayer[] ps = party(4);
        // ps1's key is unsealed and ps2 is then moved to 31.5, 64, 0.5, and ps3 has no key. Only
        // ps0 and ps1 join, so either seal state counts, while ps2's position and ps3's missing
        // key leave them out.
        key(ps[0], 0, 1); key(ps[1], 5, 0); key(ps[2], 0, 1);
        ps[2].m_8999_(ps[2].m_284548_(), 31.5, 64, 0.5, 0, 0);
        Game.command(ps[0], 0, "spireofechoes wraithon_enter " + ps[0].m_6302_());
        assertEquals(List.of(ps[0].m_20148_(), ps[1].m_20148_()), raidMembers);
        assertTrue(at(ps[0], -307, 8, -219) && at(ps[1], -307, 8, -219));
        assertTrue(Game.got(ps[1], "The Wraithon raid begins with 2 players."));
        assertFalse(at(ps[2], -307, 8, -219) || at(ps[3], -307, 8, -219));
        // Two members raise the solo values of 4000 and 60 to 5000 and 75.
        assertEquals(5000f, activeBoss.m_21233_());
        assertEquals(5000f, activeBoss.m_21223_());
        assertEquals(75.0, activeBoss.m_21051_(Attributes.f_22281_).m_22115_());
    }

    @Test
    void bossDeathUnsealsFirstTaggedKeyAwardsAndReturnsAllAfter100Ticks() {
        ServerPlayer[] ps = party(2);
        key(ps[0], 0, 1);
        ps[1].m_150109_().f_35974_.set(0, new ItemStack(ItemInit.UNKNOWN_KEY.get()));
        // ps1 holds an untagged key and then two sealed ones; the kill unseals only the first
        // tagged one, and the untagged key stays without a tag.
        ItemStack first = key(ps[1], 1, 1), second = key(ps[1], 2, 1);
        ps[0].m_21205_().m_41720_().m_7203_(ps[0].m_9236_(), ps[0], InteractionHand.MAIN_HAND);
        LivingEntity boss = activeBoss;
        // The loop is capped at 100 hits, so a boss that cannot die fails the assertion instead of
        // looping forever.
        for (int i = 0; i < 100 && boss.m_6084_(); i++) boss.m_6469_(ps[0].m_9236_().m_269111_().playerAttack(ps[0]), 1000);
        assertFalse(boss.m_6084_());
        assertEquals(0, first.m_41783_().m_128451_("Sealed"));
        assertEquals(1, second.m_41783_().m_128451_("Sealed"));
        assertFalse(ps[1].m_150109_().f_35974_.get(0).m_41782_());
        assertEquals(0, ps[0].m_21205_().m_41783_().m_128451_("Sealed"));
        for (ServerPlayer p : ps) {
            assertTrue(Game.got(p, "advancement: spireofechoes:wraithon_defeat"));
            assertTrue(Game.got(p, "Wraithon is defeated!"));
            assertTrue(p.getPersistentData().m_128471_("HasDefeatedWraithon"));
        }
        // Rewards come at the kill, but the return to the lobby and the reset wait exactly 100
        // ticks.
        Game.tick(99);
        assertTrue(isRaidActive);
        assertTrue(at(ps[0], -307, 8, -219) && at(ps[1], -307, 8, -219));
        Game.tick(1);
        assertTrue(at(ps[0], 6354.5, 74, 5551.5) && at(ps[1], 6354.5, 74, 5551.5));
        assertFalse(isRaidActive);
        assertTrue(raidMembers.isEmpty());
        assertNull(activeBoss);
    }

    @Test
    void deathTotemLogoutAndLeavingRemoveMembersTheLastResets() {
        ServerPlayer[] ps = party(4);
        for (ServerPlayer p : ps) key(p, 1, 1);
        Game.command(ps[0], 0, "spireofechoes wraithon_enter " + ps[0].m_6302_());
        LivingEntity boss = activeBoss;
        assertEquals(4, raidMembers.size());
        // Each member leaves a different way, and the raid stays active until the last one goes.
        ps[0].m_6469_(ps[0].m_9236_().m_269111_().generic(), 100);
        assertTrue(Game.got(ps[0], "You fell in the Wraithon raid."));
        ServerPlayer back = Game.SERVER.respawn(ps[0]);
        assertFalse(back.getPersistentData().m_128471_("WraithonRespawn"));
        ps[1].m_150109_().f_35974_.set(0, new ItemStack(Items.TOTEM_OF_UNDYING));
        ps[1].m_6469_(ps[1].m_9236_().m_269111_().generic(), 100);
        // Surviving through a totem still removes ps1 from the raid and sends it to the lobby.
        assertTrue(Game.got(ps[1], "A totem was used: you are out of the raid."));
        assertTrue(at(ps[1], 6354.5, 74, 5551.5));
        Game.SERVER.logout(ps[2]);
        assertEquals(List.of(ps[3].m_20148_()), raidMembers);
        assertTrue(isRaidActive && boss.m_6084_());
        // ps3 is the last member, so its leaving the trials level resets the raid and removes the
        // boss.
        ps[3].m_8999_(Game.SERVER.m_129880_(net.minecraft.world.level.Level.OVERWORLD), 0.5, 64, 0.5, 0, 0);
        assertFalse(isRaidActive);
        assertTrue(raidMembers.isEmpty());
        assertTrue(boss.isRemoved());
    }

    @Test
    void raidWithNobodyNearTheBossFor30SecondsResets() {
        ServerPlayer p = Game.fresh();
        key(p, 0, 1);
        Game.command(p, 0, "spireofechoes wraithon_enter " + p.m_6302_());
        LivingEntity boss = activeBoss;
        // lastHitTime is a System.currentTimeMillis value; a hit 31000 ms ago alone does not reset
        // the raid while p stands at the arena point.
        lastHitTime = System.currentTimeMillis() - 31000;
        Game.tick(1);
        assertTrue(isRaidActive);
        // With p 130 blocks away on z and a hit 25 s ago, the raid stays active, so the window is
        // longer than 25 s.
        p.m_8999_(p.m_284548_(), -307, 8, -219 + 130, 0, 0);
        lastHitTime = System.currentTimeMillis() - 25000;
        Game.tick(1);
        assertTrue(isRaidActive);
        // With lastHitTime at 0, the raid survives the next tick only because the hit just made
        // refreshes it.
        lastHitTime = 0;
        boss.m_6469_(p.m_9236_().m_269111_().playerAttack(p), 10);
        Game.tick(1);
        assertTrue(isRaidActive);
        // A hit 31 s ago with p away finally resets the raid, so both conditions must hold.
        lastHitTime = System.currentTimeMillis() - 31000;
        Game.tick(1);
        assertFalse(isRaidActive);
        assertTrue(raidMembers.isEmpty());
        assertTrue(boss.isRemoved());
    }
}
