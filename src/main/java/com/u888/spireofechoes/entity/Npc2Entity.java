/*
 * A GeckoLib-animated NPC that stays in place and runs a single linear dialogue, whose final
 * choice marks the player as having started the quest. A main-hand interaction on the server sends
 * the dialogue with an empty tag. On the client, getDialogueScreen builds the chain root → n2 → …
 * → n7, where n7 holds a leaf with action id 1. handleNpcInteraction turns that id into the
 * "hasTalkedToYura" boolean in the player's persistent data, which Npc3Entity reads to decide
 * which dialogue it offers. Several overrides return false or do nothing, and the tick pins
 * position and rotation in levels whose path contains "trials".
 */
package com.u888.spireofechoes.entity;

import com.p1nero.dialog_lib.api.component.DialogNode;
import com.p1nero.dialog_lib.api.entity.custom.IEntityNpc;
import com.p1nero.dialog_lib.client.screen.DialogueScreen;
import com.p1nero.dialog_lib.client.screen.builder.StreamDialogueScreenBuilder;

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

public class Npc2Entity extends PathfinderMob implements IEntityNpc, GeoEntity {
    /**
     * Created once per instance from this, and handed back unchanged by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public Npc2Entity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.0D);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Returns false for every source and amount and never calls super, so none of the parent's
     * logic for this call runs.
     */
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
    public void m_8119_() {
        // The parent tick runs first, so any movement it applies is overwritten below in the same
        // tick.
        super.m_8119_();

        // Force NPC in Trials to face East (-90) and avoid movement bugs/nudges
        if (!this.m_9236_().m_5776_() && this.m_9236_().m_46472_().m_135782_().m_135815_().contains("trials")) {
            double targetX = 6346.5;
            double targetY = 73.0;
            double targetZ = 5535.5;
            float targetYaw = -90.0F;
            float targetPitch = 0.0F;

            // Only reset when position or rotation has drifted
            if (this.m_20275_(targetX, targetY, targetZ) > 0.01 ||
                this.m_146908_() != targetYaw ||
                this.m_146909_() != targetPitch) {
                
                // When any one value has drifted, all six calls run, so position, both angles, the
                // m_5616_ and m_5618_ values and the zeroed m_20334_ are reset together.
                this.m_6021_(targetX, targetY, targetZ);
                this.m_146922_(targetYaw);
                this.m_146926_(targetPitch);
                this.m_5616_(targetYaw);
                this.m_5618_(targetYaw);
                this.m_20334_(0, 0, 0);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transition length 0, and the handler returns CONTINUE every time, so the "idle" loop
        // plays without stopping.
        controllers.add(new AnimationController<>(this, "controller", 0, event -> {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The dialogue is sent only when f_46443_ is false, the hand is the main hand and the
        // player is a ServerPlayer. In every other case nothing is sent, yet CONSUME is still
        // returned.
        if (!this.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND && player instanceof ServerPlayer serverPlayer) {
            // Left empty because this dialogue never branches and getDialogueScreen ignores the
            // tag.
            CompoundTag tag = new CompoundTag();
            sendDialogTo(serverPlayer, tag);
        }
        return InteractionResult.CONSUME;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public DialogueScreen getDialogueScreen(CompoundTag tag) {
        StreamDialogueScreenBuilder dialogueScreenBuilder = new StreamDialogueScreenBuilder(this, "spireofechoes");
        DialogNode root = new DialogNode(Component.m_237115_("dialogue.spireofechoes.yura.line1"), Component.m_237119_());
        
        DialogNode n2 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.yura.line2"), Component.m_237115_("dialogue.spireofechoes.button.listen"));
        DialogNode n3 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.yura.line3"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
        DialogNode n4 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.yura.line4"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
        DialogNode n5 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.yura.line5"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
        DialogNode n6 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.yura.line6"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
        DialogNode n7 = new DialogNode(Component.m_237115_("dialogue.spireofechoes.yura.line7"), Component.m_237115_("dialogue.spireofechoes.button.continue"));
        
        // Option in n7 to mark quest as started
        n7.addLeaf(Component.m_237115_("dialogue.spireofechoes.button.survive"), 1);
        
        // Linking from the bottom up builds the single path root → n2 → n3 → n4 → n5 → n6 → n7;
        // the only choice is the leaf on n7.
        n6.addChild(n7);
        n5.addChild(n6);
        n4.addChild(n5);
        n3.addChild(n4);
        n2.addChild(n3);
        root.addChild(n2);

        return dialogueScreenBuilder.buildWith(root);
    }

    @Override
    public void handleNpcInteraction(ServerPlayer serverPlayer, int actionId) {
        // Any other id, for example one sent when the screen closes without picking the leaf, only
        // ends the conversation.
        if (actionId == 1) {
            // Mark quest started
            serverPlayer.getPersistentData().m_128379_("hasTalkedToYura", true);
        }
        // Runs for every id, so the NPC is free for the next player whatever the choice.
        this.setConversingPlayer(null);
    }
}
