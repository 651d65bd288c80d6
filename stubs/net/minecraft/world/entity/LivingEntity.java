// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an entity with health, attributes, effects and equipment.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, speed;
    private int deathTime, lastHurtByMobTime;
    private LivingEntity lastHurtByMob;
    public float f_20900_, f_20901_, f_20902_, f_20883_, f_20885_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        health = m_21233_();
    }

    /**
     * This omits armour toughness and the attributes Forge adds, which the game's version also
     * includes.
     */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }
    @Override protected void m_8097_() {}
    @Override protected final float m_6380_(Pose pose, EntityDimensions size) { return m_6431_(pose, size); }
    protected float m_6431_(Pose pose, EntityDimensions size) { return super.m_6380_(pose, size); }

    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Mth.m_14036_(h, 0.0F, m_21233_()); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    @Override public boolean m_6087_() { return !m_213877_(); }

    /** Lowers health by the amount (no armour in the stand-in); 10 ticks of immunity follow each hit; dies at 0. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // During the immunity window this stub refuses every hit, whereas the game still applies
        // the part of a stronger hit that exceeds the last one.
        if (m_6673_(source) || m_9236_().m_5776_() || health <= 0 || f_19802_ > 10) return false;
        f_19802_ = 20;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        m_21153_(health - amount);
        SoundEvent sound = health <= 0 ? m_5592_() : m_7975_(source);
        if (sound != null) m_5496_(sound, m_6121_(), m_6100_());
        if (health <= 0) m_6667_(source);
        return true;
    }
    /** No loot tables or experience in the stand-in; the body is removed 20 ticks later. */
    public void m_6667_(DamageSource source) {}
    public void m_147240_(double strength, double x, double z) {
        AttributeInstance res = m_21051_(Attributes.f_22278_);
        strength *= 1 - (res == null ? 0 : res.m_22135_());
        if (strength <= 0) return;
        Vec3 v = m_20184_(), d = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2 - d.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - d.f_82481_);
        f_19864_ = true;
    }

    public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_6703_(LivingEntity e) { lastHurtByMob = e; lastHurtByMobTime = f_19797_; }
    public int m_21213_() { return lastHurtByMobTime; }

    public boolean m_7292_(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.m_19544_());
        // A weaker effect is simply dropped here, whereas the game keeps a longer-lasting weaker
        // one hidden under the stronger one.
        if (old != null && (old.m_19564_() > e.m_19564_() || old.m_19564_() == e.m_19564_() && old.m_19557_() >= e.m_19557_())) return false;
        effects.put(e.m_19544_(), e);
        return true;
    }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    /** Base tick, then effects count down, the last attacker is forgotten after 100 ticks, and the AI step runs while alive. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(e -> !e.tickDown());
        if (lastHurtByMob != null && (f_19797_ - lastHurtByMobTime > 100 || !lastHurtByMob.m_6084_())) lastHurtByMob = null;
        if (health <= 0) { if (++deathTime >= 20) m_146870_(); return; }
        m_8107_();
    }
    public void m_8107_() {
        if (m_21515_()) m_6140_();
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }
    protected void m_6140_() {}
    /** Walks along the input at the entity's speed (0.02 in the air), falls by 0.08, then slows down by friction. */
    public void m_7023_(Vec3 input) {
        if (m_21515_() || m_6109_()) {
            boolean ground = m_20096_();
            m_19920_(ground ? speed : 0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 v = m_20184_();
            // 0.546 is 0.6 × 0.91, the game's ground slowdown on a block of friction 0.6. The stub
            // uses it on any ground, while the game reads the friction of the block below and also
            // scales walking speed by it.
            double f = ground ? 0.546 : 0.91;
            m_20334_(v.f_82479_ * f, (v.f_82480_ - (m_20068_() ? 0 : 0.08)) * 0.98, v.f_82481_ * f);
        }
        m_267651_(false);
    }
    public void m_267651_(boolean withHeight) {
        double dx = m_20185_() - f_19854_, dy = withHeight ? m_20186_() - f_19855_ : 0, dz = m_20189_() - f_19856_;
        f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F, 1.0F), 0.4F);
    }
    public boolean m_21515_() { return !m_9236_().m_5776_(); }
    public boolean m_6109_() { return m_21515_(); }
    public void m_21564_(float s) { speed = s; }
    public boolean m_5803_() { return false; }
    public boolean m_6162_() { return false; }
    public boolean m_6147_() { return false; }
    public MobType m_6336_() { return MobType.f_21640_; }

    /**
     * From (x, y, z) steps down to the first block that blocks motion and stands on it; fails and stays put when
     * there is none, or when the entity would then overlap a block or a fluid.
     */
    public boolean m_20984_(double x, double y, double z, boolean effects) {
        double ox = m_20185_(), oy = m_20186_(), oz = m_20189_();
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        while (pos.m_123342_() > m_9236_().m_141937_() && !m_9236_().m_8055_(pos.m_7495_()).m_280555_()) pos = pos.m_7495_();
        if (!m_9236_().m_8055_(pos.m_7495_()).m_280555_()) return false;
        m_6034_(x, pos.m_123342_(), z);
        // This looks for fluid only in the block at the feet, whereas the game checks for any
        // liquid across the whole bounding box.
        if (!isFree(m_20191_()) || !m_9236_().m_6425_(pos).m_76178_()) { m_6034_(ox, oy, oz); return false; }
        if (effects) m_9236_().m_7605_(this, (byte) 46);
        if (this instanceof PathfinderMob mob) mob.m_21573_().m_26573_();
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + (m_6162_() ? 1.5F : 1.0F); }
    protected ResourceLocation m_7582_() { return m_6095_().m_20677_(); }

    /**
     * Only health is saved in the stub, whereas the game also writes effects, attributes, hurt and
     * death timers and more.
     */
    @Override public void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
    @Override public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
}
