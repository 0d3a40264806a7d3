// Stand-in for the game: entity type (factory, category, size, fire immunity, tracking range); vanilla types register themselves.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game, only the player type sets a tracking range, so the others fall back to 5 chunks
 * where the game uses 6 to 16.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = reg("area_effect_cloud", Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20719_());
    public static final EntityType<EvokerFangs> EVOKER_FANGS = reg("evoker_fangs", Builder.<EvokerFangs>m_20704_(EvokerFangs::new, MobCategory.MISC).m_20699_(0.5F, 0.8F));
    public static final EntityType<ItemEntity> ITEM = reg("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<LightningBolt> f_20465_ = reg("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0));
    public static final EntityType<Player> f_20532_ = reg("player", Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20702_(32));
    /**
     * The spider and skeleton here are plain monsters with no behaviour of their own, unlike the
     * game's dedicated classes.
     */
    public static final EntityType<Monster> f_20479_ = reg("spider", Builder.<Monster>m_20704_((t, l) -> new Monster(t, l) {}, MobCategory.MONSTER).m_20699_(1.4F, 0.9F));
    public static final EntityType<Zombie> f_20501_ = reg("zombie", Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Zombie> DROWNED = reg("drowned", Builder.<Zombie>m_20704_((t, l) -> new Zombie(t, l) { @Override protected boolean m_7593_() { return false; } }, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Monster> f_20524_ = reg("skeleton", Builder.<Monster>m_20704_((t, l) -> new Monster(t, l) {}, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));

    private final @Nullable EntityFactory<T> factory;
    private final float width, height;
    private final boolean fireImmune;
    private final int trackingRange;

    private EntityType(@Nullable EntityFactory<T> factory, float width, float height, boolean fireImmune, int trackingRange) {
        this.factory = factory; this.width = width; this.height = height;
        this.fireImmune = fireImmune; this.trackingRange = trackingRange;
    }

    private static <T extends Entity> EntityType<T> reg(String id, Builder<T> builder) {
        return BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation(id), builder.m_20712_(id));
    }

    @Nullable public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
    public float width() { return width; }
    public float height() { return height; }
    public boolean fireImmune() { return fireImmune; }
    public int trackingRange() { return trackingRange; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    public static class Builder<T extends Entity> {
        private final @Nullable EntityFactory<T> factory;
            private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;
        private int trackingRange = 5;

        private Builder(@Nullable EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped here, while the game keeps it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(@Nullable EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        public Builder<T> m_20702_(int chunks) { trackingRange = chunks; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, fireImmune, trackingRange); }
    }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
}
