// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a block type: its states and default state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft's Block, this stub keeps only a state definition and a default state; drops,
 * placement and most other hooks are absent.
 */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.build();
        m_49959_(f_49792_.m_61090_());
    }

    /** box: a shape in sixteenths of a block */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultState = state; }
    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }
    /** animateTick */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    @Override public Item m_5456_() { return Item.m_41439_(this); }
    @Override public String toString() { return "Block{" + Blocks.key(this) + "}"; }
}
