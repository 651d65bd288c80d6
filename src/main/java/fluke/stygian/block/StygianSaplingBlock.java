/*
 * A sapling that grows a configured feature named at construction, either by chance on a random
 * tick or through the BonemealableBlock hooks. Both paths end in growTree, which looks up
 * stygianend:<configuredFeature>, clears the spot, places the feature and puts the sapling back if
 * placement fails. The random tick also needs the reading above to reach minLightToGrow.
 */
package fluke.stygian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StygianSaplingBlock extends BushBlock implements BonemealableBlock {
    /**
     * Only the path of the feature key; the namespace is fixed, so a value of tree looks up
     * stygianend:tree.
     */
    private final String configuredFeature;
    private final int minLightToGrow;

    public StygianSaplingBlock(String configuredFeature, int minLightToGrow, BlockBehaviour.Properties properties) {
        super(properties);
        this.configuredFeature = configuredFeature;
        this.minLightToGrow = minLightToGrow;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return StygianPlantBlock.validPlantGround(state);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A random tick grows the tree with a 1 in 7 chance when the light above is bright enough.
        if (level.m_46803_(pos.m_7494_()) >= minLightToGrow && random.m_188503_(7) == 0) {
            growTree(level, pos, random);
        }
    }

    @Override
    public boolean m_7370_(net.minecraft.world.level.LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Reports true for every position and for both values of the client flag.
        return true;
    }

    @Override
    public boolean m_214167_(net.minecraft.world.level.Level level, RandomSource random, BlockPos pos, BlockState state) {
        // A 0.45 threshold, so with draws spread evenly over 0..1 about 45 in 100 calls return
        // true.
        return random.m_188501_() < 0.45F;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        growTree(level, pos, random);
    }

    private void growTree(ServerLevel level, BlockPos pos, RandomSource random) {
        Registry<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>> registry =
                level.m_9598_().m_175515_(Registries.f_256911_);
        ResourceKey<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>> key = ResourceKey.m_135785_(
                Registries.f_256911_, new ResourceLocation("stygianend", configuredFeature));
        Holder<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>> holder =
                registry.m_203636_(key).orElse(null);
        // An unregistered key makes growth a silent no-op: the sapling stays and nothing is
        // logged.
        if (holder == null) {
            return;
        }

        // The state is captured before m_7471_ so it can be restored with m_7731_ when the
        // feature's m_224953_ returns false, leaving the sapling rather than an empty spot.
        BlockState sapling = level.m_8055_(pos);
        level.m_7471_(pos, false);
        if (!holder.m_203334_()
                .m_224953_(level, level.m_7726_().m_8481_(), random, pos)) {
            level.m_7731_(pos, sapling, 3);
        }
    }
}
