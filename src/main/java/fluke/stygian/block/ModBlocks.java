/*
 * Declares the blocks of the stygianend namespace as static RegistryObject fields, all queued on
 * one DeferredRegister named BLOCKS. Class initialization runs the field initializers top to
 * bottom, and each reg or regPot call only stores a name and a supplier. The register runs those
 * suppliers later, during block registration, in the order they were added. Many suppliers call
 * get() on a block declared above them, either to build properties from it, to take one of its
 * states, or to put it in a pot. So every such source must stay declared before the blocks that
 * depend on it.
 */
package fluke.stygian.block;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.MagmaBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated. Touching any of its fields triggers class
 * initialization, which queues the whole list on BLOCKS in one pass.
 */
public class ModBlocks {
    /**
     * Must stay the first static field. Initializers run in textual order, and every reg call
     * below dereferences BLOCKS, which would still be null if it were declared further down. The
     * string is the namespace of every ID registered here, so "enddeadstone" becomes
     * stygianend:enddeadstone.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "stygianend");

    // ── 基础 ───────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_DEAD_STONE = reg("enddeadstone",                          () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60913_(3.0F, 9.0F)));
    /**
     * Calls END_DEAD_STONE.get(), which only succeeds once that block has been registered. This
     * works because the call sits inside the supplier, and the register fires that supplier after
     * END_DEAD_STONE's, since entries go in the order they were added.
     */
    public static final RegistryObject<Block> END_DEAD_STONE_BRICKS = reg("enddeadstonebrick",              () -> new Block(BlockBehaviour.Properties.m_60926_(END_DEAD_STONE.get())));
    /**
     * Built from END_DEAD_STONE with the same single call as the bricks above, so within this file
     * the two blocks differ only by their registry name.
     */
    public static final RegistryObject<Block> END_DEAD_COBBLESTONE = reg("enddeadcobblestone",              () -> new Block(BlockBehaviour.Properties.m_60926_(END_DEAD_STONE.get())));
    /**
     * Follows the END_DEAD_STONE chain but with its own map color constant and 2.5F in place of
     * 3.0F as the first float. The second float, 9.0F, is the same.
     */
    public static final RegistryObject<Block> END_MOON_ROCK = reg("endmoonrock",                              () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60913_(2.5F, 9.0F)));
    /**
     * Takes END_MOON_ROCK through m_60926_, so it has to remain below END_MOON_ROCK. Its own slab,
     * stairs and wall further down add a second step to that chain.
     */
    public static final RegistryObject<Block> END_POLISHED_MOON_ROCK = reg("endpolishedmoonrock",            () -> new Block(BlockBehaviour.Properties.m_60926_(END_MOON_ROCK.get())));
    /**
     * The dirt blocks call the one-float m_60978_ instead of the two-float m_60913_ used by the
     * stones. END_LUNAR_DIRT repeats this chain with another color, and END_LUNAR_GRASS hands it
     * to its StygianGrassBlock.
     */
    public static final RegistryObject<Block> END_DEAD_DIRT = reg("enddeaddirt",                              () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final RegistryObject<Block> END_LUNAR_DIRT = reg("endlunardirt",                            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /**
     * Uses 3.0F, 3.0F where END_DEAD_STONE uses 3.0F, 9.0F. It shares its map color constant with
     * END_MOON_ROCK.
     */
    public static final RegistryObject<Block> END_DEAD_COAL_ORE = reg("enddeadcoalore",                       () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60913_(3.0F, 3.0F)));
    /**
     * Its 6.0F, 1200.0F pair is the largest in the file. The brick, slab, stairs and wall variants
     * further down all pass this block, directly or through END_OBSIDIAN_BRICK, into m_60926_.
     */
    public static final RegistryObject<Block> END_OBSIDIAN = reg("endobsidian",                               () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_).m_60913_(6.0F, 1200.0F)));
    public static final RegistryObject<Block> END_OBSIDIAN_BRICK = reg("endobsidianbrick",                   () -> new Block(BlockBehaviour.Properties.m_60926_(END_OBSIDIAN.get())));
    /**
     * The only FallingBlock here, so it takes the vanilla falling behaviour that the plain Block
     * entries do not have.
     */
    public static final RegistryObject<Block> END_SAND = reg("endsand",                                      () -> new FallingBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(0.5F).m_60918_(SoundType.f_56746_)));

    // ── 发光植物 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_CELL = reg("endcell",                                     () -> new StygianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283824_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_).m_60953_(s -> 11)));
    /**
     * The m_60953_ lambda ignores its state argument and returns a fixed number. That number is 10
     * here, 11 for END_CELL, 12 for END_GLOW and END_SHIREN, 15 for END_LIGHT_FLOWER, 3 for
     * END_MAGMA and 5 for END_ACID.
     */
    public static final RegistryObject<Block> END_MOONSHINE = reg("endmoonshine",                            () -> new StygianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_).m_60953_(s -> 10)));

    // ── 永燃寰树 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_LOG = reg("endlog",                                        () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
    /**
     * Source block for seven derived entries: the slab, fence, fence gate and door just below, and
     * the button, pressure plate and trapdoor further down. A change to this chain reaches all
     * seven.
     */
    public static final RegistryObject<Block> END_PLANKS = reg("endplanks",                                  () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    /**
     * Unlike the astro and viscous stairs, which use their planks, this one takes both its state
     * and its properties from END_LOG. The inner lambda is a second deferral: END_LOG.get() runs
     * only when StairBlock calls that supplier, not when this entry's supplier runs.
     */
    public static final RegistryObject<Block> END_LOG_STAIRS = reg("endlogstairs",                           () -> new StairBlock(() -> END_LOG.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_LOG.get())));
    /**
     * Must stay below END_PLANKS because its supplier resolves END_PLANKS.get() when it runs.
     */
    public static final RegistryObject<Block> END_PLANKS_SLAB = reg("endplanksslab",                          () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_PLANKS.get())));
    public static final RegistryObject<Block> END_FENCE = reg("endfence",                                    () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(END_PLANKS.get())));
    /**
     * All three fence gates pass the same WoodType constant. Every door, trapdoor, button and
     * pressure plate in the file passes the same BlockSetType constant, so the three woods differ
     * only in what these suppliers build from their planks.
     */
    public static final RegistryObject<Block> END_FENCE_GATE = reg("endfencegate",                           () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(END_PLANKS.get()), WoodType.f_61830_));
    /**
     * Appends m_60955_() after the properties taken from the planks. The trapdoors do the same,
     * while the fences, gates and slabs do not.
     */
    public static final RegistryObject<Block> END_DOOR = reg("enddoor",                                      () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(END_PLANKS.get()).m_60955_(), BlockSetType.f_271198_));
    /**
     * The m_60960_ predicate returns false for every state, getter and position. All three leaves
     * blocks use the same chain and differ only by map color constant.
     */
    public static final RegistryObject<Block> END_LEAVES = reg("endleaves",                                  () -> new StygianLeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60978_(0.2F).m_60955_().m_60960_((s, g, p) -> false).m_60918_(SoundType.f_56740_)));

    // ── 流光寰树 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_ASTRO_LOG = reg("endastrolog",                             () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
    /**
     * Plays the same role for the astro set that END_PLANKS plays for the first wood. Its stairs,
     * slab, fence, gate, door, button, pressure plate and trapdoor all resolve it.
     */
    public static final RegistryObject<Block> END_ASTRO_PLANKS = reg("endastroplanks",                        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    /**
     * Based on END_ASTRO_PLANKS for both state and properties, unlike END_LOG_STAIRS, which is
     * based on its log.
     */
    public static final RegistryObject<Block> END_ASTRO_STAIRS = reg("endastrostairs",                        () -> new StairBlock(() -> END_ASTRO_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get())));
    public static final RegistryObject<Block> END_ASTRO_PLANKS_SLAB = reg("endastroplanksslab",               () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get())));
    public static final RegistryObject<Block> END_ASTRO_FENCE = reg("endastrofence",                         () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get())));
    public static final RegistryObject<Block> END_ASTRO_FENCE_GATE = reg("endastrofencegate",                () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get()), WoodType.f_61830_));
    public static final RegistryObject<Block> END_ASTRO_DOOR = reg("endastrodoor",                           () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get()).m_60955_(), BlockSetType.f_271198_));
    /**
     * Same false-returning predicate as END_LEAVES, with the astro color constant.
     */
    public static final RegistryObject<Block> END_ASTRO_LEAVES = reg("endastroleaves",                       () -> new StygianLeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_60978_(0.2F).m_60955_().m_60960_((s, g, p) -> false).m_60918_(SoundType.f_56740_)));

    /**
     * The string and the 9 go unchanged into StygianSaplingBlock. Its map color is the constant
     * used by END_LOG, not the astro one.
     */
    public static final RegistryObject<Block> END_ASTRO_SAPLING = reg("endastrosapling",
            () -> new StygianSaplingBlock("lm_astro_tree", 9,
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));

    // ── 粘稠寰树 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_VISCOUS_LOG = reg("endviscouslog",                             () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
    /**
     * Source for the eight viscous derived entries, in the same arrangement as END_ASTRO_PLANKS.
     */
    public static final RegistryObject<Block> END_VISCOUS_PLANKS = reg("endviscousplanks",                        () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> END_VISCOUS_STAIRS = reg("endviscousstairs",                        () -> new StairBlock(() -> END_VISCOUS_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get())));
    public static final RegistryObject<Block> END_VISCOUS_PLANKS_SLAB = reg("endviscousplanksslab",               () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get())));
    public static final RegistryObject<Block> END_VISCOUS_FENCE = reg("endviscousfence",                         () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get())));
    public static final RegistryObject<Block> END_VISCOUS_FENCE_GATE = reg("endviscousfencegate",                () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get()), WoodType.f_61830_));
    public static final RegistryObject<Block> END_VISCOUS_DOOR = reg("endviscousdoor",                           () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get()).m_60955_(), BlockSetType.f_271198_));
    /**
     * Same construction as the other two leaves blocks, with the viscous color constant.
     */
    public static final RegistryObject<Block> END_VISCOUS_LEAVES = reg("endviscousleaves",                       () -> new StygianLeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_60978_(0.2F).m_60955_().m_60960_((s, g, p) -> false).m_60918_(SoundType.f_56740_)));

    /**
     * Passes 0 where the other three saplings pass 9, along with its own string.
     */
    public static final RegistryObject<Block> END_VISCOUS_SAPLING = reg("endviscoussapling",
            () -> new StygianSaplingBlock("bv_viscous_tree_large", 0,
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));

    // ── 草 / 灌木 ──────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_GRASS = reg("endgrass",                                    () -> new StygianGrassBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283824_).m_60978_(0.6F).m_60977_(), () -> Blocks.f_50259_));
    /**
     * Wrapping the value in a lambda defers END_LUNAR_DIRT.get() until StygianGrassBlock calls the
     * supplier. END_GRASS and END_SNARE_GRASS pass a vanilla Blocks constant instead.
     */
    public static final RegistryObject<Block> END_LUNAR_GRASS = reg("endlunargrass",                          () -> new StygianGrassBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60978_(0.6F).m_60977_(), () -> END_LUNAR_DIRT.get()));
    /**
     * Matches END_GRASS, including the same vanilla block supplier, except for its map color
     * constant.
     */
    public static final RegistryObject<Block> END_SNARE_GRASS = reg("endsnaregrass",                          () -> new StygianGrassBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60978_(0.6F).m_60977_(), () -> Blocks.f_50259_));
    /**
     * A StygianPlantBlock without the m_60953_ lambda that END_CELL, END_MOONSHINE and END_GLOW
     * add.
     */
    public static final RegistryObject<Block> END_TALL_GRASS = reg("endtallgrass",                          () -> new StygianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    public static final RegistryObject<Block> END_LUNAR_TALL_GRASS = reg("endlunartallgrass",             () -> new StygianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    public static final RegistryObject<Block> END_SNARE_TALL_GRASS = reg("endsnaretallgrass",               () -> new StygianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    /**
     * END_DEAD_GRASS and END_DEAD_BUSH are built identically, so in this file only their names
     * tell them apart.
     */
    public static final RegistryObject<Block> END_DEAD_GRASS = reg("enddeadgrass",                             () -> new StygianDeadBushBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    public static final RegistryObject<Block> END_DEAD_BUSH = reg("enddeadbush",                             () -> new StygianDeadBushBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    /**
     * Has its own class, StygianAcidDeadBushBlock. Its color constant is shared with END_CELL and
     * END_GRASS.
     */
    public static final RegistryObject<Block> END_ACID_DEAD_BUSH = reg("endaciddeadbush",                    () -> new StygianAcidDeadBushBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283824_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    /**
     * A plain Block given the same m_60910_, m_60966_, m_60955_ chain as the plants, with no plant
     * class. END_WYRM_ROOTS is built the same way.
     */
    public static final RegistryObject<Block> END_DEAD_HANGING_ROOT = reg("enddeadhangingroot",             () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    /**
     * The vanilla VineBlock. Its chain includes m_60977_, like the saplings, grass blocks and
     * cacti, and unlike the other plants here.
     */
    public static final RegistryObject<Block> END_VINE = reg("endvine",                                     () -> new VineBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60955_().m_60918_(SoundType.f_56760_)));

    // ── 花 ────────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_GLOW = reg("endglow",                         () -> new StygianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60955_().m_60953_(s -> 12).m_60918_(SoundType.f_56740_)));
    /**
     * StygianFlowerBlock receives a MobEffects constant and the number 5. The three flowers pass
     * different constants and the same 5, and this one also returns 15 from its m_60953_ lambda.
     */
    public static final RegistryObject<Block> END_LIGHT_FLOWER = reg("endlightflower",         () -> new StygianFlowerBlock(MobEffects.f_19619_,         5, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60955_().m_60953_(s -> 15).m_60918_(SoundType.f_56740_)));
    public static final RegistryObject<Block> END_DRAGON_ORCHID = reg("enddragonorchid",        () -> new StygianFlowerBlock(MobEffects.f_19614_,         5, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283931_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    public static final RegistryObject<Block> END_SNARE_BELLS = reg("endsnarebells",            () -> new StygianFlowerBlock(MobEffects.f_19597_,         5, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));
    /**
     * Uses m_60978_(0.2F) where the other plants call m_60966_().
     */
    public static final RegistryObject<Block> END_SHIREN = reg("endshiren",                     () -> new StygianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60978_(0.2F).m_60955_().m_60953_(s -> 12).m_60918_(SoundType.f_56740_)));

    // ── 仙人掌 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_BLUE_CACTUS = reg("endbluecactus",                        () -> new EndBlueCactusBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60977_().m_60978_(0.4F).m_60955_().m_60918_(SoundType.f_56740_)));
    /**
     * Also an EndBlueCactusBlock, differing from END_BLUE_CACTUS only by map color constant.
     */
    public static final RegistryObject<Block> END_CACTUS = reg("endcactus",                                  () -> new EndBlueCactusBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60978_(0.4F).m_60955_().m_60918_(SoundType.f_56740_)));

    // ── 岩浆块 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_MAGMA = reg("endmagma",                                   () -> new MagmaBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283820_).m_60999_().m_60953_(s -> 3).m_60978_(0.5F)));

    // ── 酸液 ──────────────────────────────────────────────────────────────────────
    public static final RegistryObject<LiquidBlock> END_ACID = reg("endacid",
            () -> new AcidLiquidBlock(ModFluids.END_ACID,
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_280170_().m_60910_().m_60978_(100.0F).m_60953_(s -> 5).m_222994_().m_278788_().m_60918_(SoundType.f_279557_)));

    // ── 雨林 ───────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_WYRM_ROOTS = reg("endwyrmroots",                          () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));

    /**
     * Passes 9 like END_ASTRO_SAPLING, with its own structure string.
     */
    public static final RegistryObject<Block> END_CANOPY_SAPLING = reg("endcanopysapling",
            () -> new StygianSaplingBlock("sg_wyrmwood_tree", 9,
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));

    /**
     * Differs from END_CANOPY_SAPLING only in the string it passes.
     */
    public static final RegistryObject<Block> END_SMALL_CANOPY_SAPLING = reg("endsmallcanopysapling",
            () -> new StygianSaplingBlock("sg_small_wyrmwood_tree", 9,
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60955_().m_60918_(SoundType.f_56740_)));

    // ── 基础石材台阶 & 墙 ──────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_DEAD_STONE_SLAB = reg("enddeadstone_slab",                () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_DEAD_STONE.get()).m_60999_()));
    /**
     * Every derived stone slab, stairs and wall appends m_60999_() after m_60926_, which the base
     * stones never call. The stairs state comes from the same source block as the properties.
     */
    public static final RegistryObject<Block> END_DEAD_STONE_STAIRS = reg("enddeadstone_stairs",             () -> new StairBlock(() -> END_DEAD_STONE.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_DEAD_STONE.get()).m_60999_()));
    public static final RegistryObject<Block> END_DEAD_STONE_WALL = reg("enddeadstone_wall",               () -> new WallBlock(BlockBehaviour.Properties.m_60926_(END_DEAD_STONE.get()).m_60999_()));
    /**
     * Chains off END_DEAD_STONE_BRICKS, which itself came from END_DEAD_STONE. A setting on
     * END_DEAD_STONE therefore reaches this slab through two m_60926_ steps, and both sources must
     * be registered first.
     */
    public static final RegistryObject<Block> END_DEAD_STONE_BRICKS_SLAB = reg("enddeadstonebrick_slab",     () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_DEAD_STONE_BRICKS.get()).m_60999_()));
    public static final RegistryObject<Block> END_DEAD_STONE_BRICKS_STAIRS = reg("enddeadstonebrick_stairs",  () -> new StairBlock(() -> END_DEAD_STONE_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_DEAD_STONE_BRICKS.get()).m_60999_()));
    public static final RegistryObject<Block> END_DEAD_STONE_BRICKS_WALL = reg("enddeadstonebrick_wall",     () -> new WallBlock(BlockBehaviour.Properties.m_60926_(END_DEAD_STONE_BRICKS.get()).m_60999_()));
    /**
     * The cobblestone variants follow the same two-step route back to END_DEAD_STONE.
     */
    public static final RegistryObject<Block> END_DEAD_COBBLESTONE_SLAB = reg("enddeadcobblestone_slab",      () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_DEAD_COBBLESTONE.get()).m_60999_()));
    public static final RegistryObject<Block> END_DEAD_COBBLESTONE_STAIRS = reg("enddeadcobblestone_stairs",  () -> new StairBlock(() -> END_DEAD_COBBLESTONE.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_DEAD_COBBLESTONE.get()).m_60999_()));
    public static final RegistryObject<Block> END_DEAD_COBBLESTONE_WALL = reg("enddeadcobblestone_wall",    () -> new WallBlock(BlockBehaviour.Properties.m_60926_(END_DEAD_COBBLESTONE.get()).m_60999_()));

    // ── 月岩台阶 & 墙 ───────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_MOON_ROCK_SLAB = reg("endmoonrock_slab",                  () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_MOON_ROCK.get()).m_60999_()));
    /**
     * Stairs state and properties both come from END_MOON_ROCK.
     */
    public static final RegistryObject<Block> END_MOON_ROCK_STAIRS = reg("endmoonrock_stairs",               () -> new StairBlock(() -> END_MOON_ROCK.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_MOON_ROCK.get()).m_60999_()));
    public static final RegistryObject<Block> END_MOON_ROCK_WALL = reg("endmoonrock_wall",                 () -> new WallBlock(BlockBehaviour.Properties.m_60926_(END_MOON_ROCK.get()).m_60999_()));
    /**
     * Reaches END_MOON_ROCK's chain through END_POLISHED_MOON_ROCK, a second step like the bricks.
     */
    public static final RegistryObject<Block> END_POLISHED_MOON_ROCK_SLAB = reg("endpolishedmoonrock_slab",  () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_POLISHED_MOON_ROCK.get()).m_60999_()));
    public static final RegistryObject<Block> END_POLISHED_MOON_ROCK_STAIRS = reg("endpolishedmoonrock_stairs", () -> new StairBlock(() -> END_POLISHED_MOON_ROCK.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_POLISHED_MOON_ROCK.get()).m_60999_()));
    public static final RegistryObject<Block> END_POLISHED_MOON_ROCK_WALL = reg("endpolishedmoonrock_wall", () -> new WallBlock(BlockBehaviour.Properties.m_60926_(END_POLISHED_MOON_ROCK.get()).m_60999_()));

    // ── 紫黑晶石台阶 & 墙 ───────────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_OBSIDIAN_SLAB = reg("endobsidian_slab",                   () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_OBSIDIAN.get()).m_60999_()));
    /**
     * Based on END_OBSIDIAN, so it carries the 6.0F, 1200.0F pair from that chain.
     */
    public static final RegistryObject<Block> END_OBSIDIAN_STAIRS = reg("endobsidian_stairs",               () -> new StairBlock(() -> END_OBSIDIAN.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_OBSIDIAN.get()).m_60999_()));
    public static final RegistryObject<Block> END_OBSIDIAN_WALL = reg("endobsidian_wall",                  () -> new WallBlock(BlockBehaviour.Properties.m_60926_(END_OBSIDIAN.get()).m_60999_()));
    /**
     * Goes through END_OBSIDIAN_BRICK, which itself comes from END_OBSIDIAN.
     */
    public static final RegistryObject<Block> END_OBSIDIAN_BRICK_SLAB = reg("endobsidianbrick_slab",        () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(END_OBSIDIAN_BRICK.get()).m_60999_()));
    public static final RegistryObject<Block> END_OBSIDIAN_BRICK_STAIRS = reg("endobsidianbrick_stairs",     () -> new StairBlock(() -> END_OBSIDIAN_BRICK.get().m_49966_(), BlockBehaviour.Properties.m_60926_(END_OBSIDIAN_BRICK.get()).m_60999_()));
    public static final RegistryObject<Block> END_OBSIDIAN_BRICK_WALL = reg("endobsidianbrick_wall",       () -> new WallBlock(BlockBehaviour.Properties.m_60926_(END_OBSIDIAN_BRICK.get()).m_60999_()));

    // ── 永燃寰树按钮/压力板/活板门 ──────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_BUTTON = reg("endbutton",                                 () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(END_PLANKS.get()).m_60910_().m_60978_(0.5F), BlockSetType.f_271198_, 30, true));
    /**
     * The button just above passes 30 and true to ButtonBlock: it stays pressed for 30 ticks (1.5
     * seconds at 20 ticks per second), and arrows can press it. Sensitivity.EVERYTHING makes the
     * plate react to any entity, not only mobs.
     */
    public static final RegistryObject<Block> END_PRESSURE_PLATE = reg("endpressure_plate",                () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(END_PLANKS.get()).m_60910_().m_60978_(0.5F), BlockSetType.f_271198_));
    /**
     * Derived from END_PLANKS with m_60955_() added, as the doors are.
     */
    public static final RegistryObject<Block> END_TRAPDOOR = reg("endtrapdoor",                             () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(END_PLANKS.get()).m_60955_(), BlockSetType.f_271198_));

    // ── 流光寰树按钮/压力板/活板门 ──────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_ASTRO_BUTTON = reg("endastrobutton",                       () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get()).m_60910_().m_60978_(0.5F), BlockSetType.f_271198_, 30, true));
    /**
     * Same button, plate and trapdoor pattern, resolving END_ASTRO_PLANKS inside each supplier.
     */
    public static final RegistryObject<Block> END_ASTRO_PRESSURE_PLATE = reg("endastropressure_plate",      () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get()).m_60910_().m_60978_(0.5F), BlockSetType.f_271198_));
    public static final RegistryObject<Block> END_ASTRO_TRAPDOOR = reg("endastrotrapdoor",                   () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(END_ASTRO_PLANKS.get()).m_60955_(), BlockSetType.f_271198_));

    // ── 粘稠寰树按钮/压力板/活板门 ──────────────────────────────────────────────────────
    public static final RegistryObject<Block> END_VISCOUS_BUTTON = reg("endviscousbutton",                   () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get()).m_60910_().m_60978_(0.5F), BlockSetType.f_271198_, 30, true));
    /**
     * Same pattern again, built from END_VISCOUS_PLANKS.
     */
    public static final RegistryObject<Block> END_VISCOUS_PRESSURE_PLATE = reg("endviscouspressure_plate",  () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get()).m_60910_().m_60978_(0.5F), BlockSetType.f_271198_));
    public static final RegistryObject<Block> END_VISCOUS_TRAPDOOR = reg("endviscoustrapdoor",               () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(END_VISCOUS_PLANKS.get()).m_60955_(), BlockSetType.f_271198_));

    // ── 盆栽 ──────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> POTTED_END_CELL               = regPot("potted_endcell",               END_CELL);
    /**
     * Each pot receives the RegistryObject of a plant declared above rather than the plant itself,
     * because the plant does not exist yet during class initialization.
     */
    public static final RegistryObject<Block> POTTED_END_MOONSHINE           = regPot("potted_endmoonshine",           END_MOONSHINE);
    /**
     * Saplings are potted the same way as flowers. The string and number they were built with do
     * not matter to the pot.
     */
    public static final RegistryObject<Block> POTTED_END_ASTRO_SAPLING       = regPot("potted_endastrosapling",        END_ASTRO_SAPLING);
    public static final RegistryObject<Block> POTTED_END_VISCOUS_SAPLING    = regPot("potted_endviscoussapling",       END_VISCOUS_SAPLING);
    public static final RegistryObject<Block> POTTED_END_TALL_GRASS          = regPot("potted_endtallgrass",           END_TALL_GRASS);
    public static final RegistryObject<Block> POTTED_END_LUNAR_TALL_GRASS    = regPot("potted_endlunartallgrass",       END_LUNAR_TALL_GRASS);
    public static final RegistryObject<Block> POTTED_END_SNARE_TALL_GRASS    = regPot("potted_endsnaretallgrass",       END_SNARE_TALL_GRASS);
    public static final RegistryObject<Block> POTTED_END_DEAD_GRASS          = regPot("potted_enddeadgrass",           END_DEAD_GRASS);
    public static final RegistryObject<Block> POTTED_END_DEAD_BUSH           = regPot("potted_enddeadbush",            END_DEAD_BUSH);
    /**
     * Not every plant has a pot. END_VINE, both cacti, END_DEAD_HANGING_ROOT and END_WYRM_ROOTS
     * get none here.
     */
    public static final RegistryObject<Block> POTTED_END_ACID_DEAD_BUSH      = regPot("potted_endaciddeadbush",         END_ACID_DEAD_BUSH);
    public static final RegistryObject<Block> POTTED_END_GLOW               = regPot("potted_endglow",                END_GLOW);
    public static final RegistryObject<Block> POTTED_END_LIGHT_FLOWER        = regPot("potted_endlightflower",         END_LIGHT_FLOWER);
    public static final RegistryObject<Block> POTTED_END_DRAGON_ORCHID       = regPot("potted_enddragonorchid",        END_DRAGON_ORCHID);
    public static final RegistryObject<Block> POTTED_END_SNARE_BELLS         = regPot("potted_endsnarebells",           END_SNARE_BELLS);
    public static final RegistryObject<Block> POTTED_END_SHIREN              = regPot("potted_endshiren",              END_SHIREN);
    public static final RegistryObject<Block> POTTED_END_CANOPY_SAPLING      = regPot("potted_endcanopysapling",        END_CANOPY_SAPLING);
    /**
     * The last entry added to BLOCKS, so its supplier runs after every plant it could reference.
     */
    public static final RegistryObject<Block> POTTED_END_SMALL_CANOPY_SAPLING = regPot("potted_endsmallcanopysapling", END_SMALL_CANOPY_SAPLING);

    /**
     * The type parameter lets a field keep the subtype its supplier returns. For example, END_ACID
     * is inferred as RegistryObject<LiquidBlock>. The supplier is stored, not invoked, and
     * DeferredRegister rejects a repeated name with an IllegalArgumentException.
     */
    private static <T extends Block> RegistryObject<T> reg(String name, Supplier<T> block) {
        // The name becomes the path of the registry ID, so renaming an entry changes the ID that
        // everything else uses to find the block.
        return BLOCKS.register(name, block);
    }

    /**
     * Takes the plant's RegistryObject, not a Block, so that content.get() runs only inside the
     * new supplier. By then the plant has already been registered, because every plant entry was
     * added earlier. Passing an unregistered entry would make that get() throw during
     * registration.
     */
    private static RegistryObject<Block> regPot(String name, RegistryObject<Block> content) {
        // Every pot takes its properties from the same vanilla Blocks constant, so the pots differ
        // only by the plant handed to FlowerPotBlock.
        return BLOCKS.register(name, () -> new FlowerPotBlock(content.get(), BlockBehaviour.Properties.m_60926_(Blocks.f_50276_)));
    }
}
