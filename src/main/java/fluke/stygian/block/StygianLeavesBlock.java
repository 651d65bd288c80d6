package fluke.stygian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StygianLeavesBlock extends LeavesBlock {
    public StygianLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The tree features place the default state, whose distance says "no log nearby", and nothing
     * recomputes it. The game's leaves decay on a random tick in that state, so these never act on
     * one and stay where the trees put them.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }
}
