/*
 * Tests the three dialogue NPCs, Enia as SpireGuideEntity, Yura as Npc2Entity and Silas as
 * Npc3Entity, by interacting and choosing numbered options on the open DialogueScreen. Outcomes
 * are read from the player's persistent data, Unknown Keys in the inventory, the guide's animation
 * controller, entity positions and tower sessions. Tests share the server from Game and start with
 * Game.fresh; players who must keep separate progress are added with Game.join.
 */
package com.u888.spireofechoes;

import static org.junit.jupiter.api.Assertions.*;

import com.p1nero.dialog_lib.client.screen.DialogueScreen;
import com.u888.spireofechoes.core.init.EntityInit;
import com.u888.spireofechoes.core.init.ItemInit;
import com.u888.spireofechoes.entity.*;
import com.u888.spireofechoes.manager.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class NpcTest {
    /**
     * Opens the dialogue, then makes each pick in order; numbers match the "n)" options shown in
     * the player's dialogue messages.
     */
    static void talk(ServerPlayer p, Mob npc, int... picks) {
        npc.interact(p, InteractionHand.MAIN_HAND);
        for (int n : picks) pick(p, n);
    }

    static void pick(ServerPlayer p, int n) { DialogueScreen.openFor(p).choose(n); }

    static List<ItemStack> keys(ServerPlayer p) {
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ItemInit.UNKNOWN_KEY.get()).toList();
    }

    static void oneSealedKey(ServerPlayer p) {
        var k = keys(p);
        assertEquals(1, k.size());
        assertEquals(p.m_6302_(), k.get(0).m_41783_().m_128461_("OwnerName"));
        assertEquals(1, k.get(0).m_41783_().m_128451_("Sealed"));
    }

    static int state(ServerPlayer p) { return p.getPersistentData().m_128451_("SpireOfEchoes_EniaState"); }

    /**
     * The handler runs first so currentAnimation reflects the entity's present state.
     */
    static String anim(SpireGuideEntity e) {
        var c = e.getAnimatableInstanceCache().manager().controllers().get(0);
        c.runHandler();
        return c.currentAnimation().toString();
    }

    static void give(ServerPlayer p, String id) { p.m_150109_().m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)))); }

    static void assertAt(Entity e, double x, double y, double z) {
        // Compares exact doubles, so a position off by any amount fails.
        assertEquals(List.of(x, y, z), List.of(e.m_20185_(), e.m_20186_(), e.m_20189_()));
    }

    @Test
    void eniaArrivesOnceAndStays() {
        ServerPlayer p = Game.fresh();
        ServerLevel s = Game.level("tcrcore:sanctum");
        // Posting the stop event first clears what the earlier world remembered, so Enia can
        // arrive in this one.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent()); // a new world of the same game
        List<BlockPos> walls = List.of(new BlockPos(118, 136, -19), new BlockPos(133, 137, -32), new BlockPos(133, 144, -7), new BlockPos(107, 146, -31), new BlockPos(108, 148, -30));
        for (BlockPos b : walls) s.m_7731_(b, Blocks.STONE.m_49966_(), 3);
        // Twenty ticks with nobody in the sanctum, then 99 with the player, show no guide; the
        // hundredth ticks with the player brings her, so only ticks with a player present count.
        Game.tick(20); // no player in the sanctum: does not count
        p.m_8999_(s, 118.5, 136, -15, 0, 0);
        Game.tick(99);
        assertTrue(guides(s).isEmpty());
        Game.tick(1);
        assertEquals(1, guides(s).size());
        SpireGuideEntity enia = (SpireGuideEntity) guides(s).get(0);
        assertEquals("???", enia.customName().getString());
        assertAt(enia, 118.5, 136, -18.5);
        for (BlockPos b : walls) assertEquals(Blocks.f_50016_, s.getBlock(b).block());
        // One tick after being moved she is back at her fixed spot.
        enia.m_6021_(121, 140, -10);
        Game.tick(1);
        assertAt(enia, 118.5, 136, -18.5);
        enia.m_146870_();
        Game.tick(150);
        assertTrue(guides(s).isEmpty(), "arrives only once");
        // A new world lets her arrive once more after another 100 ticks.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        Game.tick(100);
        assertEquals(1, guides(s).size());
    }

    static List<Entity> guides(ServerLevel s) {
        return s.entities().stream().filter(e -> e instanceof SpireGuideEntity).toList();
    }

    @Test
    void eniaDialogueKeysAndAnimation() {
        ServerPlayer p = Game.fresh();
        ServerLevel o = Game.level("minecraft:overworld");
        SpireGuideEntity e = Game.spawn(EntityInit.SPIRE_GUIDE.get().m_20615_(o), o, 0, 64, 0);
        talk(p, e, 1, 1);
        assertEquals("play selamguide", anim(e));
        assertEquals("dialogue: 1) I have no proof yet", Game.last(p));
        pick(p, 1); // 10
        assertEquals(1, state(p));
        assertEquals("Enia", e.customName().getString());
        assertNull(DialogueScreen.openFor(p));
        assertEquals("loop bosdurusguide", anim(e));
        talk(p, e, 1); // state 1 without proof: 12
        assertEquals(1, state(p));
        assertTrue(keys(p).isEmpty());
        give(p, "tcrcore:proof_of_adventure");
        talk(p, e);
        assertEquals("dialogue: 1) Give the proof of adventure", Game.last(p));
        pick(p, 1); // 11
        assertEquals("play selamguide, loop bosdurusguide", anim(e));
        assertEquals(2, state(p));
        assertTrue(p.m_150109_().f_35974_.stream().noneMatch(st -> st.m_41720_().descriptionId().contains("proof_of_adventure")));
        oneSealedKey(p);
        talk(p, e); // state 2 holding the key: only Leave
        assertEquals("dialogue: 1) Leave", Game.last(p));
        pick(p, 1);
        // A copy is kept so the same key can be put back after it is taken away.
        ItemStack key = keys(p).get(0).m_41777_();
        keys(p).get(0).m_41774_(1); // lost
        talk(p, e);
        assertEquals("dialogue: 2) Leave", Game.last(p));
        p.m_150109_().m_36054_(key); // found again before choosing
        // The key is back before choosing, so the give option must not add a second one.
        pick(p, 1); // 13
        assertEquals(1, keys(p).size(), "held key not doubled");
        keys(p).get(0).m_41774_(1);
        talk(p, e, 1);
        oneSealedKey(p);
        assertTrue(Game.got(p, "actionbar: Enia gave you a sealed Unknown Key."));
        keys(p).get(0).m_41774_(1);
        talk(p, e);
        // The state drops to 1 after the menu opens, and picking the give option then yields no
        // key.
        p.getPersistentData().m_128405_("SpireOfEchoes_EniaState", 1); // only from state 2
        pick(p, 1);
        assertTrue(keys(p).isEmpty());
        ServerPlayer q = Game.join(); // state 0 with the proof: 11 directly
        give(q, "tcrcore:proof_of_adventure");
        talk(q, e, 1, 1);
        assertEquals("dialogue: 1) Give the proof of adventure", Game.last(q));
        pick(q, 1);
        assertEquals(2, state(q));
        oneSealedKey(q);
    }

    @Test
    void yuraDialogueAndPlace() {
        ServerPlayer p = Game.fresh();
        ServerLevel t = Game.level("spireofechoes:trials"), o = Game.level("minecraft:overworld");
        var type = EntityInit.NPC2.get();
        Npc2Entity y = Game.spawn(type.m_20615_(t), t, 6340, 80, 5530), away = Game.spawn(type.m_20615_(o), o, 5, 64, 5);
        y.m_146922_(30); y.m_146926_(10); away.m_146922_(30);
        Game.tick(1);
        assertAt(y, 6346.5, 73, 5535.5);
        assertEquals(List.of(-90f, 0f), List.of(y.m_146908_(), y.m_146909_()));
        assertAt(away, 5, 64, 5);
        assertEquals(30f, away.m_146908_());
        talk(p, y, 1, 1, 1, 1, 1, 1);
        assertEquals("dialogue: 1) I will survive", Game.last(p));
        assertFalse(p.getPersistentData().m_128471_("hasTalkedToYura"));
        pick(p, 1);
        assertTrue(p.getPersistentData().m_128471_("hasTalkedToYura"));
    }

    @Test
    void silasDialogueAndDifficulties() {
        ServerPlayer p = Game.fresh();
        ServerLevel t = Game.level("spireofechoes:trials");
        Npc3Entity silas = Game.spawn(EntityInit.NPC3.get().m_20615_(t), t, 6357.5, 73, 5422.5);
        Npc2Entity yura = Game.spawn(EntityInit.NPC2.get().m_20615_(t), t, 6346.5, 73, 5535.5);
        p.m_8999_(t, 6357.5, 73, 5425.5, 0, 0);
        talk(p, silas, 1);
        assertTrue(Game.got(p, "dialogue: Silas: (go back)"));
        pick(p, 1);
        assertNull(DialogueScreen.openFor(p));
        assertFalse(p.getPersistentData().m_128441_("SpireDifficulty") || p.getPersistentData().m_128471_("hasSpokenToSilas"));
        assertNull(TowerSessionManager.getSession(p));
        ServerPlayer q = Game.join();
        q.m_8999_(t, 6357.5, 73, 5425.5, 0, 0);
        talk(q, yura, 1, 1, 1, 1, 1, 1, 1);
        talk(q, silas, 1, 1, 1, 1, 1, 2);
        assertEquals("NORMAL", q.getPersistentData().m_128461_("SpireDifficulty"));
        assertTrue(q.getPersistentData().m_128471_("hasSpokenToSilas"));
        assertEquals(TowerDifficulty.NORMAL, TowerSessionManager.getSession(q).getDifficulty());
        // Logging out ends q's run, leaving p to start a separate one.
        Game.SERVER.logout(q); // ends the run
        talk(p, yura, 1, 1, 1, 1, 1, 1, 1);
        p.getPersistentData().m_128379_("hasSpokenToSilas", true); // back from an earlier run
        talk(p, silas);
        assertEquals("dialogue: 2) Enter the Spire", Game.last(p));
        talk(p, silas, 1, 1, 1, 1, 1); // tell again from line 2 up to the pick
        assertEquals("dialogue: 4) Hell", Game.last(p));
        talk(p, silas, 2, 3);
        assertEquals(TowerDifficulty.HARD, TowerSessionManager.getSession(p).getDifficulty());
    }
}
