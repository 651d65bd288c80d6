/*
 * Declares the mod's items as RegistryObject fields on one DeferredRegister: block items through
 * block(), which names each item after its block, standalone items through reg(), and spawn eggs
 * through egg(). All three helpers only hand a supplier to ITEMS while the class initialises; the
 * items themselves are built when the item registry fires. Reading the ModBlocks and ModEntities
 * fields in the initialisers forces those classes to initialise before this one finishes.
 */
package fluke.stygian.block;

import java.util.function.Supplier;

import fluke.stygian.entity.ModEntities;
import fluke.stygian.item.ItemEndApple;
import fluke.stygian.item.ItemEndBoneMeal;
import fluke.stygian.item.ItemEndermiteMeatCooked;
import fluke.stygian.item.ItemEndermiteMeatRaw;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All item registrations for the "stygianend" namespace. Suppliers run when the item registry
 * fires, after blocks, fluids and entity types exist, so they may call get() on those.
 */
public class ModItems {
    /**
     * This must stay the first static field: every reg() call below reads ITEMS while the class
     * initialises.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "stygianend");

    // ── 石材 ──────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> END_DEAD_STONE_ITEM = block(ModBlocks.END_DEAD_STONE);
    /**
     * The item's namespace always comes from ITEMS and its path from the block, so only the
     * block's path matters; a block under another namespace would still produce a stygianend item.
     */
    public static final RegistryObject<Item> END_DEAD_STONE_BRICKS_ITEM = block(ModBlocks.END_DEAD_STONE_BRICKS);
    /**
     * block.get() runs inside the supplier, so the block needs only a RegistryObject at this point
     * and must be registered by the time items are registered.
     */
    public static final RegistryObject<Item> END_DEAD_COBBLESTONE_ITEM = block(ModBlocks.END_DEAD_COBBLESTONE);
    public static final RegistryObject<Item> END_MOON_ROCK_ITEM = block(ModBlocks.END_MOON_ROCK);
    public static final RegistryObject<Item> END_POLISHED_MOON_ROCK_ITEM = block(ModBlocks.END_POLISHED_MOON_ROCK);
    public static final RegistryObject<Item> END_DEAD_DIRT_ITEM = block(ModBlocks.END_DEAD_DIRT);
    public static final RegistryObject<Item> END_LUNAR_DIRT_ITEM = block(ModBlocks.END_LUNAR_DIRT);
    /**
     * Forge's DeferredRegister refuses a name it already holds, so a block path that equals any
     * reg() name in this class would throw while the class initialises.
     */
    public static final RegistryObject<Item> END_DEAD_COAL_ORE_ITEM = block(ModBlocks.END_DEAD_COAL_ORE);
    public static final RegistryObject<Item> END_OBSIDIAN_ITEM = block(ModBlocks.END_OBSIDIAN);
    public static final RegistryObject<Item> END_OBSIDIAN_BRICK_ITEM = block(ModBlocks.END_OBSIDIAN_BRICK);
    public static final RegistryObject<Item> END_SAND_ITEM = block(ModBlocks.END_SAND);
    public static final RegistryObject<Item> END_CELL_ITEM = block(ModBlocks.END_CELL);
    public static final RegistryObject<Item> END_MOONSHINE_ITEM = block(ModBlocks.END_MOONSHINE);
    /**
     * Entries are added to ITEMS in the order these fields are declared, because static
     * initialisers run top to bottom.
     */
    public static final RegistryObject<Item> END_MAGMA_ITEM = block(ModBlocks.END_MAGMA);

