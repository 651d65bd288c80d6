// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an entity driven by goals, with a target.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected int f_21364_;
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    private final Sensing sensing;
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21365_ = new LookControl(this);
        f_21344_ = m_6037_(level);
        sensing = new Sensing(this);
        if (!level.m_5776_()) m_8099_();
    }

    /**
     * The game's version also adds attack knockback, which is missing here.
     */
    public static AttributeSupplier.Builder m_21552_() { return m_21183_().m_22268_(Attributes.f_22277_, 16.0D); }
    protected void m_8099_() {}
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    public PathNavigation m_21573_() { return f_21344_; }
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return f_21365_; }
    public Sensing m_21574_() { return sensing; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { target = t; }
    @Override public void m_21564_(float s) { super.m_21564_(s); f_20902_ = s; }

    /** Hurts the target with this mob's attack damage. */
    public boolean m_7327_(Entity t) {
        // This deals only the attack damage attribute, whereas the game also adds enchantment
        // damage, attack knockback and fire aspect.
        boolean hit = t.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hit) m_19970_(this, t);
        return hit;
    }

    /** Ambient sound now and then; target goals, goals, navigation, own step, move and look controls. */
    @Override
    protected final void m_6140_() {
        // The game rolls the ambient sound in the mob's base tick, not in this AI step, which runs
        // only where the AI is effective.
        if (f_19796_.m_188503_(1000) < ambientSoundTime++) { ambientSoundTime = -80; m_8032_(); }
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
    }
    protected void m_8024_() {}

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data, CompoundTag tag) { return data; }
    /** No armour items in the stand-in. */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) { return true; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    protected SoundEvent m_7515_() { return null; }
    public void m_8032_() { SoundEvent s = m_7515_(); if (s != null) m_5496_(s, m_6121_(), m_6100_()); }
}
