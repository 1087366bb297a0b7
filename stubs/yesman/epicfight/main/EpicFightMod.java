// Stand-in for Epic Fight's mod class: working replacement, attaches and ticks entity patches, plays hit reactions, draws patched entities with their patched renderer, registers attributes.
package yesman.epicfight.main;
import java.util.function.Function;
import java.util.function.Supplier;
import modpack.OtherMods;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;
/**
 * Gathers into one class what Epic Fight spreads over its mod, capability and renderer code;
 * patches go into a map on level join instead of through Forge capability attachment.
 */
public class EpicFightMod {
    private static final String[] ANIMATION_CLASSES = { "yesman.epicfight.gameasset.Animations", "com.hm.efn.gameasset.animations.EFNDualSwordAnimations", "com.hm.efn.gameasset.animations.EFNExsiliumgladiusAnimations",
        "com.hm.efn.gameasset.animations.EFNMurasamaAnimations", "com.hm.efn.gameasset.animations.EFNSekiroAnimations", "com.hm.efn.gameasset.animations.EFNShortSwordAnimations",
        "com.hm.efn.gameasset.animations.EFNTachiAnimations", "net.corruptdog.cdm.gameasset.CorruptAnimations", "reascer.wom.gameasset.animations.weapons.AnimsEnderblaster",
        "reascer.wom.gameasset.animations.weapons.AnimsAgony", "reascer.wom.gameasset.animations.weapons.AnimsMoonless", "reascer.wom.gameasset.animations.entitys.AnimsLycanth",
        "com.asanginxst.epicfightx.gameassets.animations.ExtraAnimations" };
    private static IEventBus hooked;
    public static void install(IEventBus modBus) {
        try { for (String c : ANIMATION_CLASSES) Class.forName(c); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        OtherMods.register(ForgeRegistries.ATTRIBUTES, "epicfight:impact", EpicFightAttributes.IMPACT.get());
        OtherMods.register(ForgeRegistries.ATTRIBUTES, "epicfight:max_stamina", EpicFightAttributes.MAX_STAMINA.get());
        OtherMods.register(ForgeRegistries.ATTRIBUTES, "epicfight:stamina_regen", EpicFightAttributes.STAMINA_REGEN.get());
        OtherMods.register(ForgeRegistries.ATTRIBUTES, "epicfight:armor_negation", EpicFightAttributes.ARMOR_NEGATION.get());
        OtherMods.register(ForgeRegistries.ATTRIBUTES, "epicfight:stun_armor", EpicFightAttributes.STUN_ARMOR.get());
        if (hooked != MinecraftForge.EVENT_BUS) { MinecraftForge.EVENT_BUS.register(new EpicFightMod()); hooked = MinecraftForge.EVENT_BUS; }
    }
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (event.isCanceled() || EpicFightCapabilities.PATCHES.containsKey(entity)) return;
        Function<Entity, Supplier<LivingEntityPatch<?>>> factory = EntityPatchRegistryEvent.TYPES.get(entity.m_6095_());
        LivingEntityPatch<?> patch = entity instanceof Player ? new PlayerPatch<>() : factory != null ? factory.apply(entity).get() : null;
        if (patch == null) return;
        EpicFightCapabilities.PATCHES.put(entity, patch);
        patch.onJoin(entity);
    }
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDamage(LivingDamageEvent event) { if (event.getSource() instanceof EpicFightDamageSource s && EpicFightCapabilities.PATCHES.get(event.getEntity()) instanceof MobPatch<?> p) p.applyStun(s.stunType); }
    @SubscribeEvent
    public void onRender(RenderLivingEvent.Pre event) {
        LivingEntity e = event.getEntity(); LivingEntityPatch<?> patch = EpicFightCapabilities.PATCHES.get(e); PatchedEntityRenderer r = PatchedRenderersEvent.RENDERERS.get(e.m_6095_());
        if (patch == null || r == null) return;
        event.setCanceled(true);
        r.render(e, patch, event.getRenderer(), event.getMultiBufferSource(), event.getPoseStack(), event.getPackedLight(), event.getPartialTick());
        event.getRenderer().renderLayers(e, event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(), event.getPartialTick());
    }
    @SubscribeEvent
    public void onTick(LivingEvent.LivingTickEvent event) { LivingEntityPatch<?> patch = EpicFightCapabilities.PATCHES.get(event.getEntity()); if (patch != null) patch.tick(); }
}
