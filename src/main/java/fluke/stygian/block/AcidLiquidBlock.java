/*
 * A liquid block for a supplied flowing fluid with two behaviours. In m_7892_, when the level's
 * f_46443_ flag is false and the entity passes m_6084_, it hurts the entity by 0.77 using a damage
 * source from level.m_269111_(). In m_214162_, it randomly spawns rising bubble particles and
 * occasional pop particles over the block's top face.
 */
package fluke.stygian.block;

import fluke.stygian.particle.ModParticles;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * Acid fluid-block variant.
 * On-entity: deals damage to living entities (server side).
 * Ambient particles: ModParticles.ACID_BUBBLE_FLUID / ACID_BUBBLE_FLUID_POP above source blocks.
 */
public class AcidLiquidBlock extends LiquidBlock {

    public AcidLiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The parent behaviour runs first, so the damage is added on top of it rather than
        // replacing it.
        super.m_7892_(state, level, pos, entity);
        if (!level.f_46443_ && entity.m_6084_()) {
            entity.m_6469_(level.m_269111_().m_269264_(), 0.77f);
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Returns before drawing any random numbers unless the fluid state passes m_76170_, so
        // other states of this fluid show no particles.
        if (!state.m_60819_().m_76170_()) return;

        double bx = pos.m_123341_();
        double by = pos.m_123342_();
        double bz = pos.m_123343_();

        // Ambient bubbles — 3 in 4 ticks, up to 2 bubbles each
        if (random.m_188503_(4) != 0) {
            int count = random.m_188503_(3);
            for (int i = 0; i < count; i++) {
                // The 0.1 offset plus up to 0.8 keeps bubbles off the block edges; a roll of 0.5
                // gives bx + 0.5, and the y range of 0.9 to 1.05 straddles the surface.
                double px = bx + 0.1D + random.m_188500_() * 0.8D;
                double py = by + 0.9D + random.m_188500_() * 0.15D;
                double pz = bz + 0.1D + random.m_188500_() * 0.8D;
                level.m_7106_(ModParticles.ACID_BUBBLE_FLUID.get(),
                    px, py, pz, 0.0D, 0.04D, 0.0D);
            }
        }

        // Surface pop — 1 in 8 ticks
        if (random.m_188503_(8) == 0) {
            double px = bx + 0.1D + random.m_188500_() * 0.8D;
            double py = by + 1.0D;
            double pz = bz + 0.1D + random.m_188500_() * 0.8D;
            level.m_7106_(ModParticles.ACID_BUBBLE_FLUID_POP.get(),
                px, py, pz, 0.0D, 0.0D, 0.0D);
        }
    }
}
