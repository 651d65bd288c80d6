/*
 * Runs a ground shockwave in a fixed horizontal direction, moving SPEED per tick for up to
 * MAX_LIFE ticks and hurting living entities it passes. On each tick where f_46443_ is false, it
 * looks near the next position for a dry, solid block with open space above. It stands on that
 * block, damages entities in an enlarged box, and shows block particles, plus block sounds on
 * every other tick. It ends when no such ground is found or its life runs out. m_7378_ also ends
 * it at once, and m_7380_ writes nothing.
 */
package fluke.stygian.entity.projectiles;

import fluke.stygian.entity.EntityEndersent;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityEndersentQuake extends Entity {
    private static final int MAX_LIFE = 60;
    private static final double SPEED = 0.35D;
    private EntityEndersent caster;
    private double moveX;
    private double moveZ;
    private int lifeTicks;

    public EntityEndersentQuake(EntityType<? extends EntityEndersentQuake> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public EntityEndersentQuake(EntityType<? extends EntityEndersentQuake> type, Level level, EntityEndersent caster, double dirX, double dirZ) {
        this(type, level);
        this.caster = caster;
        // The direction is normalized so each step covers SPEED horizontally. For example, (3, 4)
        // has length 5, giving steps of 0.21 and 0.28. A zero direction leaves both at 0, so the
        // quake stays put.
        double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
        if (len > 0.0D) {
            this.moveX = dirX / len * SPEED;
            this.moveZ = dirZ / len * SPEED;
        }
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        // lifeTicks counts on every call, but the rest runs only when f_46443_ is false.
        this.lifeTicks++;

        if (this.m_9236_().f_46443_) return;

        // With MAX_LIFE 60 and SPEED 0.35, the quake moves at most 59 times, about 20.65 blocks.
        if (this.lifeTicks >= MAX_LIFE) {
            this.m_146870_();
            return;
        }

        double nextX = this.m_20185_() + this.moveX;
        double nextZ = this.m_20189_() + this.moveZ;
        BlockPos groundPos = BlockPos.m_274561_(nextX, this.m_20186_(), nextZ);
        
        // look for a solid, dry block with open space above, from one block up to two down
        boolean validGround = false;
        // Checks from one block up down to two blocks down, and the first match wins. The quake
        // can therefore climb one block or drop at most two.
        for(int i = 1; i >= -2; i--) {
            BlockPos checkPos = groundPos.m_6630_(i);
            BlockState state = this.m_9236_().m_8055_(checkPos);
            BlockState aboveState = this.m_9236_().m_8055_(checkPos.m_7494_());
            
            if (state.m_280296_() && state.m_60819_().m_76178_() && !aboveState.m_280296_()) {
                groundPos = checkPos;
                validGround = true;
                break;
            }
        }

        if (!validGround) {
            this.m_146870_();
            return;
        }

        // Stands on top of the found block.
        double targetY = groundPos.m_123342_() + 1.0D;
        this.m_6034_(nextX, targetY, nextZ);

        AABB damageBox = this.m_20191_().m_82377_(0.8D, 1.0D, 0.8D);
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, damageBox);
        
        // Without a live caster the damage is a flat 15.5. With one it is 1.5 times the attribute,
        // so 10 gives 15.
        float damage = 15.5f;
        if (this.caster != null && this.caster.m_6084_()) {
            damage = (float) this.caster.m_21133_(Attributes.f_22281_) * 1.5f;
        }
        
        for (LivingEntity entity : targets) {
            // Skips the caster, entities failing m_6084_, and any entity for which the caster's
            // m_7307_ returns true. An entity that stays in the box is hit again and pushed up
            // 0.08 on each such tick.
            if (entity != this.caster && entity.m_6084_() && (this.caster == null || !this.caster.m_7307_(entity))) {
                // With no caster, the hit entity itself is passed when building the damage source.
                entity.m_6469_(this.m_269291_().m_269333_(this.caster != null ? this.caster : entity), damage);
                Vec3 knockup = entity.m_20184_().m_82520_(0.0D, 0.08D, 0.0D);
                entity.m_20256_(knockup);
            }
        }

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockState block = serverLevel.m_8055_(groundPos);
            if (!block.m_60795_()) {
                serverLevel.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, block),
                    this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
                    12, 0.6D, 0.1D, 0.6D, 0.1D
                );
                
                // The sound plays only on even lifeTicks, half as often as the particles.
                if (this.lifeTicks % 2 == 0) {
                    SoundType soundType = block.m_60827_();
                    serverLevel.m_6263_(
                        null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        soundType.m_56776_(), SoundSource.BLOCKS,
                        (soundType.m_56773_() + 1.2F) / 4.0F, soundType.m_56774_() * 0.8F
                    );
                }
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // Loading from a tag always ends the entity, so it never resumes.
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag compound) {}
}
