// Stand-in for Minecraft's EntityType: plain, builds entities from their factory and keeps their default attributes.
package net.minecraft.world.entity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0).m_20712_("lightning_bolt");
    /**
     * Takes the builder's default of 0.6 by 1.8, while Minecraft sizes a zombie 0.6 by 1.95.
     */
    public static final EntityType<Zombie> ZOMBIE = Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20712_("zombie");
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = Builder.m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_("falling_block");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20712_("player");
    private final EntityFactory<T> factory; private final MobCategory category; private final float width, height; private final String name;
    private AttributeSupplier attributes;
    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String name) { this.factory = factory; this.category = category; this.width = width; this.height = height; this.name = name; }
    public T m_20615_(Level level) { return factory.create(this, level); }
    public ResourceLocation id() { return ForgeRegistries.ENTITY_TYPES.getKey(this); }
    public String m_20675_() { ResourceLocation id = id(); return id == null ? "entity.minecraft." + name : "entity." + id.m_135827_() + "." + id.m_135815_(); }
    public void setDefaultAttributes(AttributeSupplier a) { attributes = a; }
    public AttributeSupplier defaultAttributes() { return attributes; }
    public float width() { return width; }
    public float height() { return height; }
    public String toString() { ResourceLocation id = id(); return id == null ? name : id.toString(); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory; private final MobCategory category; private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        /**
         * Tracking range and update interval are ignored here, while Minecraft stores them on the
         * built type.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height, name); }
    }
}