    // ── 石材台阶 & 楼梯 & 墙 ────────────────────────────────────────────────────────
    public static final RegistryObject<Item> END_DEAD_STONE_SLAB_ITEM = block(ModBlocks.END_DEAD_STONE_SLAB);
    /**
     * Slabs, stairs and walls go through block() like the full blocks, so renaming a block's path
     * in ModBlocks renames its item with it.
     */
    public static final RegistryObject<Item> END_DEAD_STONE_STAIRS_ITEM = block(ModBlocks.END_DEAD_STONE_STAIRS);
    public static final RegistryObject<Item> END_DEAD_STONE_WALL_ITEM = block(ModBlocks.END_DEAD_STONE_WALL);
    public static final RegistryObject<Item> END_DEAD_STONE_BRICKS_SLAB_ITEM = block(ModBlocks.END_DEAD_STONE_BRICKS_SLAB);
    public static final RegistryObject<Item> END_DEAD_STONE_BRICKS_STAIRS_ITEM = block(ModBlocks.END_DEAD_STONE_BRICKS_STAIRS);
    public static final RegistryObject<Item> END_DEAD_STONE_BRICKS_WALL_ITEM = block(ModBlocks.END_DEAD_STONE_BRICKS_WALL);
    public static final RegistryObject<Item> END_DEAD_COBBLESTONE_SLAB_ITEM = block(ModBlocks.END_DEAD_COBBLESTONE_SLAB);
    public static final RegistryObject<Item> END_DEAD_COBBLESTONE_STAIRS_ITEM = block(ModBlocks.END_DEAD_COBBLESTONE_STAIRS);
    public static final RegistryObject<Item> END_DEAD_COBBLESTONE_WALL_ITEM = block(ModBlocks.END_DEAD_COBBLESTONE_WALL);
    public static final RegistryObject<Item> END_MOON_ROCK_SLAB_ITEM = block(ModBlocks.END_MOON_ROCK_SLAB);
    public static final RegistryObject<Item> END_MOON_ROCK_STAIRS_ITEM = block(ModBlocks.END_MOON_ROCK_STAIRS);
    public static final RegistryObject<Item> END_MOON_ROCK_WALL_ITEM = block(ModBlocks.END_MOON_ROCK_WALL);
    public static final RegistryObject<Item> END_POLISHED_MOON_ROCK_SLAB_ITEM = block(ModBlocks.END_POLISHED_MOON_ROCK_SLAB);
    public static final RegistryObject<Item> END_POLISHED_MOON_ROCK_STAIRS_ITEM = block(ModBlocks.END_POLISHED_MOON_ROCK_STAIRS);
    public static final RegistryObject<Item> END_POLISHED_MOON_ROCK_WALL_ITEM = block(ModBlocks.END_POLISHED_MOON_ROCK_WALL);
    /**
     * The obsidian and obsidian brick variants follow the same pattern: one item per block, each
     * built by a new BlockItem with fresh properties.
     */
    public static final RegistryObject<Item> END_OBSIDIAN_SLAB_ITEM = block(ModBlocks.END_OBSIDIAN_SLAB);
    public static final RegistryObject<Item> END_OBSIDIAN_STAIRS_ITEM = block(ModBlocks.END_OBSIDIAN_STAIRS);
    public static final RegistryObject<Item> END_OBSIDIAN_WALL_ITEM = block(ModBlocks.END_OBSIDIAN_WALL);
    public static final RegistryObject<Item> END_OBSIDIAN_BRICK_SLAB_ITEM = block(ModBlocks.END_OBSIDIAN_BRICK_SLAB);
    public static final RegistryObject<Item> END_OBSIDIAN_BRICK_STAIRS_ITEM = block(ModBlocks.END_OBSIDIAN_BRICK_STAIRS);
    public static final RegistryObject<Item> END_OBSIDIAN_BRICK_WALL_ITEM = block(ModBlocks.END_OBSIDIAN_BRICK_WALL);

