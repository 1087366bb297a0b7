// The example's start: loads the mod, starts a server, logs one player in and turns typed lines into play.
package example;

import com.p1nero.dialog_lib.client.screen.DialogueScreen;
import com.u888.spireofechoes.worldgen.SpireStructureManager;
import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import modpack.StandInBoss;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.registries.ForgeRegistries;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

/**
 * Main keeps the server and one acting player; most typed commands act on that player, and login,
 * as, respawn and logout replace it.
 */
public final class Main {
    private final MinecraftServer server;
    /**
     * Becomes null when logout leaves nobody online; commands that use it then throw, and main
     * prints the error and goes on.
     */
    private ServerPlayer player;

    Main(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public static void main(String[] args) throws Exception {
        // The first argument is the game directory, run/ by default; the first acting player is
        // always Steve.
        Path gameDir = Paths.get(args.length > 0 ? args[0] : "run/");
        Host.load(gameDir);
        MinecraftServer server = Host.start(gameDir);
        Main main = new Main(server, server.login("Steve"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines are skipped without an echo. Only leading whitespace is stripped,
            // because split on " +" would otherwise give an empty first word; trailing spaces are
            // harmless since split drops trailing empty strings.
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                main.run(line.stripLeading());
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
            }
        }
        // End of input posts ServerStoppedEvent once, after the last line.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    /**
     * A line starting with / goes to the server's command dispatcher without the slash; any other
     * line is split into words and chosen by its first. For example "give spireofechoes:gold_coin
     * 5" gives a = [give, spireofechoes:gold_coin, 5].
     */
    void run(String line) {
        if (line.startsWith("/")) {
            server.m_129892_().m_230957_(source(), line.substring(1));
            return;
        }
        String[] a = line.split(" +");
        switch (a[0]) {
            case "tick" -> {
                // With no count one tick runs; "tick 20" runs twenty.
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) server.tick();
                System.out.println("[tick] " + n + " ticks passed");
            }
            case "login" -> player = server.login(a[1]);
            case "as" -> player = server.m_6846_().byName(a[1]);
            case "op" -> player.setPermissionLevel(Integer.parseInt(a[1]));
            // Every name from a[1] on joins the party; an unknown name adds null to the list.
            case "party" -> {
                List<ServerPlayer> members = new ArrayList<>();
                for (int i = 1; i < a.length; i++) members.add(server.m_6846_().byName(a[i]));
                FTBTeamsAPI.api().getManager().makeParty(members);
            }
            case "give" -> {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1]));
                // The return leaves run entirely, so nothing is given for an unknown id.
                if (item == null) { System.out.println("[error] unknown item " + a[1]); return; }
                ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
                System.out.println("[give] " + stack);
                if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
            }
            // The target level is named by id, as in "tp spireofechoes:trials 6354.5 74 5551.5",
            // and the player's own m_146908_ and m_146909_ values are passed on unchanged.
            case "tp" -> player.m_8999_(Host.level(server, a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), player.m_146908_(), player.m_146909_());
            case "spawn" -> {
                // A trailing "natural" spawns with NATURAL, anything else with COMMAND.
                // Coordinates are read only with five or more words, so "spawn id x y z natural"
                // uses them while "spawn id natural" spawns at the player.
                boolean natural = a[a.length - 1].equals("natural");
                Entity e = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1])).m_20615_(player.m_9236_());
                if (a.length > 4) e.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                else e.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                player.m_284548_().addFreshEntity(e, natural ? MobSpawnType.NATURAL : MobSpawnType.COMMAND);
            }
            case "use" -> player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            // Like attack, suffocate, animate and struck, this acts on the nearest entity of the
            // given type and does nothing beyond nearest's error line when none exists.
            case "interact" -> nearest(a[1]).ifPresent(e -> ((Mob) e).interact(player, InteractionHand.MAIN_HAND));
            case "choose" -> {
                // openFor gives null when the player has no open dialogue.
                DialogueScreen screen = DialogueScreen.openFor(player);
                if (screen == null) System.out.println("[error] no dialogue is open");
                else screen.choose(Integer.parseInt(a[1]));
            }
            case "attack" -> nearest(a[1]).ifPresent(e -> {
                LivingEntity target = (LivingEntity) e;
                DamageSource hit = player.m_9236_().m_269111_().playerAttack(player);
                // With a fourth word the hit is wrapped with StunType.valueOf(a[3]), so the word
                // must match a constant name exactly; otherwise the plain player attack is used.
                target.m_6469_(a.length > 3 ? new EpicFightDamageSource(hit, StunType.valueOf(a[3])) : hit, Float.parseFloat(a[2]));
                System.out.println("[attack] " + a[1] + " health " + target.m_21223_() + "/" + target.m_21233_());
            });
            case "suffocate" -> nearest(a[1]).ifPresent(e -> {
                LivingEntity l = (LivingEntity) e;
                l.m_6469_(l.m_9236_().m_269111_().inWall(), Float.parseFloat(a[2]));
                System.out.printf("[suffocate] %s health %.1f/%.1f at %.1f %.1f %.1f%n", a[1], l.m_21223_(), l.m_21233_(), l.m_20185_(), l.m_20186_(), l.m_20189_());
            });
            case "animate" -> nearest(a[1]).ifPresent(e -> {
                ((StandInBoss) e).animationprocedure = a[2];
                System.out.println("[animate] " + a[1] + " starts " + a[2]);
            });
            case "hurt" -> player.m_6469_(player.m_9236_().m_269111_().generic(), Float.parseFloat(a[1]));
            case "struck" -> nearest(a[1]).ifPresent(e -> ((Mob) e).m_7327_(player));
            case "respawn" -> player = server.respawn(player);
            case "logout" -> {
                server.logout(player);
                // The acting player passes to whoever is first in the remaining m_11314_ list.
                player = server.m_6846_().m_11314_().isEmpty() ? null : server.m_6846_().m_11314_().get(0);
            }
            // Both act on the block under the player. The event is posted first; a true result
            // means a listener cancelled it, and the block is left as it was. Flag 3 both updates
            // neighbours and sends the change to clients.
            case "break", "place" -> {
                BlockPos pos = below();
                BlockEvent event = a[0].equals("break") ? new BlockEvent.BreakEvent(player, pos) : new BlockEvent.EntityPlaceEvent(player, pos);
                if (MinecraftForge.EVENT_BUS.post(event)) System.out.println("[" + a[0] + "] refused");
                else {
                    player.m_284548_().m_7731_(pos, a[0].equals("break") ? Blocks.f_50016_.m_49966_() : Blocks.STONE.m_49966_(), 3);
                    System.out.println("[" + a[0] + "] done at " + pos.m_123344_());
                }
            }
            case "arena" -> SpireStructureManager.placeArena(player.m_284548_(), below(), a[1]);
            case "render" -> LevelRenderer.renderEntities(player);
            case "status" -> status();
            // The drop is built from the held stack before the main hand is cleared, then added at
            // the target's position and picked up by the target.
            case "pass" -> {
                ServerPlayer to = server.m_6846_().byName(a[1]);
                ItemEntity drop = new ItemEntity(to.m_9236_(), to.m_20185_(), to.m_20186_(), to.m_20189_(), player.m_21205_());
                player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                to.m_9236_().m_7967_(drop);
                drop.pickUp(to);
            }
            // substring(8) drops "suggest " with its space; an empty suggestion list joins to ""
            // and the ^$ pattern turns that into (none).
            case "suggest" -> System.out.println("[suggest] " + String.join(" ", server.m_129892_().getDispatcher().suggest(line.substring(8), source())).replaceAll("^$", "(none)"));
            case "sneak" -> player.setSneaking(true);
            case "jump" -> player.jump();
            // Guard turns on only for "on"; any other word turns it off.
            case "guard" -> EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).guard(a[1].equals("on"));
            case "parry" -> {
                PlayerEventListener.parryHeal(player, Float.parseFloat(a[1]));
                System.out.println("[parry] health " + player.m_21223_());
            }
            default -> System.out.println("[error] unknown line: " + line);
        }
    }

    /**
     * x and z are floored so negative coordinates land in the right block: x -0.5 gives -1 where a
     * plain cast would give 0. y 64.0 gives block 63.
     */
    private BlockPos below() { return new BlockPos((int) Math.floor(player.m_20185_()), (int) player.m_20186_() - 1, (int) Math.floor(player.m_20189_())); }

    /**
     * The source takes the acting player's own permission level, so an earlier "op" line decides
     * which slash commands succeed.
     */
    private CommandSourceStack source() { return new CommandSourceStack(server, player, player.permissionLevel(), false); }

    /**
     * Quotes the text and, only for a MutableComponent with a color, appends m_126666_ of that
     * color.
     */
    private static String text(Component c) { return "\"" + c.getString() + "\"" + (c instanceof MutableComponent m && m.color() != null ? " " + m.color().m_126666_() : ""); }

    /**
     * Picks, among live entities in the player's level whose registry key equals id, the one with
     * the smallest m_20280_ to the player; on none it prints an error and returns empty.
     */
    private Optional<Entity> nearest(String id) {
        ResourceLocation type = new ResourceLocation(id);
        Optional<Entity> found = player.m_9236_().entities().stream()
                .filter(e -> type.equals(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())) && !e.isRemoved())
                .min(Comparator.comparingDouble(e -> e.m_20280_(player)));
        if (found.isEmpty()) System.out.println("[error] no " + id + " nearby");
        return found;
    }

    private void status() {
        System.out.printf("[status] %s in %s at %.1f %.1f %.1f health %.1f/%.1f mode %s stamina %.1f%n", player.m_6302_(), player.m_9236_().m_46472_().m_135782_(),
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_21223_(), player.m_21233_(), player.gameMode(), EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getStamina());
        for (MobEffectInstance effect : player.effects()) System.out.println("[status] effect " + effect);
        // Only stacks for which m_41619_ is false are listed, each with its cooldown mark, hover
        // name and tooltip lines.
        for (ItemStack stack : player.m_150109_().f_35974_) if (!stack.m_41619_())
            System.out.println("[status] item " + stack + (player.m_36335_().isOnCooldown(stack.m_41720_()) ? " (cooling down)" : "") + " " + text(stack.getHoverName()) + stack.tooltip().stream().map(c -> " | " + text(c)).collect(Collectors.joining()));
        System.out.println("[status] data " + player.getPersistentData());
        for (Entity e : player.m_9236_().entities()) {
            // The acting player and anything with m_20270_ above 128 are left out.
            if (e == player || e.m_20270_(player) > 128) continue;
            // A null team leaves the line without a team part.
            PlayerTeam team = e.m_9236_().m_6188_().m_83500_(e.m_6302_());
            System.out.printf("[status] nearby %s \"%s\" %s tags %s at %.1f %.1f %.1f%s%s%s%n", ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()), e.m_5446_().getString(), e.m_20149_(),
                    e.m_19880_(), e.m_20185_(), e.m_20186_(), e.m_20189_(), e instanceof LivingEntity l ? String.format(" health %.1f/%.1f effects %s", l.m_21223_(), l.m_21233_(), l.effects()) : "",
                    e.isGlowing() ? " glowing" : "", team == null ? "" : " team " + team.name() + " " + team.color().m_126666_());
        }
    }
}
