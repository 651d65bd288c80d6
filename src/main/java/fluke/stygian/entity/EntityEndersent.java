/*
 * Runs a large hostile mob whose moves are driven by a synced animation id. The attack goal or the
 * periodic buff check sets an animation. m_8107_ counts the ticks since it began, fires the
 * matching strike, stomp or buff at one fixed tick, and returns to ANIM_NONE when the duration
 * ends. While an animation plays, horizontal motion is cancelled and the attack goal stays idle,
 * so only one move runs at a time. At or below 100 health with a live target, it spawns up to five
 * Watchling, Blastling or Snareling allies near that target and keeps their targets in step with
 * its own. The allegiance test in m_7307_ decides who is buffed, spared by its hits, or unable to
 * hurt it.
 */
package fluke.stygian.entity;

import fluke.stygian.entity.projectiles.EntityEndersentQuake;
import fluke.stygian.util.ModSounds;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityEndersent extends Monster {
    /**
     * Ids stored in the ANIMATION key. ANIM_NONE means idle, and both the attack goal and m_8107_
     * test for it before starting anything new.
     */
    public static final int ANIM_NONE = 0;
    public static final int ANIM_ATTACK_1 = 1;
    public static final int ANIM_ATTACK_2 = 2;
    public static final int ANIM_ATTACK_3 = 3;
    public static final int ANIM_STOMP = 4;
    public static final int ANIM_BUFF = 5;

    /**
     * Lengths in ticks as measured by getAnimationTick. ATTACK_DURATION covers all three strikes.
     * Each length is longer than the tick at which its effect fires (32, 20 and 30).
     */
    private static final int ATTACK_DURATION = 50;
    private static final int STOMP_DURATION = 30;
    private static final int BUFF_DURATION = 60;

    // Network Data
    private static final EntityDataAccessor<Integer> ANIMATION =
            SynchedEntityData.m_135353_(EntityEndersent.class, EntityDataSerializers.f_135028_);
    /**
     * Holds the m_46467_ value captured when the animation was set. The elapsed count is derived
     * from this one stored number rather than from a counter updated every tick.
     */
    private static final EntityDataAccessor<Integer> ANIMATION_START_TICK =
            SynchedEntityData.m_135353_(EntityEndersent.class, EntityDataSerializers.f_135028_);

    // Internal Variables
    private int attackTimer;
    /**
     * Set to 75 by the attack goal whenever it starts a move, and decremented once per m_8107_
     * call. The goal starts nothing new while it is above zero.
     */
    private int attackCooldown;
    /**
     * Set to 400 when the buff starts. The nearby-ally check only runs again once this has dropped
     * to zero.
     */
    private int buffCooldown;
    /**
     * Holds allies spawned by summonNextAlly. It is pruned on each call of m_8107_ where f_46443_
     * is false, and its size caps summoning at five.
     */
    private final List<Monster> summonedAllies = new ArrayList<>();
    /**
     * Starts at zero, so the first summon happens as soon as the health and target conditions
     * first hold. After that it is 600, counted down only while those conditions hold.
     */
    private int summonCooldown;
    /**
     * Named from m_5446_() when the field is built. m_6593_ refreshes the name, and m_8107_ feeds
     * it the health ratio.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10);

    public EntityEndersent(EntityType<? extends EntityEndersent> type, Level level) {
        super(type, level);
        this.f_21364_ = 60;
    }

    @Override
    protected void m_8097_() {
        // Gives both synced keys their starting values, so a mob that has never animated reads as
        // ANIM_NONE.
        super.m_8097_();
        this.f_19804_.m_135372_(ANIMATION, ANIM_NONE);
        this.f_19804_.m_135372_(ANIMATION_START_TICK, 0);
    }
    @Override
    protected void m_8099_() {
        // Puts the custom attack goal among stock movement and look goals. The two target goals go
        // into f_21346_.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new AIEndersentAttack(this, 1.15D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 12.0 given to f_22281_ is what the stomp and area attacks read back through m_21133_
        // as their damage base.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22277_, 51.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) { return 4.8F; }

    @Override
    public boolean m_7307_(Entity entityIn) {
        // Allied means anything the superclass already accepts, plus every Watchling, Blastling,
        // Snareling or other Endersent.
        if (super.m_7307_(entityIn)) return true;
        return entityIn instanceof EntityWatchling || entityIn instanceof EntityBlastling || entityIn instanceof EntitySnareling || entityIn instanceof EntityEndersent;
    }

    // Synced Animation Helpers
    public int getCurrentAnimation() { return this.f_19804_.m_135370_(ANIMATION); }
    private void setCurrentAnimation(int anim) {
        this.f_19804_.m_135381_(ANIMATION, anim);
        // Stamps the start tick together with the id, so every call, including the reset to
        // ANIM_NONE, restarts the count.
        this.f_19804_.m_135381_(ANIMATION_START_TICK, (int)this.m_9236_().m_46467_());
    }
    public int getAnimationTick() {
        // Elapsed ticks since the stamp, clamped at 0. For example, an animation set at game time
        // 1000 and read at 1032 gives 32, the strike tick.
        return Math.max(0, (int)this.m_9236_().m_46467_() - this.f_19804_.m_135370_(ANIMATION_START_TICK));
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Both cooldowns tick down on every call, whichever branches run below, and stop at zero.
        if (this.attackCooldown > 0) this.attackCooldown--;
        if (this.buffCooldown > 0) this.buffCooldown--; // Tick down buff cooldown

        if (!this.m_9236_().f_46443_) {
            LivingEntity currentTarget = this.m_5448_();
            boolean hasValidTarget = currentTarget != null && currentTarget.m_6084_();
            // Drops null allies and those failing m_6084_ first, so the cap of five counts only
            // the ones left. Then each ally either receives this mob's target or has its own
            // cleared when there is no valid one.
            this.summonedAllies.removeIf(summoned -> summoned == null || !summoned.m_6084_());
            for (Monster ally : this.summonedAllies) {
                if (!hasValidTarget) {
                    if (ally.m_5448_() != null) ally.m_6710_(null);
                } else {
                    if (ally.m_5448_() != currentTarget) ally.m_6710_(currentTarget);
                }
            }
            // Summoning needs health at or below 100 and a live target, and the cooldown is frozen
            // otherwise. For example, with cooldown 0 and three allies, one is summoned now and
            // the next after 600 further qualifying calls.
            if (this.m_21223_() <= 100.0F && hasValidTarget) {
                if (this.summonCooldown > 0) this.summonCooldown--;
                if (this.summonedAllies.size() < 5 && this.summonCooldown <= 0) {
                    this.summonNextAlly();
                    this.summonCooldown = 600;
                }
            }
        }

        // While an animation runs, navigation is stopped and the motion vector is scaled by (0, 1,
        // 0), keeping only its vertical part.
        int anim = this.getCurrentAnimation();
        if (anim != ANIM_NONE) {
            int animTick = this.getAnimationTick();
            this.m_21573_().m_26573_();
            this.m_20256_(this.m_20184_().m_82542_(0.0D, 1.0D, 0.0D));

            // Except during the stomp, the body and head fields follow m_146908_ and pitch is held
            // at 0. executeAreaAttack aims its box and quakes from m_146908_.
            if(anim != ANIM_STOMP) {
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.m_146908_();
                this.m_146926_(0F);
            }

            // Each animation's sound plays once, on the first elapsed tick, with its own pair of
            // numbers.
            if (animTick == 1) {
                switch (anim) {
                    case ANIM_ATTACK_1:
                    case ANIM_ATTACK_2:
                        this.m_5496_(ModSounds.ENDERSENT_ATTACK.get(), 1.5f, 1.0f);
                        break;
                    case ANIM_ATTACK_3:
                        this.m_5496_(ModSounds.ENDERSENT_ATTACK.get(), 1.6f, 0.5f);
                        break;
                    case ANIM_STOMP:
                        this.m_5496_(ModSounds.ENDERSENT_ATTACK.get(), 1.5f, 1.8f);
                        break;
                    case ANIM_BUFF:
                        this.m_5496_(ModSounds.ENDERSENT_ATTACK.get(), 1.5f, 1.4f);
                        break;
                }
            }

            if (!this.m_9236_().f_46443_) {
                // Each effect fires on one exact tick: tick 32 of the 50-tick strikes, tick 20 of
                // the 30-tick stomp, and tick 30 of the 60-tick buff. Because the match is exact,
                // a call that skipped that tick would skip the effect.
                int duration = anim == ANIM_STOMP ? STOMP_DURATION : (anim == ANIM_BUFF ? BUFF_DURATION : ATTACK_DURATION);

                if (anim != ANIM_BUFF && anim != ANIM_STOMP && animTick == 32) {
                    this.executeAreaAttack(5.5D);
                } else if (anim == ANIM_STOMP && animTick == 20) {
                    this.executeStompAttack(4.0D);
                } else if (anim == ANIM_BUFF && animTick == 30) {
                    this.executeBuffSkill(8.0D); // Cast at the middle of animation
                }

                // The reset happens only where f_46443_ is false. The new id and stamp then travel
                // through the synced keys.
                if (animTick >= duration) this.setCurrentAnimation(ANIM_NONE);
            }
        }

        // Check if allies are nearby to trigger the Buff (only checked once every second)
        if (!this.m_9236_().f_46443_ && anim == ANIM_NONE && this.buffCooldown <= 0 && this.f_19797_ % 20 == 0) {
            // Checked only when f_19797_ is a multiple of 20. For example, with buffCooldown at 0
            // and an ally within 8 blocks, the buff starts and cannot start again for 400 calls.
            if (this.hasAlliesNearby(8.0D)) {
                this.setCurrentAnimation(ANIM_BUFF);
                this.buffCooldown = 400; // 20 seconds cooldown
            }
        }

        // Runs only when f_46443_ is true, the opposite of the summon and effect branches. It
        // emits two particles per call at random points within the mob's width and height, with
        // random drift.
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_() - 0.25D, this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
            }
        }

        // When m_6060_ holds and f_46443_ is false, the mob takes 1.0 damage from the m_269387_
        // source, then tries a random teleport.
        if (!this.m_9236_().f_46443_ && this.m_6060_()) {
            this.m_6469_(this.m_269291_().m_269387_(), 1.0F);
            EndermanlikeTeleport.teleportRandomly(this);
        }
        if (this.attackTimer > 0) this.attackTimer--;
        // Progress is health over max health; for example, 50 of 200 gives 0.25.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Picks one of three ally types with equal chance from m_188503_(3). It places the ally about
     * 12 blocks from the target, hands it the target, adds it to the world and to summonedAllies,
     * then plays particles and a sound there. It returns early with no target or when f_46443_ is
     * true.
     */
    private void summonNextAlly() {
        LivingEntity target = this.m_5448_();
        if (target == null || this.m_9236_().f_46443_) return;
        int choice = this.f_19796_.m_188503_(3);
        Monster ally = switch (choice) {
            case 0 -> new EntityWatchling(ModEntities.WATCHLING.get(), this.m_9236_());
            case 1 -> new EntityBlastling(ModEntities.BLASTLING.get(), this.m_9236_());
            default -> new EntitySnareling(ModEntities.SNARELING.get(), this.m_9236_());
        };
        BlockPos safePos = this.findSafeSummonPosition(target.m_20183_(), 12);
        // Centers the ally on the chosen block and gives it a random yaw.
        ally.m_7678_(safePos.m_123341_() + 0.5, safePos.m_123342_(), safePos.m_123343_() + 0.5, this.f_19796_.m_188501_() * 360.0F, 0.0F);
        ally.m_6710_(target);
        this.m_9236_().m_7967_(ally);
        this.summonedAllies.add(ally);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123760_, ally.m_20185_(), ally.m_20186_() + 1.0, ally.m_20189_(), 30, 0.5, 1.0, 0.5, 0.1);
            serverLevel.m_8767_(ParticleTypes.f_123799_, ally.m_20185_(), ally.m_20186_() + 0.5, ally.m_20189_(), 20, 0.3, 0.5, 0.3, 0.02);
            this.m_9236_().m_6263_(null, ally.m_20185_(), ally.m_20186_(), ally.m_20189_(), SoundEvents.f_11852_, this.m_5720_(), 2.0F, 0.8F);
        }
    }

    /**
     * Tries a single column at a random angle around the target; angle 0 gives offsets (12, 0). It
     * returns the first height where the block below passes m_280296_ and both that block and the
     * one above fail m_280555_. If no height fits, the ally spawns at the target's own position.
     */
    private BlockPos findSafeSummonPosition(BlockPos targetPos, int distance) {
        double angle = this.f_19796_.m_188500_() * Math.PI * 2;
        int xOffset = (int) Math.round(Math.cos(angle) * distance);
        int zOffset = (int) Math.round(Math.sin(angle) * distance);
        BlockPos basePos = targetPos.m_7918_(xOffset, 0, zOffset);
        for (int yCheck = 0; yCheck <= 6; yCheck++) {
            // Alternates around the target's level: yCheck 0 to 6 gives offsets 0, -1, 1, -2, 2,
            // -3, 3.
            int offset = yCheck % 2 == 0 ? yCheck / 2 : -(yCheck / 2 + 1);
            BlockPos checkPos = basePos.m_6630_(offset);
            if (this.m_9236_().m_8055_(checkPos.m_7495_()).m_280296_() && !this.m_9236_().m_8055_(checkPos).m_280555_() && !this.m_9236_().m_8055_(checkPos.m_7494_()).m_280555_()) return checkPos;
        }
        return targetPos;
    }

    /**
     * Searches the bounding box grown by range and returns at the first other entity that passes
     * m_6084_ and m_7307_. The mob lies inside its own box, hence the self check.
     */
    private boolean hasAlliesNearby(double range) {
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(range))) {
            if (entity != this && entity.m_6084_() && this.m_7307_(entity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The entity list is gathered before the ring is drawn. The ring has 60 particles spaced 6
     * degrees apart, exactly range blocks from the mob's center.
     */
    private void executeBuffSkill(double range) {
        this.m_5496_(SoundEvents.f_11862_, 2.4F, 0.5F);
        this.m_5496_(ModSounds.ENDERSENT_IDLE_SMASH.get(), 2.5f, 1.6f);
        List<LivingEntity> allies = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(range));
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            int particleCount = 60;
            for(int i = 0; i < particleCount; i++) {
                double radian = i * Math.PI * 2 / particleCount;
                double pX = this.m_20185_() + Math.sin(radian) * range;
                double pZ = this.m_20189_() + Math.cos(radian) * range;
                serverLevel.m_8767_(ParticleTypes.f_123771_, pX, this.m_20186_() + 0.5, pZ, 3, 0.6, 0.0, 0.8, 1.0);
            }
        }

        // Apply Buffs To Allies
        for (LivingEntity ally : allies) {
            if (ally != this && ally.m_6084_() && this.m_7307_(ally)) {
                // Each ally rolls independently, so one cast can give different allies different
                // effects, all at amplifier 0.
                int effectType = this.f_19796_.m_188503_(4);

                switch(effectType) {
                    case 0:
                        ally.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0)); // Strength 1 (10s)
                        break;
                    case 1:
                        ally.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0)); // Speed 1 (10s)
                        break;
                    case 2:
                        ally.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0)); // Resistance 1 (10s)
                        break;
                    case 3:
                        ally.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 0)); // Absorption 1 (5s)
                        break;
                }

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123771_, ally.m_20185_(), ally.m_20186_() + 1.0, ally.m_20189_(), 7, 0.3, 0.5, 0.3, 0.0);
                }
            }
        }
    }

    /**
     * Hits every non-allied entity in the bounding box grown by range horizontally and 2
     * vertically. Players for which m_7500_ or m_5833_ is true are skipped. Damage is 1.25 times
     * the attribute, so 12.0 gives 15.0.
     */
    private void executeStompAttack(double range) {
        this.attackTimer = 10;
        // m_7822_ answers byte 4 by setting attackTimer to 10, matching the assignment just above
        // for those receiving the event.
        this.m_9236_().m_7605_(this, (byte)4);
        this.m_5496_(ModSounds.ENDERSENT_IDLE_SMASH.get(), 2.5f, 0.7f);
        this.m_5496_(SoundEvents.f_11913_, 1.5f, 0.8f);

        AABB stompBox = this.m_20191_().m_82377_(range, 2.0D, range);
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, stompBox)) {
            if (entity != this && entity.m_6084_() && !this.m_7307_(entity)) {
                if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) continue;
                float damage = (float)this.m_21133_(Attributes.f_22281_) * 1.25F;
                entity.m_6469_(this.m_269291_().m_269333_(this), damage);
                double dX = entity.m_20185_() - this.m_20185_();
                double dZ = entity.m_20189_() - this.m_20189_();
                // The push is the horizontal direction away from the mob scaled to 1.2, plus 0.5
                // upward. An entity at the exact center x and z has distance 0, so it is damaged
                // but not pushed.
                double distance = Math.sqrt(dX * dX + dZ * dZ);
                if (distance > 0) {
                    dX /= distance; dZ /= distance;
                    entity.m_20256_(entity.m_20184_().m_82520_(dX * 1.2D, 0.5D, dZ * 1.2D));
                    entity.f_19864_ = true;
                }
            }
        }

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockState groundState = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
            int dustCount = 50;
            for(int i = 0; i < dustCount; i++) {
                double radian = i * Math.PI * 2 / dustCount;
                // Radii run from 0.5 up to range, so with range 4.0 dust lands 0.5 to 4.0 blocks
                // out, one spot per 7.2 degrees.
                double dist = 0.5 + (this.f_19796_.m_188500_() * (range - 0.5));
                double pX = this.m_20185_() + Math.sin(radian) * dist;
                double pZ = this.m_20189_() + Math.cos(radian) * dist;
                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundState), pX, this.m_20186_() + 0.1, pZ, 3, 0.1, 0.1, 0.1, 0.1);
            }
            serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 8, 1.5, 0.5, 1.5, 0.1);
        }
    }

    /**
     * Damages non-allied entities in a square box of side range and height 4, centered range/2
     * ahead along m_146908_. With range 5.5 and yaw 0, the center is 2.75 along +z, so the box
     * spans 0 to 5.5 ahead. ATTACK_3 multiplies the damage by 3.3, turning 12.0 into 39.6, and
     * also launches quakes.
     */
    private void executeAreaAttack(double range) {
        this.attackTimer = 10;
        this.m_9236_().m_7605_(this, (byte)4);
        this.m_5496_(ModSounds.ENDERSENT_IDLE_SMASH.get(), 2.5f, 1.0f + this.f_19796_.m_188501_() * 0.2f);
        // The animation is still set here because the strike fires at tick 32 and the reset only
        // happens at tick 50.
        if (this.getCurrentAnimation() == ANIM_ATTACK_3 && !this.m_9236_().f_46443_) {
            float baseAngle = this.m_146908_() * ((float)Math.PI / 180F);
            // Two or three quakes, with equal chance. Each is fanned around the facing by the
            // listed radian offsets, given the unit direction (-sin, cos), and spawned one block
            // out along it.
            int quakeCount = 2 + this.f_19796_.m_188503_(2);
            float[] angles = quakeCount == 2 ? new float[]{-0.2363F, 0.2363F} : new float[]{-0.2108F, 0.0F, 0.2108F};
            for (float offset : angles) {
                float finalAngle = baseAngle + offset;
                double dirX = -Mth.m_14031_(finalAngle);
                double dirZ = Mth.m_14089_(finalAngle);
                EntityEndersentQuake quake = new EntityEndersentQuake(ModEntities.ENDERSENT_QUAKE.get(), this.m_9236_(), this, dirX, dirZ);
                quake.m_6034_(this.m_20185_() + dirX, this.m_20186_(), this.m_20189_() + dirZ);
                this.m_9236_().m_7967_(quake);
            }
        }
        float angle = this.m_146908_() * ((float)Math.PI / 180F);
        double frontX = this.m_20185_() - Mth.m_14031_(angle) * (range / 2.0D);
        double frontZ = this.m_20189_() + Mth.m_14089_(angle) * (range / 2.0D);
        AABB attackBox = new AABB(frontX - range / 2.0D, this.m_20186_(), frontZ - range / 2.0D, frontX + range / 2.0D, this.m_20186_() + 4.0D, frontZ + range / 2.0D);
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, attackBox)) {
            if (entity != this && entity.m_6084_() && !this.m_7307_(entity)) {
                float damage = (float)this.m_21133_(Attributes.f_22281_);
                if (this.getCurrentAnimation() == ANIM_ATTACK_3) damage *= 3.3F;
                entity.m_6469_(this.m_269291_().m_269333_(this), damage);
                // The vector runs from the entity toward this mob. It is normalized only when its
                // squared length exceeds 0.0001, which avoids normalizing a near-zero vector.
                Vec3 knock = new Vec3(this.m_20185_() - entity.m_20185_(), 0.0D, this.m_20189_() - entity.m_20189_());
                if (knock.m_82556_() > 0.0001D) knock = knock.m_82541_();
                entity.m_147240_(1.0D, knock.f_82479_, knock.f_82481_);
                entity.f_19864_ = true;
            }
        }
        // Scatters 40 dust spots over the hit box footprint, up to 2 blocks high, using the block
        // under the mob.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockState groundState = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
            for (int i = 0; i < 40; i++) {
                double pX = frontX + (this.f_19796_.m_188500_() - 0.5D) * range;
                double pY = this.m_20186_() + this.f_19796_.m_188500_() * 2.0D;
                double pZ = frontZ + (this.f_19796_.m_188500_() - 0.5D) * range;
                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundState), pX, pY, pZ, 5, 0.2D, 0.1D, 0.2D, 0.05D);
            }
        }
    }
    /**
     * The order of checks matters. Immune and allied sources are rejected first, and sources
     * passing m_269014_ skip the teleports. For a living attacker, up to four teleportTowards
     * attempts run before damage is applied, stopping at the first success. Afterwards a 1 in 20
     * roll may teleport it randomly.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return false;
        if (source.m_7639_() != null && this.m_7307_(source.m_7639_())) return false;
        if (source.m_269014_()) return super.m_6469_(source, amount);
        if (source.m_7639_() instanceof LivingEntity attacker) {
            for (int i = 0; i < 4; ++i) if (EndermanlikeTeleport.teleportTowards(this, attacker)) break;
        }
        boolean hurt = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_ && this.f_19796_.m_188503_(20) == 0) EndermanlikeTeleport.teleportRandomly(this);
        return hurt;
    }
    /**
     * Always returns false. The hits in this class come from executeAreaAttack and
     * executeStompAttack, and the goal's m_6739_ never calls the inherited version.
     */
    @Override public boolean m_7327_(Entity target) { return false; }
    /**
     * Id 4 is the byte both attacks send through m_7605_; other ids go to the superclass.
     * getAttackTimer exposes the 10-tick countdown that m_8107_ decrements.
     */
    @Override public void m_7822_(byte id) { if (id == 4) this.attackTimer = 10; else super.m_7822_(id); }
    public int getAttackTimer() { return this.attackTimer; }
    /**
     * Returns false whatever the distance.
     */
    @Override public boolean m_6785_(double distanceToClosestPlayer) { return false; }
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        // In the level equal to Level.f_46430_, spawning needs a 1 in 100 roll, the superclass
        // check, and x or z beyond 500 either way. For example, x 600, z 0 passes, while x 400, z
        // -400 fails. Elsewhere it needs only a 1 in 200 roll and the superclass check. The roll
        // comes first, so a failed roll skips the superclass check.
        if (level instanceof ServerLevel sl && sl.m_46472_() == Level.f_46430_) {
            boolean validDist = this.m_20185_() > 500 || this.m_20185_() < -500 || this.m_20189_() > 500 || this.m_20189_() < -500;
            return this.f_19796_.m_188503_(100) == 0 && super.m_5545_(level, spawnType) && validDist;
        }
        return this.f_19796_.m_188503_(200) == 0 && super.m_5545_(level, spawnType);
    }
    /**
     * Players are added to and removed from the boss bar alongside the superclass calls.
     */
    @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); this.bossEvent.m_6543_(player); }
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); this.bossEvent.m_6539_(player); }
    @Override public void m_6593_(@Nullable Component name) { super.m_6593_(name); this.bossEvent.m_6456_(this.m_5446_()); }

    @Nullable @Override protected SoundEvent m_7515_() { return ModSounds.ENDERSENT_IDLE.get(); }
    @Override protected SoundEvent m_7975_(DamageSource s) { return ModSounds.ENDERSENT_HURT.get(); }
    @Override protected SoundEvent m_5592_() { return ModSounds.ENDERSENT_DEATH.get(); }
    /**
     * Plays the same step sound with fixed values whatever pos and state are.
     */
    @Override protected void m_7355_(BlockPos pos, BlockState state) { this.m_5496_(ModSounds.ENDERSENT_STEP.get(), 0.6f, 1.0f); }
    @Nullable @Override protected ResourceLocation m_7582_() { return new ResourceLocation("stygianend", "entities/endersent"); }

    /**
     * Extends the stock melee goal so it runs only between animations. Instead of hitting
     * directly, it picks an animation for m_8107_ to play.
     */
    static class AIEndersentAttack extends MeleeAttackGoal {
        private final EntityEndersent endersent;
        public AIEndersentAttack(EntityEndersent mob, double speedModifier, boolean followingTargetEvenIfNotSeen) { super(mob, speedModifier, followingTargetEvenIfNotSeen); this.endersent = mob; }
        /**
         * Both checks require ANIM_NONE, so the goal drops out while any animation, including the
         * buff, plays.
         */
        @Override public boolean m_8036_() { return endersent.getCurrentAnimation() == ANIM_NONE && super.m_8036_(); }
        @Override public boolean m_8045_() { return endersent.getCurrentAnimation() == ANIM_NONE && super.m_8045_(); }
        @Override
        protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
            // Beyond 4.5 blocks (20.25 squared) nothing starts, and within 3 blocks (9 squared) it
            // always stomps. In between it picks ATTACK_1 or ATTACK_2 with equal chance. ATTACK_3
            // joins as a third equal option only at or below half of m_21233_. The 75-call
            // cooldown is set for every choice, stomp included. For example, distToEnemySqr 16 at
            // full health gives ATTACK_1 or ATTACK_2.
            double maxRangeSqr = 4.5D * 4.5D;
            if (distToEnemySqr > maxRangeSqr || endersent.getCurrentAnimation() != ANIM_NONE || endersent.attackCooldown > 0) return;
            endersent.attackCooldown = 75;
            if (distToEnemySqr <= 3.0D * 3.0D) { endersent.setCurrentAnimation(ANIM_STOMP); return; }
            boolean isHalfHealth = endersent.m_21223_() <= endersent.m_21233_() / 2.0F;
            int randomAttack = isHalfHealth ? endersent.m_217043_().m_188503_(3) : endersent.m_217043_().m_188503_(2);
            endersent.setCurrentAnimation(randomAttack == 0 ? ANIM_ATTACK_1 : (randomAttack == 1 ? ANIM_ATTACK_2 : ANIM_ATTACK_3));
        }
    }
}
