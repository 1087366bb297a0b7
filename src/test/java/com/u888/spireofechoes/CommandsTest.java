/*
 * Tests the mod's commands and the Unknown Key item on the shared server from Game, each test
 * starting with Game.fresh so no run, raid or player carries over. Keys are built with an
 * OwnerName string and a Sealed int of 1 or 0, or with no tag when the owner is null. Commands run
 * at a chosen permission level, and results are read from the player's last message, its position
 * string and its tower session.
 */
package com.u888.spireofechoes;

import static com.u888.spireofechoes.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.u888.spireofechoes.core.init.ItemInit;
import com.u888.spireofechoes.manager.TowerSession;
import com.u888.spireofechoes.manager.TowerSessionManager;
import com.u888.spireofechoes.manager.WraithonSessionManager;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * Ends in a space so subcommand words append directly.
     */
    static final String S = "spireofechoes ";
    static ItemStack key(String owner, int sealed) {
        ItemStack s = new ItemStack(ItemInit.UNKNOWN_KEY.get());
        if (owner != null) { s.m_41784_().m_128359_("OwnerName", owner); s.m_41784_().m_128405_("Sealed", sealed); }
        return s;
    }
    /**
     * The stack is selected before m_7203_ runs, so the item used is the one just put in hand.
     */
    static void use(ServerPlayer p, ItemStack s) { p.m_150109_().setSelected(s); s.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND); }
    static TowerSession session(ServerPlayer p) { return TowerSessionManager.getSession(p); }
    static void give(ServerPlayer p, int sealed) { p.m_150109_().m_36054_(key(p.m_6302_(), sealed)); }
    static List<String> lines(ItemStack s) { return s.tooltip().stream().map(Component::getString).toList(); }
    static ItemStack held(ServerPlayer p) { return p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ItemInit.UNKNOWN_KEY.get()).findFirst().orElse(null); }
    /**
     * Gives the level id and coordinates, such as "spireofechoes:trials 6354.5 74.0 5551.5".
     */
    static String pos(ServerPlayer p) { return p.m_9236_().m_46472_().m_135782_() + " " + p.m_20185_() + " " + p.m_20186_() + " " + p.m_20189_(); }
    /**
     * Puts a new player into the trials with their own unsealed key, then starts a run at the
     * given permission.
     */
    static ServerPlayer inTower(int op) { ServerPlayer p = fresh(); use(p, key(p.m_6302_(), 0)); command(p, op, S + "spire_enter"); return p; }

    @Test
    void keyUseChecksOwnerThenSealedOrUnsealed() {
        ServerPlayer p = fresh();
        use(p, key("Someone", 0));
        // A key owned by someone else is refused and the player stays in the overworld.
        assertEquals("chat: This key belongs to another player.", last(p));
        assertTrue(pos(p).startsWith("minecraft:overworld"));
        use(p, key(p.m_6302_(), 0));
        assertEquals("spireofechoes:trials 6354.5 74.0 5551.5", pos(p));
        ServerPlayer q = fresh();
        // A key with no tag at all works like an owned unsealed key.
        use(q, key(null, 0));
        assertEquals("spireofechoes:trials 6354.5 74.0 5551.5", pos(q));
    }

    @Test
    void keyTooltipAndName() {
        // fresh is called only for its reset and login.
        fresh();
        ItemStack s = key("Ann", 1);
        assertEquals(List.of("Owner: Ann", "Sealed", "Use to start the Wraithon raid."), lines(s));
        assertEquals(ChatFormatting.RED, ((MutableComponent) s.tooltip().get(1)).color());
        s.m_41784_().m_128405_("Sealed", 0);
        assertEquals(List.of("Owner: Ann", "Unsealed", "Use to enter the trials."), lines(s));
        assertEquals(ChatFormatting.GREEN, ((MutableComponent) s.tooltip().get(1)).color());
        // An unowned key has no tooltip lines.
        assertEquals(List.of(), lines(key(null, 0)));
        MutableComponent name = (MutableComponent) s.getHoverName();
        assertEquals("Unknown Key", name.getString());
        assertEquals(ChatFormatting.LIGHT_PURPLE, name.color());
    }

    @Test
    void spireEnter() {
        ServerPlayer p = fresh();
        give(p, 1);
        command(p, 0, S + "spire_enter");
        // Only a sealed key is held here, which is not enough to enter.
        assertEquals("chat: You need an unsealed Unknown Key to enter the Spire.", last(p));
        assertNull(session(p));
        command(p, 0, S + "spire_enter 5");
        // At permission 0 the floor argument is not accepted at all.
        assertEquals("error: bad argument in: spireofechoes spire_enter 5", last(p));
        give(p, 0);
        command(p, 0, S + "spire_enter");
        assertEquals(1, session(p).getCurrentFloor());
        assertTrue(got(p, "chat: Floor 1"));
        assertTrue(pos(p).endsWith(" 6354.5 103.0 5380.5"));
        command(p, 0, S + "spire_enter");
        assertEquals("chat: You are already in a Spire run.", last(p));
        ServerPlayer o = fresh();
        // Each entry is "argument=expected error", so "14=14 is above 13" runs spire_enter 14 and
        // expects "error: 14 is above 13"; the command returns 0 and no session starts.
        for (String bad : List.of("14=14 is above 13", "0=0 is below 1", "x=not a number: x")) {
            assertEquals(0, command(o, 2, S + "spire_enter " + bad.split("=")[0]));
            assertEquals("error: " + bad.split("=")[1], last(o));
        }
        assertNull(session(o));
        command(o, 2, S + "spire_enter 13");
        assertEquals(13, session(o).getCurrentFloor());
    }

    @Test
    void giveKey() {
        ServerPlayer p = fresh(), t = join();
        String g = S + "give_key " + t.m_6302_() + " ";
        command(p, 0, g + "unsealed");
        // At permission 0 give_key is not visible as a command, and no key reaches the target.
        assertEquals("error: no such command: " + g + "unsealed", last(p));
        assertNull(held(t));
        command(p, 2, g + "unsealed");
        assertTrue(last(p).startsWith("feedback: ") && last(p).contains(t.m_6302_()));
        assertEquals(t.m_6302_(), held(t).m_41783_().m_128461_("OwnerName"));
        assertEquals(0, held(t).m_41783_().m_128451_("Sealed"));
        for (String type : List.of("sealed", "other")) {
            // The target's slots are emptied first so held finds only the new key; any type word
            // but unsealed gives a sealed key.
            t.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
            command(p, 2, g + type);
            assertEquals(1, held(t).m_41783_().m_128451_("Sealed"), type);
        }
        // Every slot holds 64 coins, so the key cannot fit and is dropped instead.
        t.m_150109_().f_35974_.replaceAll(s -> new ItemStack(ItemInit.GOLD_COIN.get(), 64));
        command(p, 2, g + "sealed");
        assertEquals("drop: spireofechoes:unknown_key x1", last(t));
        command(p, 2, S + "give_key Nobody sealed");
        assertEquals("error: no player online named Nobody", last(p));
        var d = SERVER.m_129892_().getDispatcher();
        CommandSourceStack op = new CommandSourceStack(SERVER, p, 2, false), user = new CommandSourceStack(SERVER, p, 0, false);
        assertEquals(List.of("sealed", "unsealed"), d.suggest(g, op));
        assertEquals(List.of("unsealed"), d.suggest(g + "un", op));
        // A permission 0 source gets no suggestions for give_key and does not see it among
        // subcommands.
        assertEquals(List.of(), d.suggest(g, user));
        assertFalse(d.suggest(S, user).contains("give_key"));
    }

    @Test
    void killboss() {
        ServerPlayer p = fresh();
        command(p, 2, S + "killboss");
        assertEquals("error: You are not in a Spire run.", last(p));
        p = inTower(2);
        command(p, 2, S + "killboss");
        assertEquals("error: There is no active boss.", last(p));
        // After 100 ticks the first floor has an active boss to remove.
        tick(100);
        LivingEntity boss = session(p).getActiveBoss();
        // At permission 0 the boss stays alive.
        command(p, 0, S + "killboss");
        assertTrue(boss.m_6084_());
        command(p, 2, S + "killboss");
        assertTrue(boss.m_213877_());
        assertNull(session(p).getActiveBoss());
        assertTrue(last(p).startsWith("feedback: Boss ") && last(p).endsWith(" removed."));
        command(p, 2, S + "killboss");
        assertEquals("error: There is no active boss.", last(p));
    }

    @Test
    void skip() {
        ServerPlayer p = fresh();
        command(p, 2, S + "skip");
        assertEquals("error: You are not in a Spire run.", last(p));
        p = inTower(2);
        tick(100);
        LivingEntity boss = session(p).getActiveBoss();
        // The permission 0 skip changes nothing; only the op skip that follows moves the run to
        // floor 2.
        command(p, 0, S + "skip");
        command(p, 2, S + "skip");
        assertTrue(got(p, "feedback: Skipping floor 1."));
        assertEquals("chat: Floor 2", last(p));
        assertTrue(boss.m_213877_());
        assertEquals(2, session(p).getCurrentFloor());
        assertEquals(2, p.getPersistentData().m_128451_("SpireEasyLastFloor"));
        command(p, 2, S + "skip");
        assertEquals(3, session(p).getCurrentFloor());
        ServerPlayer q = fresh();
        // Floor 13 is the top, so skipping it ends the session with the clear message.
        command(q, 2, S + "spire_enter 13");
        command(q, 2, S + "skip");
        assertNull(session(q));
        assertTrue(got(q, "chat: You cleared the Spire!"));
    }

    @Test
    void wraithonEnter() {
        ServerPlayer p = fresh(), t = join();
        command(p, 0, S + "wraithon_enter " + t.m_6302_());
        // A player without operator rights cannot name another player.
        assertEquals("error: Only an operator can start the raid for another player.", last(p));
        command(p, 2, S + "wraithon_enter " + t.m_6302_());
        // The refusal goes to the named target, not to the sender.
        assertEquals("chat: You need an Unknown Key to start the raid.", last(t));
        assertFalse(WraithonSessionManager.isRaidActive);
        give(t, 1);
        command(p, 2, S + "wraithon_enter " + t.m_6302_());
        assertEquals(List.of(t.m_20148_()), WraithonSessionManager.raidMembers);
        assertEquals("spireofechoes:trials -307.0 8.0 -219.0", pos(t));
        assertTrue(got(t, "chat: The Wraithon raid begins with 1 players."));
        assertEquals(4000f, WraithonSessionManager.activeBoss.m_21233_());
        command(t, 0, S + "wraithon_enter " + t.m_6302_());
        assertEquals("chat: A Wraithon raid is already under way.", last(t));
        // Repeating the command must not spawn a second boss.
        assertEquals(1, level("spireofechoes:trials").entities().stream().filter(e -> e.m_19880_().contains("wraithon_boss")).count());
    }
}
