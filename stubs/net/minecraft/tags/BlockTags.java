// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): block tags: the vanilla members the stand-in knows (the mod ships no tag files).
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    private static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.m_135788_(new ResourceLocation("block"));
    /** LEAVES */
    public static final TagKey<Block> f_13035_ = TagKey.m_203882_(BLOCK, new ResourceLocation("leaves"));
    /** DIRT */
    public static final TagKey<Block> f_144274_ = TagKey.m_203882_(BLOCK, new ResourceLocation("dirt"));
    private static final Set<ResourceLocation> DIRT = Set.of(new ResourceLocation("dirt"), new ResourceLocation("grass_block"),
        new ResourceLocation("podzol"), new ResourceLocation("coarse_dirt"), new ResourceLocation("mycelium"));

    /** Whether the block is in the tag (stub-only; BlockState.m_204336_ asks it). */
    public static boolean contains(TagKey<Block> tag, Block block) { return tag == f_144274_ && DIRT.contains(Blocks.key(block)); }
}
