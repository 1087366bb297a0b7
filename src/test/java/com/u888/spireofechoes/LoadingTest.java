/*
 * Checks that loading through Host registered the common config, the five items, default
 * attributes and renderers for four entity types, the Samsara music sound, the creative tab's
 * items and title, and the Epic Fight patch and patched renderer for Samsara.
 */
package com.u888.spireofechoes;

import static org.junit.jupiter.api.Assertions.*;

import com.u888.spireofechoes.core.init.EntityInit;
import com.u888.spireofechoes.core.init.ItemInit;
import com.u888.spireofechoes.core.init.SoundInit;
import example.Host;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

class LoadingTest {
    @Test
    void loadingRegistersItemsEntitiesSoundTabPatchAndRenderers() {
        // Touching Game runs its static setup, which calls Host.load; without it Host.context
        // could still be null.
        Game.fresh();
        assertSame(Config.SPEC, Host.context.getConfigs().get(ModConfig.Type.COMMON));
        for (String id : List.of("unknown_key", "gold_coin", "silver_coin", "seiran", "hekireki"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("spireofechoes", id)), id);
        // Samsara's base value for Attributes.f_22276_ must be exactly 1200.0.
        assertEquals(1200.0, EntityInit.SAMSARA.get().defaultAttributes().base(Attributes.f_22276_));
        for (var type : List.of(EntityInit.NPC2.get(), EntityInit.NPC3.get(), EntityInit.SPIRE_GUIDE.get(), EntityInit.SAMSARA.get())) {
            assertNotNull(type.defaultAttributes(), type.toString());
            assertTrue(EntityRenderersEvent.RENDERERS.containsKey(type));
        }
        assertEquals(SoundInit.SAMSARA_MUSIC.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("spireofechoes", "music.samsara")));
        // List equality checks order, so the tab must show the items in exactly this order.
        assertEquals(List.of(ItemInit.UNKNOWN_KEY.get(), ItemInit.GOLD_COIN.get(), ItemInit.SILVER_COIN.get(), ItemInit.SEIRAN.get(), ItemInit.HEKIREKI.get()),
                SpireOfEchoes.SPIRE_TAB.get().displayItems().stream().map(ItemStack::m_41720_).toList());
        assertEquals("Spire of Echoes", SpireOfEchoes.SPIRE_TAB.get().title().getString());
        assertTrue(EntityPatchRegistryEvent.TYPES.containsKey(EntityInit.SAMSARA.get()));
        assertTrue(PatchedRenderersEvent.RENDERERS.containsKey(EntityInit.SAMSARA.get()));
    }
}
