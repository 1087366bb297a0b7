/*
 * Registers the mod's five items in a deferred register: a single-stack key, two plain coins and
 * two netherite-tier swords. register must be given the mod event bus for any of them to exist.
 */
package com.u888.spireofechoes.core.init;

import com.u888.spireofechoes.item.UnknownKeyItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

	public static final DeferredRegister<Item> ITEMS =

            DeferredRegister.create(ForgeRegistries.ITEMS, "spireofechoes");

    

    /**
     * A stack size of 1 means each key takes its own slot, while the coins stack to 64.
     */
    public static final RegistryObject<Item> UNKNOWN_KEY =

            ITEMS.register("unknown_key", () -> new UnknownKeyItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> GOLD_COIN = 
        ITEMS.register("gold_coin", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> SILVER_COIN = 
        ITEMS.register("silver_coin", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The float is added to the player's base attack speed of 4.0, so Seiran swings 2.0 times per
     * second and Hekireki 2.2. The int is added to the tier's damage bonus.
     */
    public static final RegistryObject<Item> SEIRAN = ITEMS.register("seiran", () -> new SwordItem(Tiers.NETHERITE, 12, -2.0f, new Item.Properties()));
    public static final RegistryObject<Item> HEKIREKI = ITEMS.register("hekireki", () -> new SwordItem(Tiers.NETHERITE, 10, -1.8f, new Item.Properties()));

    public static void register(IEventBus eventBus) {

        ITEMS.register(eventBus);

    }

}