    // ── 永燃寰树 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> END_LOG_ITEM = block(ModBlocks.END_LOG);
    /**
     * Calling get() on any of these fields works only after item registration has run; before
     * that, the field holds a name and a supplier.
     */
    public static final RegistryObject<Item> END_PLANKS_ITEM = block(ModBlocks.END_PLANKS);
    public static final RegistryObject<Item> END_LOG_STAIRS_ITEM = block(ModBlocks.END_LOG_STAIRS);
    public static final RegistryObject<Item> END_PLANKS_SLAB_ITEM = block(ModBlocks.END_PLANKS_SLAB);
    public static final RegistryObject<Item> END_FENCE_ITEM = block(ModBlocks.END_FENCE);
    public static final RegistryObject<Item> END_FENCE_GATE_ITEM = block(ModBlocks.END_FENCE_GATE);
    public static final RegistryObject<Item> END_DOOR_ITEM = block(ModBlocks.END_DOOR);
    public static final RegistryObject<Item> END_BUTTON_ITEM = block(ModBlocks.END_BUTTON);
    public static final RegistryObject<Item> END_PRESSURE_PLATE_ITEM = block(ModBlocks.END_PRESSURE_PLATE);
    public static final RegistryObject<Item> END_TRAPDOOR_ITEM = block(ModBlocks.END_TRAPDOOR);
    /**
     * The END_LOG set ends with leaves and has no sapling item here.
     */
    public static final RegistryObject<Item> END_LEAVES_ITEM = block(ModBlocks.END_LEAVES);

    // ── 流光寰树 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> END_ASTRO_LOG_ITEM = block(ModBlocks.END_ASTRO_LOG);
    /**
     * Like the viscous set below, this wood set ends with a sapling item after its leaves.
     */
    public static final RegistryObject<Item> END_ASTRO_PLANKS_ITEM = block(ModBlocks.END_ASTRO_PLANKS);
    public static final RegistryObject<Item> END_ASTRO_STAIRS_ITEM = block(ModBlocks.END_ASTRO_STAIRS);
    public static final RegistryObject<Item> END_ASTRO_PLANKS_SLAB_ITEM = block(ModBlocks.END_ASTRO_PLANKS_SLAB);
    public static final RegistryObject<Item> END_ASTRO_FENCE_ITEM = block(ModBlocks.END_ASTRO_FENCE);
    public static final RegistryObject<Item> END_ASTRO_FENCE_GATE_ITEM = block(ModBlocks.END_ASTRO_FENCE_GATE);
    public static final RegistryObject<Item> END_ASTRO_DOOR_ITEM = block(ModBlocks.END_ASTRO_DOOR);
    public static final RegistryObject<Item> END_ASTRO_BUTTON_ITEM = block(ModBlocks.END_ASTRO_BUTTON);
    public static final RegistryObject<Item> END_ASTRO_PRESSURE_PLATE_ITEM = block(ModBlocks.END_ASTRO_PRESSURE_PLATE);
    public static final RegistryObject<Item> END_ASTRO_TRAPDOOR_ITEM = block(ModBlocks.END_ASTRO_TRAPDOOR);
    public static final RegistryObject<Item> END_ASTRO_LEAVES_ITEM = block(ModBlocks.END_ASTRO_LEAVES);
    public static final RegistryObject<Item> END_ASTRO_SAPLING_ITEM = block(ModBlocks.END_ASTRO_SAPLING);

