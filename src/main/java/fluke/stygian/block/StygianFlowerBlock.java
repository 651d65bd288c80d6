/*
 * A FlowerBlock that keeps the parent's effect handling but swaps its m_6266_ ground test for
 * StygianPlantBlock.validPlantGround.
 */
package fluke.stygian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StygianFlowerBlock extends FlowerBlock {
    /**
     * mobEffect and effectDuration go straight to FlowerBlock unchanged; nothing here checks or
     * stores them.
     */
    public StygianFlowerBlock(net.minecraft.world.effect.MobEffect mobEffect,
            int effectDuration,
            BlockBehaviour.Properties properties) {
        super(mobEffect, effectDuration, properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return StygianPlantBlock.validPlantGround(state);
    }
}
