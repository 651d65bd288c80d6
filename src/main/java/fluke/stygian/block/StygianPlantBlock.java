/*
 * A plant block that accepts ground from a fixed list. validPlantGround is public and static, so
 * the dead bush, double plant, flower and sapling classes reuse the same list as their m_6266_
 * answer.
 */
package fluke.stygian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StygianPlantBlock extends BushBlock {
    public StygianPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return validPlantGround(state);
    }

    /**
     * Compares the state's block by identity against Blocks.f_50259_ and eight ModBlocks entries,
     * then falls back to the BlockTags.f_144274_ tag; a new ground block must be added here or to
     * that tag.
     */
    public static boolean validPlantGround(BlockState state) {
        net.minecraft.world.level.block.Block block = state.m_60734_();
        return block == net.minecraft.world.level.block.Blocks.f_50259_
                || block == ModBlocks.END_DEAD_DIRT.get()
                || block == ModBlocks.END_LUNAR_DIRT.get()
                || block == ModBlocks.END_DEAD_STONE.get()
                || block == ModBlocks.END_GRASS.get()
                || block == ModBlocks.END_LUNAR_GRASS.get()
                || block == ModBlocks.END_SNARE_GRASS.get()
                || block == ModBlocks.END_SAND.get()
                || block == ModBlocks.END_MOON_ROCK.get()
                || state.m_204336_(net.minecraft.tags.BlockTags.f_144274_);
    }
}
