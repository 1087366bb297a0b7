// Stand-in for dialog_lib's IEntityNpc: working replacement, only what this mod calls.
package com.p1nero.dialog_lib.api.entity.custom;
import com.p1nero.dialog_lib.client.screen.DialogueScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
public interface IEntityNpc {
    DialogueScreen getDialogueScreen(CompoundTag tag);
    void handleNpcInteraction(ServerPlayer player, int actionId);
    default void sendDialogTo(ServerPlayer player, CompoundTag tag) { getDialogueScreen(tag).open(player); }
    default void setConversingPlayer(Player player) { if (player == null) DialogueScreen.closeAll(this); }
}
