/*
 * Defines a slow melee monster that hunts players. m_8099_ pairs a MeleeAttackGoal with two target
 * goals: one answers whoever hurt it, the other picks the nearest Player. createAttributes builds
 * its stats on top of Monster.m_33035_, and the remaining overrides fix its sounds, a quiet step
 * sound and its stygianend:entities/slush resource location.
 */
package fluke.stygian.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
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

/**
 * Slow, sturdy snail-like monster that creeps up on players and bites.
 */
public class EntitySlush extends Monster {
    public EntitySlush(EntityType<? extends EntitySlush> type, Level level) {
        super(type, level);
        // Set after super, so this 4 replaces whatever the Monster constructor left in f_21364_.
        this.f_21364_ = 4;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Speed 1.0 here against 0.6 for the stroll goal makes it move faster when chasing than
        // when wandering.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // HurtByTargetGoal sits at 1 and NearestAttackableTargetGoal at 2, so striking back at an
        // attacker ranks ahead of seeking out the nearest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The slowest of the monsters, but tough and hard-hitting for its size.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 18.0D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    @Override
    protected SoundEvent m_7515_() { return SoundEvents.f_12419_; }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12421_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12420_; }

    @Override
    public float m_6100_() { return 0.5F; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Position and block state are ignored, so every surface gives the same sound at volume
        // 0.15 and pitch 0.5.
        this.m_5496_(SoundEvents.f_12422_, 0.15F, 0.5F);
    }

    @Nullable
    @Override
    protected ResourceLocation m_7582_() { return new ResourceLocation("stygianend", "entities/slush"); }
}
