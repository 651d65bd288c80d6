// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the item of a block; constructing it makes it the block's item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties props) { super(props); this.block = block; BY_BLOCK.put(block, this); }
    public Block m_40614_() { return block; }
}
