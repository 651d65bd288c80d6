/*
 * A DoublePlantBlock whose m_6266_ test defers to StygianPlantBlock.validPlantGround, so it shares
 * one ground list with the other Stygian plants.
 */
package fluke.stygian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StygianDoublePlantBlock extends DoublePlantBlock {
    public StygianDoublePlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Only the state matters here; level and pos go unused, so neighbouring blocks cannot change
     * the result.
     */
    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return StygianPlantBlock.validPlantGround(state);
    }
}
