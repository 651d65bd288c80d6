package fluke.stygian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * End Blue Cactus — solid block (does NOT extend BushBlock/CactusBlock).
 *
 * Structure:
 *  - 16 growth stages (AGE 0–15 via BlockStateProperties.AGE_15).
 *  - At full age, places a new segment above if that spot is air and the segment could survive there.
 *  - Survives only on another blue cactus or valid ground, with passable horizontal neighbours.
 *  - Damages entities inside it.
 */
public class EndBlueCactusBlock extends Block {

    /**
     * The values 0 to 15 give 16 growth stages per segment.
     */
    public static final IntegerProperty AGE = BlockStateProperties.f_61410_; // 0–15 (16 values)

    // 1/16 – 15/16 in XZ, full block height (bottom = 0, top = 1.0)
    private static final VoxelShape SHAPE = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);

    public EndBlueCactusBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New segments start at age 0, so each one counts its own full cycle.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // AGE must be registered here for the state to carry it.
        builder.m_61104_(AGE);
    }

    /**
     * All three shapes share the 14x16x14 inset box.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return SHAPE; }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return SHAPE; }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return SHAPE; }

    // ── Growth ────────────────────────────────────────────────────────────────

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos above = pos.m_7494_();
        // When the space above is not open, age neither advances nor resets, so growth stalls at
        // its current stage.
        if (!level.m_46859_(above)) return; // only grow in open air above

        int age = state.m_61143_(AGE);
        // At 15 the age resets whether or not a segment was placed, so a failed survival check
        // above costs a full 16-stage cycle.
        if (age == 15) {
            // Fully grown — place the new segment then reset this block
            if (m_7898_(m_49966_(), level, above)) {
                level.m_46597_(above, m_49966_());
            }
            level.m_7731_(pos, state.m_61124_(AGE, 0), 4);
        } else {
            level.m_7731_(pos, state.m_61124_(AGE, age + 1), 4);
        }
    }

    // ── Placement / survival ──────────────────────────────────────────────────

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        // Accepting another blue cactus below lets columns stack; only the bottom segment needs
        // valid ground.
        if (!belowState.m_60713_(this) && !isValidGround(belowState)) return false;
        // Cactus-style neighbour check: every horizontal neighbour must be passable
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockState neighbour = level.m_8055_(pos.m_121945_(dir));
            if (!isPassableNeighbour(neighbour)) return false;
        }
        return true;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState,
                               LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // A failed survival check only schedules a tick one step later; the state is still
        // returned unchanged.
        if (!m_7898_(state, level, pos)) level.m_186460_(pos, this, 1);
        return super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!m_7898_(state, level, pos)) level.m_46961_(pos, true);
    }

    // ── Entity contact ────────────────────────────────────────────────────────

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Unlike the acid, there is no side or living check, so every contact call deals 1.0
        // damage.
        entity.m_6469_(level.m_269111_().m_269325_(), 1.0F);
    }

    // ── Ground check ─────────────────────────────────────────────────────────

    public static boolean isValidGround(BlockState state) {
        Block b = state.m_60734_();
        // Ground is an exact block match, so new ground blocks must be added here; it only matters
        // for the lowest segment.
        return b == Blocks.f_50259_
            || b == Blocks.f_49992_
            || b == ModBlocks.END_SAND.get()
            || b == ModBlocks.END_MAGMA.get()
            || b == ModBlocks.END_DEAD_DIRT.get()
            || b == ModBlocks.END_DEAD_STONE.get();
    }

    /** Blocks a cactus segment may have beside it: air, a few plant-like blocks, bushes, or another blue cactus block. */
    private static boolean isPassableNeighbour(BlockState state) {
        // Air is checked first, before looking up the block.
        if (state.m_60795_()) return true;                              // air
        Block b = state.m_60734_();
        if (b == Blocks.f_50453_) return true;
        if (state.m_204336_(BlockTags.f_13035_)) return true;
        if (b instanceof EndBlueCactusBlock) return true;               // allow cactus segments side-by-side
        if (b instanceof BushBlock) return true;                        // allow bushes side-by-side
        return false;
    }
}
