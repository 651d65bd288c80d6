// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a kind of entity: its factory and size.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    /**
     * The player type makes a Player through create() in this stub, whereas the game builds it
     * with no factory, so its create() gives null.
     */
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_((t, l) -> new Player(l), MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    /** The stand-in has no enderman class: create() gives null, as the game does for a type it cannot make. */
    public static final EntityType<Monster> f_20566_ = Builder.<Monster>m_20704_((t, l) -> null, MobCategory.MONSTER).m_20699_(0.6F, 2.9F).m_20712_("enderman");
    public static final EntityType<AreaEffectCloud> f_20476_ = Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20719_().m_20699_(6.0F, 0.5F).m_20712_("area_effect_cloud");
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<AbstractArrow> f_20548_ = Builder.<AbstractArrow>m_20704_(AbstractArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final String id;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, boolean fireImmune, String id) {
        this.factory = factory; this.dimensions = dimensions; this.fireImmune = fireImmune; this.id = id;
    }

    /**
     * This calls the factory directly, whereas the game's create() first gives null when the
     * type's feature flags are not enabled in the level.
     */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }
    public EntityDimensions m_20680_() { return dimensions; }
    public boolean m_20672_() { return fireImmune; }
    public Component m_20676_() { ResourceLocation k = key(); return Component.m_237115_("entity." + k.m_135827_() + "." + k.m_135815_()); }
    public ResourceLocation m_20677_() { ResourceLocation k = key(); return new ResourceLocation(k.m_135827_(), "entities/" + k.m_135815_()); }
    private ResourceLocation key() {
        ResourceLocation k = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return k != null ? k : new ResourceLocation("minecraft", id);
    }
    @Override public String toString() { return id; }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped here, whereas the game stores it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float w, float h) { dimensions = EntityDimensions.m_20395_(w, h); return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        /** Tracking range and update interval only matter for networking. */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions, fireImmune, id); }
    }
}
