/*
 * Passes its properties up to StygianDeadBushBlock and changes nothing else.
 */
package fluke.stygian.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class StygianAcidDeadBushBlock extends StygianDeadBushBlock {
    public StygianAcidDeadBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
