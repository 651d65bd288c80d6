/*
 * Defines a flying Monster whose constructor installs FlyingMoveControl, and whose m_6037_ builds
 * a FlyingPathNavigation, so MobTargetFlyGoal and MobRandomFlyGoal steer it alongside melee, float
 * and look goals. Each m_8107_ call counts attackTimer down. When f_46443_ is false, the same call
 * advances healTimer to restore one point every 80 calls while m_21223_ is below m_21233_, and
 * adds a small sine-shaped vertical push driven by f_19797_. m_7023_ applies travel input and then
 * scales velocity by 0.8 or 0.91 depending on which branch runs. The fall overrides return false
 * or do nothing.
 */
package fluke.stygian.entity;

import fluke.stygian.entity.ai.FlyingMoveControl;
import fluke.stygian.entity.ai.MobRandomFlyGoal;
import fluke.stygian.entity.ai.MobTargetFlyGoal;
import fluke.stygian.util.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EntityEndWyrm extends Monster
{
    /**
     * Counts m_8107_ calls while hurt and alive; it is reset to 0 after each heal and whenever
     * that condition fails, so progress from an earlier injury is not carried over.
     */
    private int healTimer;
    private int attackTimer;

    public EntityEndWyrm(EntityType<? extends EntityEndWyrm> type, Level level)
    {
        super(type, level);
        this.f_19794_ = true;
        // Pairs with the FlyingPathNavigation built in m_6037_, so both movement and pathing treat
        // the mob as a flyer.
        this.f_21342_ = new FlyingMoveControl(this, true);
    }

    @Override
    protected void m_8099_()
    {
        // Priorities run from 0 to 8 and smaller numbers win when goals compete, so FloatGoal
        // outranks melee at 2, targeted flight at 3 and random flight at 5.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new MobTargetFlyGoal(this, 1.0F));
        this.f_21345_.m_25352_(5, new MobRandomFlyGoal(this, 12.0F));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // Retaliation at priority 1 is preferred over picking the nearest Player at priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // Starts from the Monster base set and overrides five attribute values; the builder is
        // returned unfinished, so the caller completes it.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, 40D)
                .m_22268_(Attributes.f_22280_, 5D)
                .m_22268_(Attributes.f_22281_, 7D)
                .m_22268_(Attributes.f_22277_, 30D);
    }

    @Override
    protected PathNavigation m_6037_(Level level)
    {
        // Replaces ground navigation so paths are not tied to walkable blocks; the three flags are
        // set before the navigation is handed out.
        FlyingPathNavigation flyingPathNavigation = new FlyingPathNavigation(this, level);
        flyingPathNavigation.m_26440_(false);
        flyingPathNavigation.m_7008_(true);
        flyingPathNavigation.m_26443_(true);
        return flyingPathNavigation;
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        this.m_20242_(true);

        if (this.attackTimer > 0)
        {
            this.attackTimer--;
        }

        // Regeneration and bobbing run only when f_46443_ is false, while the countdown above and
        // the target facing below run in either case.
        if (!this.m_9236_().f_46443_)
        {
            if (this.m_6084_() && this.m_21223_() < this.m_21233_())
            {
                // regenerate one health point every 80 ticks while hurt
                this.healTimer++;
                // Example: with 5 points missing and no interruption, healTimer climbs to 80 five
                // times, so full health returns after 400 calls.
                if (this.healTimer >= 80)
                {
                    this.m_5634_(1.0F);
                    this.healTimer = 0;
                }
            }
            else
            {
                this.healTimer = 0;
            }

            // maintain subtle vertical bobbing
            this.m_20256_(this.m_20184_().m_82520_(0.0D, Math.sin(this.f_19797_ * 0.1D) * 0.005D, 0.0D));
        }

        // keep facing the current target
        LivingEntity target = this.m_5448_();
        if (target != null)
        {
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);
            // Copies m_146908_ into f_20883_ right after the look update, so both hold the same
            // value whenever a target exists.
            this.f_20883_ = this.m_146908_();
        }
    }

    @Override
    public void m_7023_(Vec3 travelVec)
    {
        // Both branches apply input with 0.02 and move by the current velocity, then damp it after
        // the move. Example: a speed of 1.0 with no new input becomes 0.8 here, or 0.91 in the
        // other branch.
        if (this.m_20069_() || this.m_20077_())
        {
            this.m_19920_(0.02F, travelVec);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
        }
        else
        {
            float airFriction = 0.91F;

            this.m_19920_(0.02F, travelVec);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82542_(airFriction, airFriction, airFriction));
        }

        this.m_267651_(false);
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source)
    {
        // Always reports false, whatever fallDistance, damageMultiplier or source are.
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {}

    @Override
    public boolean m_6147_() { return false; }

    @Override
    protected boolean m_142039_() { return false; }

    @Nullable
    @Override
    protected SoundEvent m_7515_() { return ModSounds.ENDWYRM_IDLE.get(); }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return ModSounds.ENDWYRM_HURT.get(); }

    @Override
    protected SoundEvent m_5592_() { return ModSounds.ENDWYRM_DEATH.get(); }

    /**
     * Fixed value returned for every sound, with no randomness.
     */
    @Override
    protected float m_6121_() { return 0.35F; }

    @Override
    @Nullable
    protected ResourceLocation m_7582_()
    {
        // Builds a new ResourceLocation on every call, under the stygianend namespace.
        return new ResourceLocation("stygianend", "entities/end_wyrm");
    }
}
