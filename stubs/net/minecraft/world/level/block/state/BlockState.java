// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a block with one value for each of its properties; states are shared per value set.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) { this.block = block; this.values = values; this.definition = definition; }

    /** getBlock */
    public Block m_60734_() { return block; }
    /** is */
    public boolean m_60713_(Block b) { return block == b; }
    /** is(tag) */
    public boolean m_204336_(TagKey<Block> tag) { return BlockTags.contains(tag, block); }
    /** isAir */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return p.m_61709_().cast(v);
    }
    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        if (!p.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + block);
        // Minecraft looks the result up in a table of neighbouring states built in advance; this
        // stub copies the value map on each call and asks the definition for the shared state.
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, value);
        return definition.state(next);
    }

    /** getFluidState */
    public FluidState m_60819_() { return block.m_5888_(this); }
    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); }
    /** isRandomlyTicking */
    public boolean m_60823_() { return block.m_6724_(this); }
    /** randomTick */
    public void m_222967_(ServerLevel level, BlockPos pos, RandomSource random) { block.m_213898_(this, level, pos, random); }
    /** tick */
    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { block.m_213897_(this, level, pos, random); }
    /** updateShape */
    public BlockState m_60728_(Direction d, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return block.m_7417_(this, d, neighbour, level, pos, neighbourPos); }
    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
    /** getCollisionShape */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.m_82749_()); }
    /** isCollisionShapeFullBlock */
    public boolean m_60838_(BlockGetter level, BlockPos pos) { return isFull(m_60812_(level, pos)); }
    /** getLightBlock: an occluding full block blocks all light, anything else none */
    public int m_60739_(BlockGetter level, BlockPos pos) { return block.f_60439_.canOcclude && isFull(block.m_7952_(this, level, pos)) ? level.m_7469_() : 0; }
    /** getSoundType */
    public SoundType m_60827_() { return block.f_60439_.soundType; }
    /** canBeReplaced */
    public boolean m_247087_() { return block.f_60439_.replaceable; }
    /** isSolid: a collision shape of at least about 3/4 block width or a full block height */
    public boolean m_280555_() {
        // This stub measures only the first box of the shape and averages its two horizontal
        // sides, where Minecraft takes the bounds of the whole shape and also counts its height in
        // the average.
        VoxelShape s = m_60812_(null, BlockPos.f_121853_);
        if (s.m_83281_()) return false;
        AABB b = s.boxes().get(0);
        return (b.f_82291_ - b.f_82288_ + b.f_82293_ - b.f_82290_) / 2 >= 0.7291666666666666 || b.f_82292_ - b.f_82289_ >= 1.0;
    }
    /** blocksMotion */
    public boolean m_280296_() { return m_280555_(); }

    /**
     * A shape counts as full here only if a single box covers the whole unit cube; Minecraft also
     * counts a full cube built from several boxes.
     */
    private static boolean isFull(VoxelShape s) {
        for (AABB b : s.boxes()) if (b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1) return true;
        return false;
    }
    /**
     * Minecraft prints the values in square brackets as name=value pairs; this stub uses the map's
     * own braces format.
     */
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
