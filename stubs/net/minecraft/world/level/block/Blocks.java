// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the vanilla blocks the mod names, with their ids.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    private static final Map<Block, ResourceLocation> IDS = new HashMap<>();
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().m_60910_().m_222994_().m_280170_()));
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50440_ = reg("grass_block", new GrassBlock(Properties.m_284310_().m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50546_ = reg("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50599_ = reg("podzol", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50195_ = reg("mycelium", new Block(Properties.m_284310_().m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_49992_ = reg("sand", new FallingBlock(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    public static final Block f_49994_ = reg("gravel", new FallingBlock(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50259_ = reg("end_stone", new Block(Properties.m_284310_().m_60913_(3.0F, 9.0F)));
    /**
     * Minecraft gives the bone block its own bone-block sound; here it keeps the default stone
     * sound.
     */
    public static final Block f_50453_ = reg("bone_block", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F)));
    /**
     * Snow has its own snow sound in Minecraft; here it keeps the default stone sound.
     */
    public static final Block f_50125_ = reg("snow", new SnowLayerBlock(Properties.m_284310_().m_280170_().m_60977_().m_60978_(0.1F)));
    public static final Block f_50061_ = reg("dispenser", new DispenserBlock(Properties.m_284310_().m_60978_(3.5F)));
    public static final Block f_50276_ = reg("flower_pot", new FlowerPotBlock(f_50016_, Properties.m_284310_().m_60966_().m_60955_()));

    private static Block reg(String id, Block block) { IDS.put(block, new ResourceLocation(id)); return block; }
    /** The id of a vanilla block here, else its id in the Forge block registry (stub-only). */
    public static ResourceLocation key(Block block) { ResourceLocation id = IDS.get(block); return id != null ? id : ForgeRegistries.BLOCKS.getKey(block); }
}
