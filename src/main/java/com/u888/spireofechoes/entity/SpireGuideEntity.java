/*
 * Runs a guide NPC that cannot be hurt or moved, and that trades a player's proof item for a
 * sealed key while tracking each player's progress in their persistent data. On the server, an
 * interaction packs the player's progress number and whether they hold the proof and the key into
 * a tag, and hands it to sendDialogTo. On the client, getDialogueScreen rebuilds a dialogue tree
 * from that tag, and its leaves carry the numbers 10 to 13 that handleNpcInteraction handles on
 * the server. The synced ANIM_STATE integer is set by the server-side handlers and read by the
 * animation controller. In any dimension whose path contains "sanctum", the server pins the entity
 * to fixed coordinates every tick.
 */
package com.u888.spireofechoes.entity;

import com.p1nero.dialog_lib.api.component.DialogNode;
import com.p1nero.dialog_lib.api.entity.custom.IEntityNpc;
import com.p1nero.dialog_lib.client.screen.DialogueScreen;
import com.p1nero.dialog_lib.client.screen.builder.StreamDialogueScreenBuilder;
import com.u888.spireofechoes.core.init.ItemInit;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SpireGuideEntity extends PathfinderMob implements IEntityNpc, GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Animation selector shared with clients: 1 plays the greeting once, 2 plays the greeting and
     * then loops the idle pose, and any other value loops the idle pose only.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SpireGuideEntity.class, EntityDataSerializers.f_135028_);

    public SpireGuideEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers ANIM_STATE with 0, so a newly spawned or loaded guide starts in the idle loop.
        this.f_19804_.m_135372_(ANIM_STATE, 0);
    }

    /**
     * Gives the guide 100 health and zero movement speed, so its goals can turn it but never walk
     * it anywhere.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // The only goal is looking at players within 15 blocks; no movement or targeting goals are
        // added.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Always returns false for any player distance, so distance never makes the guide a
        // candidate for removal.
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every damage source is rejected, whatever the amount, so the guide takes no damage.
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entityIn) {
    }

    @Override
    public void m_5997_(double x, double y, double z) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Runs only on the server side and only in a dimension whose path contains "sanctum";
        // elsewhere the guide stays wherever it was spawned.
        if (!this.m_9236_().m_5776_() && this.m_9236_().m_46472_().m_135782_().m_135815_().contains("sanctum")) {
            // Enia'nın dünya koordinatları; sanctum boyutunda bu noktada sabit tutulur
            double targetX = 118.5;
            double targetY = 136.0;
            double targetZ = -18.5;

            // The squared distance is compared with 0.01, so the guide is snapped back only once
            // it drifts more than 0.1 blocks; the velocity is cleared as well so it cannot keep
            // sliding.
            if (this.m_20275_(targetX, targetY, targetZ) > 0.01) {
                this.m_6021_(targetX, targetY, targetZ);
                this.m_20334_(0, 0, 0);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(
                new AnimationController<>(this, "controller", 5, event -> {
                    // The transition time is 5 ticks, so switching between states blends over a
                    // quarter second instead of cutting.
                    int state = this.f_19804_.m_135370_(ANIM_STATE);

                    if (state == 1) {
                        return event.setAndContinue(RawAnimation.begin().thenPlay("selamguide"));
                    } else if (state == 2) {
                        return event.setAndContinue(RawAnimation.begin().thenPlay("selamguide").thenLoop("bosdurusguide"));
                    }

                    return event.setAndContinue(RawAnimation.begin().thenLoop("bosdurusguide"));
                }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Scans the main inventory list and matches any stack whose description id contains
     * "proof_of_adventure", so any item with that text in its id counts, not one specific
     * registered item.
     */
    private boolean hasProofOfAdventure(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41778_().contains("proof_of_adventure")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares items by identity with the registered key; empty slots never match, so an empty
     * inventory returns false.
     */
    private boolean hasUnknownKey(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ItemInit.UNKNOWN_KEY.get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The server does the work only for the main hand, because the game calls this once per hand
     * and a second call would send a second dialogue. CONSUME is returned on both sides and for
     * both hands.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().f_46443_) {
            if (hand == InteractionHand.MAIN_HAND && player instanceof ServerPlayer serverPlayer) {
                this.f_19804_.m_135381_(ANIM_STATE, 1);

                // A player with no stored value reads as 0, which the dialogue treats as a first
                // meeting.
                int state = serverPlayer.getPersistentData().m_128451_("SpireOfEchoes_EniaState");
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("state", state);
                tag.m_128379_("hasProof", this.hasProofOfAdventure(player));
                tag.m_128379_("hasKey", this.hasUnknownKey(player));

                this.sendDialogTo(serverPlayer, tag);
            }
        }
        return InteractionResult.CONSUME;
    }

    @OnlyIn(Dist.CLIENT)
    public DialogueScreen getDialogueScreen(CompoundTag tag) {
        StreamDialogueScreenBuilder dialogueScreenBuilder = new StreamDialogueScreenBuilder(this, "spireofechoes");
        int state = tag.m_128451_("state");
        boolean hasProof = tag.m_128471_("hasProof");
        boolean hasKey = tag.m_128471_("hasKey");

        if (state == 0) {
            DialogNode root = new DialogNode(Component.m_237115_("dialogue.spireofechoes.enia.intro"), Component.m_237119_());
            DialogNode revealNode = new DialogNode(Component.m_237115_("dialogue.spireofechoes.enia.reveal"),
                    Component.m_237115_("dialogue.spireofechoes.button.who_are_you"));

            DialogNode questNode = new DialogNode(Component.m_237115_("dialogue.spireofechoes.enia.line1"),
                    Component.m_237115_("dialogue.spireofechoes.button.continue"));

            if (hasProof) {
                questNode.addLeaf(Component.m_237115_("dialogue.spireofechoes.enia.give").m_130940_(ChatFormatting.GOLD), 11);
            } else {
                questNode.addLeaf(Component.m_237115_("dialogue.spireofechoes.enia.no_proof"), 10);
            }

            revealNode.addChild(questNode);
            root.addChild(revealNode);
            return dialogueScreenBuilder.buildWith(root);
        } else if (state == 1) {
            DialogNode root = new DialogNode(Component.m_237115_("dialogue.spireofechoes.enia.line1"), Component.m_237119_());
            if (hasProof) {
                root.addLeaf(Component.m_237115_("dialogue.spireofechoes.enia.give").m_130940_(ChatFormatting.GOLD), 11);
            } else {
                root.addLeaf(Component.m_237115_("dialogue.spireofechoes.enia.no_proof"), 12);
            }
            return dialogueScreenBuilder.buildWith(root);
        } else {
            DialogNode root = new DialogNode(Component.m_237115_("dialogue.spireofechoes.enia.done"), Component.m_237119_());
            if (!hasKey) {
                root.addLeaf(Component.m_237115_("dialogue.spireofechoes.button.lost_key"), 13);
            }
            root.addLeaf(Component.m_237115_("dialogue.spireofechoes.button.leave"), 12);
            return dialogueScreenBuilder.buildWith(root);
        }
    }

    /**
     * Applies the dialogue choice on the server. 10 records state 1 and reveals the name "Enia".
     * 11 trades one proof for a key and records state 2. 12 and 0 just reset the animation and
     * close. 13 reissues a key only for players past state 1 who hold none. Every branch ends the
     * conversation, including 11 when no proof is found, in which case state and inventory are
     * left unchanged and ANIM_STATE stays at 2.
     */
    public void handleNpcInteraction(ServerPlayer serverPlayer, int actionId) {
        if (actionId == 10) {
            serverPlayer.getPersistentData().m_128405_("SpireOfEchoes_EniaState", 1);
            this.m_6593_(Component.m_237113_("Enia"));
            this.m_20340_(true);
            this.f_19804_.m_135381_(ANIM_STATE, 0);
            this.setConversingPlayer(null);
        } else if (actionId == 11) {
            this.f_19804_.m_135381_(ANIM_STATE, 2);

            // Starts from the empty stack, so the emptiness check below is false only when a
            // matching stack was found; only the first match loses one item.
            ItemStack proofStack = ItemStack.f_41583_;
            for (ItemStack stack : serverPlayer.m_150109_().f_35974_) {
                if (stack.m_41778_().contains("proof_of_adventure")) {
                    proofStack = stack;
                    break;
                }
            }

            if (!proofStack.m_41619_()) {
                proofStack.m_41774_(1);

                ItemStack key = new ItemStack(ItemInit.UNKNOWN_KEY.get());
                CompoundTag keyTag = key.m_41784_();
                // The key is stamped with the player's name and a Sealed flag of 1, the same tags
                // the lost-key branch writes.
                keyTag.m_128359_("OwnerName", serverPlayer.m_6302_());
                keyTag.m_128405_("Sealed", 1);

                // If the inventory has no room, the key is dropped for the player instead of being
                // lost.
                if (!serverPlayer.m_150109_().m_36054_(key)) {
                    serverPlayer.m_36176_(key, false);
                }

                serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(),
                        SoundEvents.f_215769_, SoundSource.PLAYERS, 1.0F, 1.0F);
                // The effect lasts 100 ticks (5 seconds) at amplifier 0.
                serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));

                serverPlayer.getPersistentData().m_128405_("SpireOfEchoes_EniaState", 2);
                this.m_6593_(Component.m_237113_("Enia"));
                this.m_20340_(true);
            }
            this.setConversingPlayer(null);

        } else if (actionId == 12 || actionId == 0) {
            this.f_19804_.m_135381_(ANIM_STATE, 0);
            this.setConversingPlayer(null);
        } else if (actionId == 13) {
            int state = serverPlayer.getPersistentData().m_128451_("SpireOfEchoes_EniaState");
            // States 0 and 1 are excluded, so a player who never finished the trade cannot get a
            // key by this route, and holding any key blocks duplicates; a qualifying player is
            // written back to state 2 whatever higher value they had.
            if (state != 0 && state != 1 && !this.hasUnknownKey(serverPlayer)) {
                ItemStack key = new ItemStack(ItemInit.UNKNOWN_KEY.get());
                CompoundTag keyTag = key.m_41784_();
                keyTag.m_128359_("OwnerName", serverPlayer.m_6302_());
                keyTag.m_128405_("Sealed", 1);

                if (!serverPlayer.m_150109_().m_36054_(key)) {
                    serverPlayer.m_36176_(key, false);
                }

                // Passing true sends the message to the action bar instead of the chat.
                serverPlayer.m_5661_(Component.m_237115_("spireofechoes.message.enia_gave_key"), true);

                serverPlayer.getPersistentData().m_128405_("SpireOfEchoes_EniaState", 2);
            }
            this.setConversingPlayer(null);
        }
    }
}
