/*
 * Defines a small melee monster whose integer variant is kept in synced entity data, so both sides
 * see it. m_6518_ picks the variant from the biome at the spawn position, and setVariant writes it
 * into the synced slot. m_7380_ and m_7378_ save and restore it under the Variant tag, so a
 * reloaded mob keeps the value chosen at spawn. Its goals chase players in melee and strike back
 * at attackers.
 */
package fluke.stygian.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Small melee monster with a synced, saved variant chosen by spawn biome, as the gluttermite has.
 */
public class EntityStygianEndermite extends Monster {
    /**
     * Integer slot keyed to this class; m_8097_ gives it the default 0, which is also the value
     * chosen for every biome other than bacterial_valley.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(EntityStygianEndermite.class, EntityDataSerializers.f_135028_);

    public EntityStygianEndermite(EntityType<? extends EntityStygianEndermite> type, Level level) {
        super(type, level);
        this.f_21364_ = 3;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * Reads the synced slot, so the client sees the value the server set.
     */
    public int getVariant() { return this.f_19804_.m_135370_(VARIANT); }

    public void setVariant(int variant) { this.f_19804_.m_135381_(VARIANT, variant); }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // Variant 1 in the bacterial valley, 0 anywhere else (as the gluttermite picks its own).
        ResourceLocation biomeKey = level.m_9598_().m_175515_(Registries.f_256952_).m_7981_(level.m_204166_(this.m_20183_()).m_203334_());
        // Only the path is compared, so a biome named bacterial_valley in any namespace yields
        // variant 1, while a null key or any other path yields 0. Example: a path of
        // bacterial_valley sets 1, while plains sets 0.
        this.setVariant(biomeKey != null && biomeKey.m_135815_().equals("bacterial_valley") ? 1 : 0);
        // The data from super is returned unchanged; choosing the variant is only a side effect.
        return data;
    }

    @Override
    public MobType m_6336_() { return MobType.f_21642_; }

    @Override
    protected SoundEvent m_7515_() { return SoundEvents.f_12419_; }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12421_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12420_; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Position and block state are ignored, so every step plays the same sound at volume 0.15
        // and pitch 1.0.
        this.m_5496_(SoundEvents.f_12422_, 0.15F, 1.0F);
    }

    @Nullable
    @Override
    protected ResourceLocation m_7582_() { return new ResourceLocation("stygianend", "entities/stygian_endermite"); }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Written after super so the parent's fields are saved first; the key Variant must match
        // the one read in m_7378_.
        compound.m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Restores the saved value through setVariant, which also writes the synced slot, so
        // clients get the loaded variant rather than the default 0.
        this.setVariant(compound.m_128451_("Variant"));
    }
}