    // ── 粘稠寰树 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> END_VISCOUS_LOG_ITEM = block(ModBlocks.END_VISCOUS_LOG);
    /**
     * These follow the same per-block pattern as the other wood sets, so adding a block to the set
     * means adding a matching line here.
     */
    public static final RegistryObject<Item> END_VISCOUS_PLANKS_ITEM = block(ModBlocks.END_VISCOUS_PLANKS);
    public static final RegistryObject<Item> END_VISCOUS_STAIRS_ITEM = block(ModBlocks.END_VISCOUS_STAIRS);
    public static final RegistryObject<Item> END_VISCOUS_PLANKS_SLAB_ITEM = block(ModBlocks.END_VISCOUS_PLANKS_SLAB);
    public static final RegistryObject<Item> END_VISCOUS_FENCE_ITEM = block(ModBlocks.END_VISCOUS_FENCE);
    public static final RegistryObject<Item> END_VISCOUS_FENCE_GATE_ITEM = block(ModBlocks.END_VISCOUS_FENCE_GATE);
    public static final RegistryObject<Item> END_VISCOUS_DOOR_ITEM = block(ModBlocks.END_VISCOUS_DOOR);
    public static final RegistryObject<Item> END_VISCOUS_BUTTON_ITEM = block(ModBlocks.END_VISCOUS_BUTTON);
    public static final RegistryObject<Item> END_VISCOUS_PRESSURE_PLATE_ITEM = block(ModBlocks.END_VISCOUS_PRESSURE_PLATE);
    public static final RegistryObject<Item> END_VISCOUS_TRAPDOOR_ITEM = block(ModBlocks.END_VISCOUS_TRAPDOOR);
    public static final RegistryObject<Item> END_VISCOUS_LEAVES_ITEM = block(ModBlocks.END_VISCOUS_LEAVES);
    public static final RegistryObject<Item> END_VISCOUS_SAPLING_ITEM = block(ModBlocks.END_VISCOUS_SAPLING);

    // ── 草 / 植物 ──────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> END_GRASS_ITEM = block(ModBlocks.END_GRASS);
    /**
     * Every plant entry is a plain BlockItem; any special placement comes from the block class,
     * not from this item.
     */
    public static final RegistryObject<Item> END_LUNAR_GRASS_ITEM = block(ModBlocks.END_LUNAR_GRASS);
    public static final RegistryObject<Item> END_SNARE_GRASS_ITEM = block(ModBlocks.END_SNARE_GRASS);
    public static final RegistryObject<Item> END_TALL_GRASS_ITEM = block(ModBlocks.END_TALL_GRASS);
    public static final RegistryObject<Item> END_LUNAR_TALL_GRASS_ITEM = block(ModBlocks.END_LUNAR_TALL_GRASS);
    public static final RegistryObject<Item> END_SNARE_TALL_GRASS_ITEM = block(ModBlocks.END_SNARE_TALL_GRASS);
    public static final RegistryObject<Item> END_DEAD_GRASS_ITEM = block(ModBlocks.END_DEAD_GRASS);
    public static final RegistryObject<Item> END_DEAD_BUSH_ITEM = block(ModBlocks.END_DEAD_BUSH);
    /**
     * The acid variant gets its own item id taken from its own block path, separate from the plain
     * dead bush.
     */
    public static final RegistryObject<Item> END_ACID_DEAD_BUSH_ITEM = block(ModBlocks.END_ACID_DEAD_BUSH);
    public static final RegistryObject<Item> END_DEAD_HANGING_ROOT_ITEM = block(ModBlocks.END_DEAD_HANGING_ROOT);
    public static final RegistryObject<Item> END_VINE_ITEM = block(ModBlocks.END_VINE);
    public static final RegistryObject<Item> END_GLOW_ITEM = block(ModBlocks.END_GLOW);
    public static final RegistryObject<Item> END_LIGHT_FLOWER_ITEM = block(ModBlocks.END_LIGHT_FLOWER);
    public static final RegistryObject<Item> END_DRAGON_ORCHID_ITEM = block(ModBlocks.END_DRAGON_ORCHID);
    public static final RegistryObject<Item> END_SNARE_BELLS_ITEM = block(ModBlocks.END_SNARE_BELLS);
    public static final RegistryObject<Item> END_SHIREN_ITEM = block(ModBlocks.END_SHIREN);
    /**
     * The two cactus entries are separate blocks and so separate items, each named after its own
     * block.
     */
    public static final RegistryObject<Item> END_BLUE_CACTUS_ITEM = block(ModBlocks.END_BLUE_CACTUS);
    public static final RegistryObject<Item> END_CACTUS_ITEM = block(ModBlocks.END_CACTUS);
    public static final RegistryObject<Item> END_WYRM_ROOTS_ITEM = block(ModBlocks.END_WYRM_ROOTS);
    public static final RegistryObject<Item> END_CANOPY_SAPLING_ITEM = block(ModBlocks.END_CANOPY_SAPLING);
    /**
     * The canopy saplings have no wood set in this class.
     */
    public static final RegistryObject<Item> END_SMALL_CANOPY_SAPLING_ITEM = block(ModBlocks.END_SMALL_CANOPY_SAPLING);

