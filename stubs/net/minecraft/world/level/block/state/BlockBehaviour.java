// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): block settings and the behaviour every block may override.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); }
    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60439_.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_(); }
    /** getVisualShape */
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return m_5939_(state, level, pos, ctx); }
    /** getOcclusionShape */
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return m_5940_(state, level, pos, CollisionContext.m_82749_()); }
    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /** tick (scheduled) */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return f_60439_.isRandomlyTicking; }
    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    /** updateShape: the state after a neighbour changed */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }
    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}
    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** StatePredicate */
    @FunctionalInterface public interface StatePredicate { boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); }

    /** Only the settings that the stand-in reads are kept; the others are taken and dropped. */
    public static class Properties {
        SoundType soundType = SoundType.f_56742_;
        boolean hasCollision = true, canOcclude = true, isRandomlyTicking, replaceable;
        private Properties() {}

        /** of */
        public static Properties m_284310_() { return new Properties(); }
        /** copy: the settings of an existing block */
        public static Properties m_60926_(BlockBehaviour block) {
            // Minecraft's copy takes over every setting of the block; here only the five settings
            // this stub stores are carried across.
            Properties o = block.f_60439_, p = new Properties();
            p.soundType = o.soundType; p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude;
            p.isRandomlyTicking = o.isRandomlyTicking; p.replaceable = o.replaceable;
            return p;
        }
        /**
         * Minecraft keeps the map colour; this stub drops it and returns the same Properties.
         */
        public Properties m_284180_(MapColor color) { return this; }
        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroy, float resist) { return this; }
        /**
         * In Minecraft this one value sets both destroy time and explosion resistance; this stub
         * keeps neither, as with the two-argument form above.
         */
        public Properties m_60978_(float strength) { return this; }
        /** instabreak */
        public Properties m_60966_() { return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        /** noCollission */
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        /** noOcclusion */
        public Properties m_60955_() { canOcclude = false; return this; }
        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        /** randomTicks */
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        /** requiresCorrectToolForDrops */
        public Properties m_60999_() { return this; }
        /** isSuffocating */
        public Properties m_60960_(StatePredicate p) { return this; }
        /** replaceable */
        public Properties m_280170_() { replaceable = true; return this; }
        /** noLootTable */
        public Properties m_222994_() { return this; }
        /** liquid */
        public Properties m_278788_() { return this; }
    }
}
