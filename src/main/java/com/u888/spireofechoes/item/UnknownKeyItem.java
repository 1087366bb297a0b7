/*
 * An item whose handler acts only when the level's f_46443_ flag is false and the holder is a
 * ServerPlayer, and then branches on two keys in the stack's tag. "OwnerName" limits use to the
 * player whose m_6302_ value matches it, and "Sealed" chooses between starting a raid through
 * WraithonSessionManager (value 1) and moving the player into the "spireofechoes:trials" level
 * (value 0). The tooltip method reads the same two keys to show the owner and the sealed state, so
 * both methods must agree on the key names and on 1 meaning sealed.
 */
package com.u888.spireofechoes.item;

import com.u888.spireofechoes.manager.WraithonSessionManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UnknownKeyItem extends Item {

    public UnknownKeyItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            CompoundTag nbt = stack.m_41784_();

            // --- חסימת בעלות ---
            if (nbt.m_128441_("OwnerName") && !nbt.m_128461_("OwnerName").equals(player.m_6302_())) {
                // A stack with no "OwnerName" key passes this check, so an unowned key works for
                // anyone; on a mismatch the player gets the key_mismatch message and the method
                // returns before either branch runs.
                player.m_213846_(Component.m_237115_("spireofechoes.message.key_mismatch"));
                return InteractionResultHolder.m_19100_(stack);
            }

            // Only 1 and 0 are handled; any other value falls through both branches and reaches
            // the final return without doing anything.
            int sealedStatus = nbt.m_128451_("Sealed");

            // --- לוגיקת נעילה/שחרור ---
            if (sealedStatus == 1) {
                // נעול - מתחיל את הפשיטה
                WraithonSessionManager.startRaid(serverPlayer);
            } else if (sealedStatus == 0) {
                // משוחרר - שולח למימד ה-trials
                MinecraftServer server = serverPlayer.m_20194_();
                // If the server or the trials level lookup gives null, the player stays where they
                // are and gets no message.
                if (server != null) {
                    // The key is built from the fixed id "spireofechoes:trials", so it must match
                    // the dimension's registered name.
                    ResourceKey<Level> trialsDimensionKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spireofechoes", "trials"));
                    ServerLevel trialsLevel = server.m_129880_(trialsDimensionKey);

                    if (trialsLevel != null) {
                        // Fixed arrival point: x and z end in .5, which places the player at a
                        // block's centre, at y 74 with yaw 180 and pitch 0.
                        serverPlayer.m_8999_(trialsLevel, 6354.5, 74, 5551.5, 180.0F, 0.0F);
                    }
                }
            }
        }

        // The client side and both server branches all reach this return; only an owner mismatch
        // leaves earlier.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        return Component.m_237115_("item.spireofechoes.unknown_key").m_130940_(ChatFormatting.LIGHT_PURPLE);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        CompoundTag nbt = stack.m_41783_();
        // Stacks with no tag or no owner get no custom lines, even if "Sealed" is set.
        if (nbt != null && nbt.m_128441_("OwnerName")) {
            tooltip.add(Component.m_237110_("spireofechoes.message.key_owner", nbt.m_128461_("OwnerName")).m_130940_(ChatFormatting.YELLOW));

            // Only exactly 1 shows as sealed; every other value takes the unsealed lines.
            boolean isSealed = nbt.m_128451_("Sealed") == 1;
            if (isSealed) {
                tooltip.add(Component.m_237115_("spireofechoes.message.status_sealed").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("spireofechoes.message.enter_wraithon"));
            } else {
                tooltip.add(Component.m_237115_("spireofechoes.message.status_unsealed").m_130940_(ChatFormatting.GREEN));
                tooltip.add(Component.m_237115_("spireofechoes.message.enter_quarantine"));
            }
        }
        // The custom lines are added before the superclass gets the list.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
