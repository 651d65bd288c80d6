/*
 * A DeadBushBlock whose m_6266_ test accepts exactly the ground blocks listed in
 * StygianPlantBlock.validPlantGround.
 */
package fluke.stygian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DeadBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StygianDeadBushBlock extends DeadBushBlock {
    public StygianDeadBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Level and position are ignored, so the answer depends only on the block state passed in.
     */
    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return StygianPlantBlock.validPlantGround(state);
    }
}
