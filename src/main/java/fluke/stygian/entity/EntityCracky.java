/*
 * Defines a melee monster whose goals make it wander, watch players and attack the nearest player
 * or whatever hurt it, with base stats from createAttributes and its own sounds and loot table.
 * Its attack method sets a ten-step attackTimer and sends event byte 4 through the level. m_7822_
 * sets the same timer when it receives 4, and m_8107_ counts it down by one per call, so
 * getAttackTimer reads a value from 10 down to 0 on either path.
 */
package fluke.stygian.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.level.block.state.BlockState;

public class EntityCracky extends Monster {
    /**
     * Counts down from 10 after an attack; set by m_7327_ and by m_7822_ on event 4, lowered in
     * m_8107_, and never taken below 0.
     */
    public int attackTimer;

    public EntityCracky(EntityType<? extends EntityCracky> type, Level world) {
        super(type, world);
    }

    /**
     * Registers movement goals in f_21345_ and target goals in f_21346_; lower numbers take
     * precedence, so floating (1) beats attacking (4) and strolling (5), and the two target goals
     * share priority 2.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    /**
     * Starts from the Monster defaults and sets four attributes; the value for f_22281_ is what
     * m_7327_ reads back as its damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * Deals damage equal to the f_22281_ attribute and returns whether it landed; on a hit it
     * plays a sound, pushes a living target away and calls m_19970_.
     */
    @Override
    public boolean m_7327_(Entity target) {
        this.attackTimer = 10;
        // Byte 4 must match the check in m_7822_ so the receiving side starts the same 10-step
        // timer.
        this.m_9236_().m_7605_(this, (byte) 4);

        if (target instanceof LivingEntity le) {
            le.f_19802_ = 0; // Reset invulnerability so damage isn't ignored
        }

        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), damage);

        if (hit) {
            this.m_5496_(SoundEvents.f_12600_, 1.0F, 1.5F);

            if (target instanceof LivingEntity attacked) {
                // Vector from the target toward this mob; m_147240_ takes it as the push
                // direction.
                double dx = this.m_20185_() - target.m_20185_();
                double dz = this.m_20189_() - target.m_20189_();

                // A zero or near-zero vector, e.g. both at the same x and z so dx = dz = 0, is
                // replaced by random offsets each in (-0.01, 0.01); their squared sum is at most
                // 2e-4, so the loop may draw several times before reaching 1e-4.
                while (dx * dx + dz * dz < 1.0E-4D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                    dz = (Math.random() - Math.random()) * 0.01D;
                }

                attacked.m_147240_(0.1F, dx, dz);
                this.m_19970_(this, target);
            }
        }
        return hit;
    }

    /**
     * Calls super first, then lowers attackTimer by one while positive, so 10 reaches 0 after ten
     * calls.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.attackTimer > 0) {
            this.attackTimer--;
        }
    }

    /**
     * Only event 4 is handled here; every other id goes to super so inherited events keep working.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == 4) {
            this.attackTimer = 10;
        } else {
            super.m_7822_(id);
        }
    }

    public int getAttackTimer() {
        return this.attackTimer;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12423_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12381_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12424_;
    }

    @Override
    protected float m_6121_() {
        return 1.0F;
    }

    @Override
    public float m_6100_() {
        return 1.5F;
    }

    /**
     * Plays f_12383_ quietly (0.15) at a raised pitch of 1.3, ignoring the block passed in.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState block) {
        this.m_5496_(SoundEvents.f_12383_, 0.15F, 1.3F);
    }

    /**
     * Loot table id in the stygianend namespace.
     */
    @Nullable
    @Override
    protected ResourceLocation m_7582_() {
        return new ResourceLocation("stygianend", "entities/cracky");
    }
}
