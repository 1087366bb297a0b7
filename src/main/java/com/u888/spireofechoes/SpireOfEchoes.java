/*
 * Sets up the mod: the constructor attaches item, entity, sound and creative-tab registers and a
 * common config to the mod bus, and subscribes this instance to the game bus. Attribute creation
 * and common setup arrive as mod-bus listeners, while level load, server tick and server stop
 * arrive on the game bus. On each server run, the tick handler waits for the tcrcore:sanctum level
 * to have a non-empty m_6907_ list, then counts 100 ticks. After that it clears three block
 * regions and spawns one SpireGuideEntity if none is near. The nested classes register client
 * renderers for the four entity types and an Epic Fight patch for the Samsara entity.
 */
package com.u888.spireofechoes;

import com.mojang.logging.LogUtils;
import com.u888.spireofechoes.client.Npc2Renderer;
import com.u888.spireofechoes.client.Npc3Renderer;
import com.u888.spireofechoes.client.SpireGuideRenderer;
import com.u888.spireofechoes.client.renderer.SamsaraBossRenderer;
import com.u888.spireofechoes.core.init.EntityInit;
import com.u888.spireofechoes.core.init.ItemInit;
import com.u888.spireofechoes.core.init.SoundInit;
import com.u888.spireofechoes.core.init.TowerAnimationTagging;
import com.u888.spireofechoes.entity.Npc2Entity;
import com.u888.spireofechoes.entity.Npc3Entity;
import com.u888.spireofechoes.entity.SpireGuideEntity;
import com.u888.spireofechoes.entity.custom.SamsaraBossEntity;
import com.u888.spireofechoes.entity.patch.SamsaraPatch;
import com.u888.spireofechoes.util.SpireWorldCopier;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

