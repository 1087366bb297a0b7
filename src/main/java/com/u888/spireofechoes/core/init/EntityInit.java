/*
 * Declares the mod's four entity types in a deferred register, which builds each type only when
 * the registry event fires; register hands that register to the event bus. Each builder supplies
 * the constructor reference, the mob category and the hitbox. The static fields give the rest of
 * the mod handles to the built types.
 */
package com.u888.spireofechoes.core.init;

import com.u888.spireofechoes.entity.Npc2Entity;
import com.u888.spireofechoes.entity.Npc3Entity;
import com.u888.spireofechoes.entity.SpireGuideEntity;
import com.u888.spireofechoes.entity.custom.SamsaraBossEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {

    public static final DeferredRegister<EntityType<?>> ENTITIES =

            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "spireofechoes");

    

    /**
     * The two floats are hitbox width and height in blocks, here 0.75 by 2.15. The id passed to
     * the final build call matches the registered name.
     */
    public static final RegistryObject<EntityType<Npc2Entity>> NPC2 =

            ENTITIES.register("npc2",

                    () -> EntityType.Builder.m_20704_(Npc2Entity::new, MobCategory.MISC)

                            .m_20699_(0.75f, 2.15f).m_20712_("npc2"));

    public static final RegistryObject<EntityType<Npc3Entity>> NPC3 =

            ENTITIES.register("npc3",

                    () -> EntityType.Builder.m_20704_(Npc3Entity::new, MobCategory.MISC)

                            .m_20699_(0.75f, 2.15f).m_20712_("npc3"));

    public static final RegistryObject<EntityType<SpireGuideEntity>> SPIRE_GUIDE = 

            ENTITIES.register("spire_guide", 

                    () -> EntityType.Builder.m_20704_(SpireGuideEntity::new, MobCategory.MISC) 

                            .m_20699_(0.9f, 2.7f)

                            .m_20712_("spire_guide")); 

	/**
	 * Unlike the NPCs, the boss is a monster, and its builder receives extra values: 64 for
	 * m_20702_ and setTrackingRange, and 1 for m_20717_.
	 */
	public static final RegistryObject<EntityType<SamsaraBossEntity>> SAMSARA =

			ENTITIES.register("samsara", () -> EntityType.Builder.m_20704_(SamsaraBossEntity::new, MobCategory.MONSTER)

					.m_20699_(0.8F, 2.2F)

                    .m_20702_(64)       
                    .setTrackingRange(64)          
                    .m_20717_(1)          
					.m_20712_("samsara"));

    /**
     * This must run with the mod event bus before the registry event fires. Until that event, the
     * RegistryObject fields hold no value, and calling get on them fails.
     */
    public static void register(IEventBus eventBus) {

        ENTITIES.register(eventBus);

    }

}
