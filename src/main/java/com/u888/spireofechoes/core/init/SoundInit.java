/*
 * Registers the boss music sound event in a deferred register under the mod's namespace. register
 * attaches it to the mod bus.
 */
package com.u888.spireofechoes.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "spireofechoes");

    /**
     * The registry name and the event's location share the path music.samsara, so the sound
     * definitions must use that same key.
     */
    public static final RegistryObject<SoundEvent> SAMSARA_MUSIC = SOUNDS.register("music.samsara", 
        () -> SoundEvent.m_262824_(new ResourceLocation("spireofechoes", "music.samsara")));

    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