@Mod("spireofechoes")
public class SpireOfEchoes {
    public static final String MODID = "spireofechoes";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Counts END-phase ticks once the sanctum is ready; an instance field, reset to 0 when the
     * server stops.
     */
    private int spawnDelayCounter = 0;
    /**
     * Static guard that makes the spawn sequence run once per server run; once true, onServerTick
     * returns at its first check until onServerStopped clears it.
     */
    private static boolean npcSpawned = false;

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * The icon and entry list are lambdas, so ItemInit's items are looked up only when they run,
     * not when this field is initialised; the five items appear in the order written.
     */
    public static final RegistryObject<CreativeModeTab> SPIRE_TAB = CREATIVE_MODE_TABS.register("spire_tab",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257737_(() -> ItemInit.UNKNOWN_KEY.get().m_7968_())
                    .m_257941_(Component.m_237115_("creativetab.spireofechoes_tab"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ItemInit.UNKNOWN_KEY.get());
                        output.m_246326_(ItemInit.GOLD_COIN.get());
                        output.m_246326_(ItemInit.SILVER_COIN.get());
                        output.m_246326_(ItemInit.SEIRAN.get());
                        output.m_246326_(ItemInit.HEKIREKI.get());
                    })
                    .m_257652_());

    /**
     * The deferred registers must be attached to the mod bus here, before registry events fire, or
     * their entries are never added.
     */
    public SpireOfEchoes(FMLJavaModLoadingContext context) {
        GeckoLib.initialize();

        IEventBus modEventBus = context.getModEventBus();

        ItemInit.register(modEventBus);
        EntityInit.register(modEventBus);
        SoundInit.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // These two events fire on the mod bus, not the game bus, so they are added as listeners
        // bound to this instance.
        modEventBus.addListener(this::entityAttributes);
        modEventBus.addListener(this::commonSetup);

        // Subscribes this instance's @SubscribeEvent methods (level load, server tick, server
        // stop) to the game bus.
        MinecraftForge.EVENT_BUS.register(this);

        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Each of the four entity types gets the attribute set built by its own createAttributes(); a
     * new living entity type added to EntityInit needs a matching line here.
     */
    private void entityAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityInit.SPIRE_GUIDE.get(), SpireGuideEntity.createAttributes().m_22265_());
        event.put(EntityInit.NPC2.get(), Npc2Entity.createAttributes().m_22265_());
        event.put(EntityInit.NPC3.get(), Npc3Entity.createAttributes().m_22265_());
        event.put(EntityInit.SAMSARA.get(), SamsaraBossEntity.createAttributes().m_22265_());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers applyTags to the main thread, because common setup listeners can run
        // in parallel with other mods.
        event.enqueueWork(TowerAnimationTagging::applyTags);
    }

    /**
     * LOWEST priority runs this after higher-priority listeners for the same event; only
     * server-side levels reach SpireWorldCopier, and client levels are ignored.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            SpireWorldCopier.onDimensionLoad(serverLevel);
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Acts only in the END phase, and does nothing once the spawn has been attempted.
        if (event.phase != TickEvent.Phase.END || npcSpawned) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        // The key is built and looked up on every tick until the spawn runs; a null level is
        // handled by the check below.
        ResourceKey<Level> sanctumKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("tcrcore", "sanctum"));
        ServerLevel level = server.m_129880_(sanctumKey);

        // Nothing is counted until the level exists and its m_6907_ list is non-empty, so the
        // 100-tick delay starts only from then.
        if (level == null || level.m_6907_().isEmpty()) return;

        BlockPos spawnPos = new BlockPos(118, 136, -19);

        // Passes chunk coordinates by shifting block X and Z right by 4: 118 >> 4 = 7 and -19 >> 4
        // = -2, because the arithmetic shift floors negative values.
        level.m_7726_().m_62227_(spawnPos.m_123341_() >> 4, spawnPos.m_123343_() >> 4, true);

        spawnDelayCounter++;

        // After 100 qualifying END ticks (about five seconds at 20 ticks per second), the block
        // edits and the spawn run once.
        if (spawnDelayCounter >= 100) { 
            BlockPos wallPos = new BlockPos(118, 136, -19);
            // wallPos is the same block as spawnPos, so the block the guide will occupy is cleared
            // first.
            level.m_7731_(wallPos, Blocks.f_50016_.m_49966_(), 3);

            // Clear the X=133 wall (Y: 137-144, Z: -32 to -7)
            for (int y = 137; y <= 144; y++) {
                // 8 Y values times 26 Z values gives 208 block edits at X=133.
                for (int z = -32; z <= -7; z++) {
                    level.m_7731_(new BlockPos(133, y, z), Blocks.f_50016_.m_49966_(), 3);
                }
            }

            // Clear X: 107-108, Y: 146-148, Z: -31 to -30
            for (int x = 107; x <= 108; x++) {
                // 2 x 3 x 2 gives 12 positions in total.
                for (int y = 146; y <= 148; y++) {
                    for (int z = -31; z <= -30; z++) {
                        level.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }

            // Half-block offsets centre the entity in block (118, 136, -19); on Z that block spans
            // -19 to -18, so its centre is -18.5.
            double exactX = 118.5; 
            double exactY = 136.0; 
            double exactZ = -18.5;

            // Searches a box around spawnPos grown by m_82400_(50), so a guide already present,
            // for example from an earlier run, is not duplicated.
            List<SpireGuideEntity> existingNPCs = level.m_45976_(
                    SpireGuideEntity.class,
                    new AABB(spawnPos).m_82400_(50)
            );

            if (existingNPCs.isEmpty()) {
                // If m_20615_ returns null, nothing is spawned, but the attempt still counts as
                // done.
                SpireGuideEntity npc = EntityInit.SPIRE_GUIDE.get().m_20615_(level);
                if (npc != null) {
                    npc.m_6034_(exactX, exactY, exactZ);
                    npc.m_6593_(Component.m_237113_("???"));
                    npc.m_20340_(true);
                    npc.m_21530_();
                    npc.m_20242_(true);
                    
                    // The entity is added to the level only after its position, name and flags are
                    // set.
                    level.m_7967_(npc);
                    System.out.println("[SpireOfEchoes] Enia has successfully arrived at the Sanctum and obstacles have been cleared.");
                }
            }

            // Set whether or not a guide was spawned, so the clearing and the search happen at
            // most once per server run.
            npcSpawned = true;
        }
    }

    /**
     * Resets both guards, so a later server in the same game process, such as another
     * single-player world, repeats the sequence.
     */
    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        npcSpawned = false;
        spawnDelayCounter = 0;
    }

    /**
     * Client-only mod-bus subscriber; each renderer is paired with the entity type it draws.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(EntityInit.SPIRE_GUIDE.get(), SpireGuideRenderer::new);
            event.registerEntityRenderer(EntityInit.NPC2.get(), Npc2Renderer::new);
            event.registerEntityRenderer(EntityInit.NPC3.get(), Npc3Renderer::new);
            event.registerEntityRenderer(EntityInit.SAMSARA.get(), SamsaraBossRenderer::new);
        }
    }

    /**
     * Adds to Epic Fight's patch registry a factory whose supplier creates a new SamsaraPatch each
     * time it is called for a SAMSARA entity.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class EpicFightEvents {
        @SubscribeEvent
        public static void registerPatchedEntities(EntityPatchRegistryEvent event) {
            event.getTypeEntry().put(EntityInit.SAMSARA.get(), entity -> () -> new SamsaraPatch());
        }
    }
}
