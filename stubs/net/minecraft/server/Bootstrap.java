// Stand-in for Minecraft's Bootstrap: plain, registers the vanilla entries once.
package net.minecraft.server;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
public class Bootstrap {
    private static boolean done;
    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        Items.register(); Attributes.register();
        EntityType.PLAYER.setDefaultAttributes(new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22284_, 0).m_22265_());
        EntityType.ZOMBIE.setDefaultAttributes(Monster.m_33035_().m_22265_());
        // Only these five entity types are registered here; Minecraft's bootstrap fills every
        // vanilla registry.
        reg("zombie", EntityType.ZOMBIE); reg("falling_block", EntityType.FALLING_BLOCK); reg("lightning_bolt", EntityType.f_20465_); reg("item", EntityType.ITEM); reg("player", EntityType.PLAYER);
    }
    private static void reg(String name, EntityType<?> type) { ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type); }
}
