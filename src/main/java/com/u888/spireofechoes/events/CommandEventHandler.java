/*
 * Registers the /spireofechoes command tree and carries out each subcommand against the tower and
 * Wraithon session managers. spire_enter checks that the player holds an unsealed key, or passes
 * m_20310_(2), and that no session exists, then starts at a given floor or enters normally with
 * the player's stored difficulty. killboss and skip need an existing session and remove its active
 * boss; skip also advances the floor. give_key builds a key item with owner and sealed tags, and
 * wraithon_enter starts a raid for a chosen player. Handlers return 1 on success and 0 after
 * sending a message on rejection.
 */
package com.u888.spireofechoes.events;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.u888.spireofechoes.core.init.ItemInit;
import com.u888.spireofechoes.manager.TowerDifficulty;
import com.u888.spireofechoes.manager.TowerSession;
import com.u888.spireofechoes.manager.TowerSessionManager;
import com.u888.spireofechoes.manager.WraithonSessionManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spireofechoes")
public class CommandEventHandler {

    /**
     * Runs once per command registration event and builds the whole tree in a single register
     * call.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Every subcommand hangs under the literal spireofechoes, so each is invoked as
        // /spireofechoes <name>.
        dispatcher.register(Commands.m_82127_("spireofechoes")
                // 1. Spire Giriş Komutu
                .then(Commands.m_82127_("spire_enter")
                        // Argümansız çalışırsa normal girişi kontrol et
                        .executes(ctx -> enterTower(ctx.getSource(), ctx.getSource().m_81375_(), -1))

                        // Sadece KAT argümanı çalışırsa Ops iznini kontrol et ve o kattan başlat
                        .then(Commands.m_82129_("kat", IntegerArgumentType.integer(1, 13))
                                .requires(src -> src.m_6761_(2))
                                .executes(ctx -> enterTower(ctx.getSource(), ctx.getSource().m_81375_(), IntegerArgumentType.getInteger(ctx, "kat")))
                        )
                )

                // 2. Bossu Zorla Öldürme Komutu
                .then(Commands.m_82127_("killboss")
                        .requires(src -> src.m_6761_(2))
                        .executes(ctx -> killBoss(ctx.getSource(), ctx.getSource().m_81375_()))
                )

                // 3. Kat Atlama (Skip) Komutu
                .then(Commands.m_82127_("skip")
                        .requires(src -> src.m_6761_(2))
                        .executes(ctx -> skipFloor(ctx.getSource(), ctx.getSource().m_81375_()))
                )

                // Wraithon
                .then(Commands.m_82127_("wraithon_enter")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(ctx -> enterWraithon(ctx.getSource(), EntityArgument.m_91474_(ctx, "target")))
                        )
                )

                // Give key
                .then(Commands.m_82127_("give_key")
                        .requires(src -> src.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("type", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // Suggests only sealed and unsealed, but
                                            // StringArgumentType.word still accepts any word;
                                            // giveKey treats every value other than unsealed
                                            // (case-insensitive) as sealed.
                                            return SharedSuggestionProvider.m_82967_(new String[]{"sealed", "unsealed"}, builder);
                                        })
                                        .executes(ctx -> giveKey(ctx.getSource(),
                                                EntityArgument.m_91474_(ctx, "target"),
                                                StringArgumentType.getString(ctx, "type")
                                        ))
                                )
                        )
                )
        );
    }

    // --- LOGIC ---

    private static int enterTower(CommandSourceStack source, ServerPlayer player, int floorOverride) {
        // floorOverride is -1 from the bare command and 1 to 13 from the kat argument, so only
        // values above 0 choose a start floor.
        boolean hasUnsealedKey = false;

        // Envanterde mühürsüz anahtar ara
        for (ItemStack stack : player.m_150109_().f_35974_) {
            // A stack counts only if it is UNKNOWN_KEY, passes m_41782_(), and its Sealed int
            // reads 0; the first match ends the scan.
            if (stack.m_41720_() == ItemInit.UNKNOWN_KEY.get() && stack.m_41782_() && stack.m_41783_().m_128451_("Sealed") == 0) {
                hasUnsealedKey = true;
                break;
            }
        }

        // Mühürsüz ('Sealed': 0) anahtar yoksa ve Admin değilse girişi reddet
        if (!hasUnsealedKey && !player.m_20310_(2)) {
            // Without such a key, entry is refused unless the player passes m_20310_(2).
            player.m_213846_(Component.m_237115_("spireofechoes.message.need_unsealed_key"));
            return 0;
        }

        // A second session for the same player is refused before any start call.
        if (TowerSessionManager.getSession(player) != null) {
            player.m_213846_(Component.m_237115_("spireofechoes.message.active_session"));
            return 0;
        }

        // Daha önce seçilmiş olan zorluğu bulması için bu metodu çağırıyoruz
        TowerDifficulty diff = TowerSessionManager.getPlayerDifficulty(player);

        // e.g. /spireofechoes spire_enter 5 starts a session directly at floor 5; with no
        // argument, tryEnterSpire decides.
        if (floorOverride > 0) {
            TowerSessionManager.startSession(player, floorOverride, diff);
        } else {
            TowerSessionManager.tryEnterSpire(player, diff);
        }
        // Returns 1 whether the session start or normal entry actually succeeds, because neither
        // manager call's result is checked.
        return 1;
    }

    private static int giveKey(CommandSourceStack source, ServerPlayer target, String type) {
        // String argümanını logic değerine çevir (unsealed = 0, diğer her şey = 1)
        int sealedStatus = type.equalsIgnoreCase("unsealed") ? 0 : 1;

        // The key carries the target's OwnerName and a Sealed value of 0 or 1.
        ItemStack key = new ItemStack((ItemLike) ItemInit.UNKNOWN_KEY.get());
        CompoundTag tag = key.m_41784_();
        tag.m_128359_("OwnerName", target.m_6302_());
        tag.m_128405_("Sealed", sealedStatus);

        // If m_36054_ returns false, the same stack is handed to m_36176_ instead.
        if (!target.m_150109_().m_36054_(key)) {
            target.m_36176_(key, false);
        }

        // The confirmation text is a literal string, not a translation key, and is sent with the
        // true flag.
        source.m_288197_(() -> Component.m_237113_("Anahtar başarıyla " + target.m_6302_() + " adlı oyuncuya verildi! (" + type + ")"), true);
        return 1;
    }

    private static int killBoss(CommandSourceStack source, ServerPlayer player) {
        // Fails with no_session when the player has no session; otherwise only a live active boss
        // is removed.
        TowerSession session = TowerSessionManager.getSession(player);
        if (session == null) { source.m_81352_(Component.m_237115_("spireofechoes.message.no_session")); return 0; }
        LivingEntity boss = session.getActiveBoss();
        if (boss != null && boss.m_6084_()) {
            // The name is captured before m_146870_, so the feedback lambda still has it after the
            // boss is discarded.
            String bossName = boss.m_6095_().m_20675_();
            boss.m_146870_(); session.setActiveBoss(null);
            source.m_288197_(() -> Component.m_237110_("spireofechoes.message.force_discarded", bossName), true);
            return 1;
        }
        // When there is no boss or it fails m_6084_(), the session's boss reference is left as it
        // is.
        source.m_81352_(Component.m_237115_("spireofechoes.message.no_boss"));
        return 0;
    }

    private static int skipFloor(CommandSourceStack source, ServerPlayer player) {
        TowerSession session = TowerSessionManager.getSession(player);
        if (session == null) { source.m_81352_(Component.m_237115_("spireofechoes.message.no_session")); return 0; }
        // Unlike killboss, skip clears the boss reference even when the boss has already died.
        if (session.getActiveBoss() != null && session.getActiveBoss().m_6084_()) session.getActiveBoss().m_146870_();
        session.setActiveBoss(null);
        // The floor is read before advanceFloor, so the message names the floor being left, not
        // the next one.
        int currentFloor = session.getCurrentFloor();
        source.m_288197_(() -> Component.m_237110_("spireofechoes.message.skipping_floor", currentFloor), true);
        TowerSessionManager.advanceFloor(player);
        return 1;
    }

    private static int enterWraithon(CommandSourceStack source, ServerPlayer player) {
        // Without m_6761_(2), a source may only target the player that m_81373_() returns,
        // compared by reference.
        if (!source.m_6761_(2) && source.m_81373_() != player) { source.m_81352_(Component.m_237115_("spireofechoes.message.wraithon_other_player")); return 0; }
        WraithonSessionManager.startRaid(player);
        return 1;
    }
}
