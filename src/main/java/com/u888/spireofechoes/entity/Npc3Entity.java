/*
 * A GeckoLib-animated NPC that stays in place and gates entry to the spire on the flag that
 * Npc2Entity sets. On interaction, the server copies two booleans from the player's persistent
 * data into a tag. The client uses that tag to build one of three dialogue trees: a send-back when
 * "hasTalkedToYura" is unset, a full introduction the first time, and a shortened return dialogue
 * afterwards. A difficulty leaf sends an id from 10 to 13 back to handleNpcInteraction. That
 * method sets "hasSpokenToSilas", stores the mapped TowerDifficulty and asks TowerSessionManager
 * to enter. Unlike Npc2Entity, it registers a look-at-player goal and pins only position, not
 * rotation.
 */
package com.u888.spireofechoes.entity;

import com.p1nero.dialog_lib.api.component.DialogNode;
import com.p1nero.dialog_lib.api.entity.custom.IEntityNpc;
import com.p1nero.dialog_lib.client.screen.DialogueScreen;
import com.p1nero.dialog_lib.client.screen.builder.StreamDialogueScreenBuilder;
import com.u888.spireofechoes.manager.TowerDifficulty;
import com.u888.spireofechoes.manager.TowerSessionManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Npc3Entity extends PathfinderMob implements IEntityNpc, GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public Npc3Entity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // Priority 1, look range 15.0 and probability 1.0. super is not called here, so this is
        // the only goal this method adds.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entityIn) {
        // No push
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        // No external push
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Keep Silas fixed in place in Trials
        if (!this.m_9236_().m_5776_() && this.m_9236_().m_46472_().m_135782_().m_135815_().contains("trials")) {
            double targetX = 6357.5;
            double targetY = 73.0;
            double targetZ = 5422.5;
            
            // Only position is checked and restored; rotation is left alone, so turning from the
            // look goal is kept.
            if (this.m_20275_(targetX, targetY, targetZ) > 0.01) {
                this.m_6021_(targetX, targetY, targetZ);
                this.m_20334_(0, 0, 0);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, event -> {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("normal"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND && player instanceof ServerPlayer serverPlayer) {
            CompoundTag tag = new CompoundTag();
            // The flags must travel in the tag because getDialogueScreen runs on the client and
            // reads only the tag. A player on whom a flag was never set gets false.
            tag.m_128379_("hasTalkedToYura", serverPlayer.getPersistentData().m_128471_("hasTalkedToYura"));
            tag.m_128379_("hasSpokenToSilas", serverPlayer.getPersistentData().m_128471_("hasSpokenToSilas"));
            sendDialogTo(serverPlayer, tag);
        }
        return InteractionResult.CONSUME;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public DialogueScreen getDialogueScreen(CompoundTag tag) {
        StreamDialogueScreenBuilder dialogueScreenBuilder = new StreamDialogueScreenBuilder(this, "spireofechoes");
        
        boolean hasTalkedToYura = tag.m_128471_("hasTalkedToYura");
        boolean hasSpokenToSilas = tag.m_128471_("hasSpokenToSilas");

        // Three outcomes: without Yura the player is sent back; with Yura but no earlier choice,
        // intro → n1 … n4 → difficulty; with both flags, the return screen.
        if (hasTalkedToYura) {
            // Player has talked to Yura - dialogue leading to difficulty selection
            DialogNode difficultyRoot = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.difficulty_pick"), Component.m_237115_("dialogue.spireofechoes.button.enter_spire"));
            // Ids 10, 11, 12 and 13 are mapped by handleNpcInteraction to EASY, NORMAL, HARD and
            // HELL.
            difficultyRoot.addLeaf(Component.m_237115_("dialogue.spireofechoes.silas.easy"), 10);
            difficultyRoot.addLeaf(Component.m_237115_("dialogue.spireofechoes.silas.normal"), 11);
            difficultyRoot.addLeaf(Component.m_237115_("dialogue.spireofechoes.silas.hard"), 12);
            difficultyRoot.addLeaf(Component.m_237115_("dialogue.spireofechoes.silas.hell"), 13);

            DialogNode n1 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.line1"), Component.m_237115_("dialogue.spireofechoes.silas.know"));
            DialogNode n2 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.line2"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
            DialogNode n3 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.line3"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
            DialogNode n4 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.line4"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
            
            // The chain n1 → n2 → n3 → n4 → difficultyRoot is built once, and both branches below
            // use it.
            n4.addChild(difficultyRoot);
            n3.addChild(n4);
            n2.addChild(n3);
            n1.addChild(n2);
            
            if (!hasSpokenToSilas) {
                DialogNode root = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.intro"), Component.m_237119_());
                root.addChild(n1);
                return dialogueScreenBuilder.buildWith(root);
            } else {
                // Return visit - direct selection or repeat
                DialogNode root = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.return"), Component.m_237119_());
                DialogNode tellAgain = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.line1"), Component.m_237115_("dialogue.spireofechoes.button.tell_again"));
                tellAgain.addChild(n2); // Repeat from line 2
                root.addChild(tellAgain);
                // The return root has two children: the repeat path and a direct jump to the
                // difficulty choice.
                root.addChild(difficultyRoot);
                return dialogueScreenBuilder.buildWith(root);
            }
        } else {
            // Player hasn't talked to Yura yet - sent back
            DialogNode root = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.intro"), Component.m_237119_());
            DialogNode goBack = new DialogNode(Component.m_237115_("dialogue.spireofechoes.silas.go_back"), Component.m_237115_("dialogue.spireofechoes.silas.dont_know"));
            // Id 0 is outside 10–13, so handleNpcInteraction only clears the conversing player.
            goBack.addLeaf(Component.m_237115_("dialogue.spireofechoes.button.leave"), 0);
            root.addChild(goBack);
            return dialogueScreenBuilder.buildWith(root);
        }
    }

    @Override
    public void handleNpcInteraction(ServerPlayer serverPlayer, int actionId) {
        // Ids outside 10–13 change nothing but still end the conversation below.
        if (actionId >= 10 && actionId <= 13) {
            // Set regardless of what tryEnterSpire does, since its outcome is not checked, so the
            // next visit shows the return dialogue either way.
            serverPlayer.getPersistentData().m_128379_("hasSpokenToSilas", true);
            // EASY is the default, so id 10 needs no branch; for example, id 12 fails the first
            // test and matches the second, giving HARD.
            TowerDifficulty difficulty = TowerDifficulty.EASY;
            if (actionId == 11) difficulty = TowerDifficulty.NORMAL;
            else if (actionId == 12) difficulty = TowerDifficulty.HARD;
            else if (actionId == 13) difficulty = TowerDifficulty.HELL;
            
            // The stored difficulty and the one passed to tryEnterSpire are always the same value,
            // and storing happens first.
            TowerSessionManager.setPlayerDifficulty(serverPlayer, difficulty);
            TowerSessionManager.tryEnterSpire(serverPlayer, difficulty);
        }
        // Runs for every id, including 0 from the leave leaf.
        this.setConversingPlayer(null);
    }
}