    // ── 材料 / 食物 ────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> ANCIENT_ESSENCE = reg("ancient_essence",            () -> new Item(new Item.Properties()));
    /**
     * reg() names are written out by hand, unlike block(); each must be a lowercase resource path
     * that is unique among all the item names in this class.
     */
    public static final RegistryObject<Item> LUNAR_ESSENCE = reg("lunar_essence",                () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LUNAR_FEATHER = reg("lunar_feather",                () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LUNAR_CRUMBS = reg("lunar_crumbs",                  () -> new Item(new Item.Properties()));
    /**
     * Any special behaviour of this item lives in its own class; this line only builds it with
     * fresh default properties.
     */
    public static final RegistryObject<Item> END_APPLE = reg("end_apple",                        () -> new ItemEndApple(new Item.Properties()));
    public static final RegistryObject<Item> END_BONE = reg("end_bone",                          () -> new Item(new Item.Properties()));
    /**
     * Built like the apple, with a custom class and fresh properties, so whatever sets it apart
     * from plain items is in that class.
     */
    public static final RegistryObject<Item> END_BONE_MEAL = reg("end_bone_meal",                () -> new ItemEndBoneMeal(new Item.Properties()));
    /**
     * A plain item; ModDispenserBehaviors gives it its dispenser behaviour.
     */
    public static final RegistryObject<Item> BLASTLING_BALL = reg("blastling_ball",              () -> new Item(new Item.Properties()));
    /**
     * Plain items with no custom class; nothing in this file gives them behaviour.
     */
    public static final RegistryObject<Item> VISCOUS_BALL = reg("viscous_ball",                  () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SUPAIKA_BONE = reg("supaika_bone",                  () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PORPHYRY_BRICK = reg("porphyry_brick",              () -> new Item(new Item.Properties()));
    /**
     * ModFluids hands this RegistryObject itself to the fluid properties. Emptying it leaves a
     * vanilla bucket behind, and it does not stack.
     */
    public static final RegistryObject<Item> END_ACID_BUCKET = reg("end_acid_bucket",            () -> new BucketItem(ModFluids.END_ACID, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    /**
     * A plain item whose name matches no block, so it cannot collide with a block() entry.
     */
    public static final RegistryObject<Item> ENDERSENT_PEARL = reg("endersent_pearl",            () -> new Item(new Item.Properties()));
    /**
     * Raw and cooked meat each have their own class; this file only supplies default properties to
     * each.
     */
    public static final RegistryObject<Item> ENDERMITE_MEAT_RAW = reg("endermite_meat_raw",      () -> new ItemEndermiteMeatRaw(new Item.Properties()));
    public static final RegistryObject<Item> ENDERMITE_MEAT_COOKED = reg("endermite_meat_cooked", () -> new ItemEndermiteMeatCooked(new Item.Properties()));

    // ── 刷怪蛋 ────────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> WATCHLING_SPAWN_EGG = egg("watchling_spawn_egg",                 ModEntities.WATCHLING,         0x1B1A2E, 0xC86BFA);
    public static final RegistryObject<Item> BLASTLING_SPAWN_EGG = egg("blastling_spawn_egg",                 ModEntities.BLASTLING,         0x2A1F3D, 0xFF8A3D);
    public static final RegistryObject<Item> SNARELING_SPAWN_EGG = egg("snareling_spawn_egg",                 ModEntities.SNARELING,         0x24412F, 0x9BE15D);
    public static final RegistryObject<Item> END_SKELETON_SPAWN_EGG = egg("end_skeleton_spawn_egg",           ModEntities.END_SKELETON,      0xD8D3B0, 0x6E4C8C);
    public static final RegistryObject<Item> CRACKY_SPAWN_EGG = egg("cracky_spawn_egg",                       ModEntities.CRACKY,            0x3B3550, 0xE0E36C);
    public static final RegistryObject<Item> SUPAIKA_SPAWN_EGG = egg("supaika_spawn_egg",                     ModEntities.SUPAIKA,           0x2B2B2B, 0xB5E8F2);
    public static final RegistryObject<Item> ENDBOB_SPAWN_EGG = egg("endbob_spawn_egg",                       ModEntities.ENDBOB,            0x7A5FA8, 0xF1D9FF);
    public static final RegistryObject<Item> END_WYRM_SPAWN_EGG = egg("end_wyrm_spawn_egg",                   ModEntities.END_WYRM,          0x3E2B1F, 0xD1A45B);
    /**
     * Reading ModEntities.PIX here hands over its RegistryObject, not the entity type itself,
     * which is resolved later.
     */
    public static final RegistryObject<Item> PIX_SPAWN_EGG = egg("pix_spawn_egg",                             ModEntities.PIX,               0xFFF3A1, 0x7FD6FF);
    public static final RegistryObject<Item> LUNAR_ZORP_SPAWN_EGG = egg("lunar_zorp_spawn_egg",               ModEntities.LUNAR_ZORP,        0xCFD8E8, 0x5A6FA0);
    public static final RegistryObject<Item> LUNALING_SPAWN_EGG = egg("lunaling_spawn_egg",                   ModEntities.LUNALING,          0xE6ECF5, 0x8E9BB8);
    public static final RegistryObject<Item> SLUSH_SPAWN_EGG = egg("slush_spawn_egg",                         ModEntities.SLUSH,             0x5C8F6A, 0x2F4A35);
    public static final RegistryObject<Item> SKIPPER_SPAWN_EGG = egg("skipper_spawn_egg",                     ModEntities.SKIPPER,           0x40305A, 0x7CF0C8);
    public static final RegistryObject<Item> ENDERSENT_SPAWN_EGG = egg("endersent_spawn_egg",                 ModEntities.ENDERSENT,         0x161616, 0xCC00FA);
    public static final RegistryObject<Item> GLUTTERMITE_SPAWN_EGG = egg("gluttermite_spawn_egg",             ModEntities.GLUTTERMITE,       0x4B2E5C, 0x9E7BB5);
    /**
     * This is the last registration in the class, and all the other egg lines follow the same
     * shape.
     */
    public static final RegistryObject<Item> STYGIAN_ENDERMITE_SPAWN_EGG = egg("stygian_endermite_spawn_egg", ModEntities.STYGIAN_ENDERMITE, 0x1E1428, 0x6A3D8F);

    /**
     * This is a thin wrapper, so the name and the supplier reach ITEMS unchanged.
     */
    private static RegistryObject<Item> reg(String name, Supplier<Item> item) {
        return ITEMS.register(name, item);
    }

    /**
     * The block item takes its block's own registry path, so "endlog" names both.
     */
    private static RegistryObject<Item> block(RegistryObject<? extends Block> block) {
        // getId() is read now, while the class initialises, to fix the item's name, while
        // block.get() waits for the supplier to run.
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * The egg keeps the entity type's RegistryObject and resolves it only when it spawns.
     */
    private static RegistryObject<Item> egg(String name, Supplier<? extends EntityType<? extends Mob>> type, int background, int spots) {
        // Each supplier call builds a new ForgeSpawnEggItem around the same type supplier.
        return ITEMS.register(name, () -> new ForgeSpawnEggItem(type, background, spots, new Item.Properties()));
    }
}
