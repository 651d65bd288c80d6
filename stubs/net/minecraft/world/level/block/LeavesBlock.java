// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): leaves: far from a log (distance 7) and not placed by a player, they decay on a random tick.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LeavesBlock extends Block {
    /** DISTANCE */
    public static final IntegerProperty f_54418_ = IntegerProperty.m_61631_("distance", 1, 7);
    /** PERSISTENT */
    public static final BooleanProperty f_54419_ = BooleanProperty.m_61465_("persistent");
    public LeavesBlock(Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false)); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54418_, f_54419_); }
    @Override public boolean m_6724_(BlockState state) { return state.m_61143_(f_54418_) == 7 && !state.m_61143_(f_54419_); }
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(f_54418_) == 7 && !state.m_61143_(f_54419_)) level.m_7471_(pos, false);
    }
}
