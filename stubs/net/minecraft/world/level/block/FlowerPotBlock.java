// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a flower pot; the empty pot knows, by plant id, which potted block each plant becomes (Forge's addPlant).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> content;

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.content = content;
    }
    public FlowerPotBlock(Block content, Properties properties) {
        this(Blocks.f_50276_ == null ? null : () -> (FlowerPotBlock) Blocks.f_50276_, () -> content, properties);
    }

    public FlowerPotBlock getEmptyPot() { return emptyPot == null ? this : emptyPot.get(); }
    public void addPlant(ResourceLocation plant, Supplier<? extends Block> fullPot) {
        if (getEmptyPot() != this) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(plant, fullPot);
    }
    /** getContent */
    public Block m_53560_() { return content.get(); }

    /** use: an empty pot takes the plant in the hand and becomes its potted block. */
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        Supplier<? extends Block> potted = stack.m_41720_() instanceof BlockItem item ? getEmptyPot().fullPots.get(ForgeRegistries.BLOCKS.getKey(item.m_40614_())) : null;
        // Unlike Minecraft, where using a full pot hands the plant back and turns the block into
        // the empty pot, this stub returns CONSUME for every full pot and leaves it as it is.
        if (m_53560_() != Blocks.f_50016_ || potted == null) return InteractionResult.CONSUME;
        level.m_7731_(pos, potted.get().m_49966_(), 3);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
