/*
 * Declares one creative-mode tab for the "stygianend" namespace and registers it through a Forge
 * DeferredRegister. TABS holds the deferred entry. STYGIAN_TAB is the handle to the tab that the
 * supplier passed to TABS builds. That supplier's builder chain sets a label from the
 * "itemGroup.stygian" key, an icon stack of ANCIENT_ESSENCE, and a lambda that feeds ModItems
 * entries into the tab one call at a time. Forge runs the supplier during registration, and the
 * icon and item lambdas run only when invoked, so every ModItems RegistryObject they read must be
 * registered by then.
 */
package fluke.stygian;

import fluke.stygian.block.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. TABS must be registered with the mod event bus before STYGIAN_TAB.get()
 * can return a tab, since RegistryObject.get() throws until its entry is registered.
 */
public class StygianCreativeTab {

    /**
     * The registry key passed first must be the one whose entries are CreativeModeTab, to match
     * the type parameter, and "stygianend" is the namespace, so the tab's id becomes
     * stygianend:stygian_tab.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "stygianend");

    /**
     * register stores the supplier and returns a RegistryObject at once; the builder chain below
     * runs inside that supplier, and its final call must yield the CreativeModeTab the supplier
     * returns. The icon is given as a supplier, so ANCIENT_ESSENCE.get() is read only when the
     * icon is asked for, not while the tab is built.
     */
    public static final RegistryObject<CreativeModeTab> STYGIAN_TAB = TABS.register("stygian_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.stygian"))
            .m_257737_(() -> new ItemStack(ModItems.ANCIENT_ESSENCE.get()))
            .m_257501_((enabledFeatures, entries) -> {
                // Each m_246326_ call passes one item from ModItems, and the tab lists them in the
                // order of these calls, so moving a line moves its item. There are 122 calls in
                // all, from here down to ENDERMITE_MEAT_COOKED.
                entries.m_246326_(ModItems.END_DEAD_STONE_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_STONE_BRICKS_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_COBBLESTONE_ITEM.get());
                entries.m_246326_(ModItems.END_MOON_ROCK_ITEM.get());
                entries.m_246326_(ModItems.END_POLISHED_MOON_ROCK_ITEM.get());

                entries.m_246326_(ModItems.END_DEAD_DIRT_ITEM.get());
                entries.m_246326_(ModItems.END_LUNAR_DIRT_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_COAL_ORE_ITEM.get());
                entries.m_246326_(ModItems.END_OBSIDIAN_ITEM.get());
                entries.m_246326_(ModItems.END_OBSIDIAN_BRICK_ITEM.get());

                entries.m_246326_(ModItems.END_SAND_ITEM.get());
                entries.m_246326_(ModItems.END_CELL_ITEM.get());
                entries.m_246326_(ModItems.END_MOONSHINE_ITEM.get());
                entries.m_246326_(ModItems.END_MAGMA_ITEM.get());

                // Slab, stairs and wall items come after all the full blocks rather than beside
                // them, in one fixed slab, stairs, wall order per stone type; a new stone type
                // needs a line among the blocks above and three lines here.
                entries.m_246326_(ModItems.END_DEAD_STONE_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_STONE_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_STONE_WALL_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_STONE_BRICKS_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_STONE_BRICKS_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_STONE_BRICKS_WALL_ITEM.get());

                entries.m_246326_(ModItems.END_DEAD_COBBLESTONE_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_COBBLESTONE_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_COBBLESTONE_WALL_ITEM.get());
                entries.m_246326_(ModItems.END_MOON_ROCK_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_MOON_ROCK_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_MOON_ROCK_WALL_ITEM.get());
                entries.m_246326_(ModItems.END_POLISHED_MOON_ROCK_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_POLISHED_MOON_ROCK_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_POLISHED_MOON_ROCK_WALL_ITEM.get());

                entries.m_246326_(ModItems.END_OBSIDIAN_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_OBSIDIAN_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_OBSIDIAN_WALL_ITEM.get());
                entries.m_246326_(ModItems.END_OBSIDIAN_BRICK_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_OBSIDIAN_BRICK_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_OBSIDIAN_BRICK_WALL_ITEM.get());

                // This wood set lists log, planks, stairs, slab, fence, fence gate, door, button,
                // pressure plate and trapdoor; keeping that order for each set keeps the tab's
                // rows aligned.
                entries.m_246326_(ModItems.END_LOG_ITEM.get());
                entries.m_246326_(ModItems.END_PLANKS_ITEM.get());
                entries.m_246326_(ModItems.END_LOG_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_PLANKS_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_FENCE_ITEM.get());
                entries.m_246326_(ModItems.END_FENCE_GATE_ITEM.get());
                entries.m_246326_(ModItems.END_DOOR_ITEM.get());
                entries.m_246326_(ModItems.END_BUTTON_ITEM.get());
                entries.m_246326_(ModItems.END_PRESSURE_PLATE_ITEM.get());
                entries.m_246326_(ModItems.END_TRAPDOOR_ITEM.get());

                // END_LEAVES heads this group instead of ending the END_LOG set, so it shows just
                // before the astro log; the astro set then repeats the wood order and closes with
                // its own leaves and sapling.
                entries.m_246326_(ModItems.END_LEAVES_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_LOG_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_PLANKS_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_PLANKS_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_FENCE_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_FENCE_GATE_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_DOOR_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_BUTTON_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_PRESSURE_PLATE_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_TRAPDOOR_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_LEAVES_ITEM.get());
                entries.m_246326_(ModItems.END_ASTRO_SAPLING_ITEM.get());
                
                // Same wood order as the astro set, ending with leaves and a sapling; adding a
                // piece to one set without the others breaks the parallel layout.
                entries.m_246326_(ModItems.END_VISCOUS_LOG_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_PLANKS_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_STAIRS_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_PLANKS_SLAB_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_FENCE_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_FENCE_GATE_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_DOOR_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_BUTTON_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_PRESSURE_PLATE_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_TRAPDOOR_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_LEAVES_ITEM.get());
                entries.m_246326_(ModItems.END_VISCOUS_SAPLING_ITEM.get());


                // Grass items: each of the three short grasses is followed, in the same order, by
                // its tall form, and END_DEAD_GRASS comes last with no tall form listed.
                entries.m_246326_(ModItems.END_GRASS_ITEM.get());
                entries.m_246326_(ModItems.END_LUNAR_GRASS_ITEM.get());
                entries.m_246326_(ModItems.END_SNARE_GRASS_ITEM.get());
                entries.m_246326_(ModItems.END_TALL_GRASS_ITEM.get());
                entries.m_246326_(ModItems.END_LUNAR_TALL_GRASS_ITEM.get());
                entries.m_246326_(ModItems.END_SNARE_TALL_GRASS_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_GRASS_ITEM.get());

                entries.m_246326_(ModItems.END_DEAD_BUSH_ITEM.get());
                entries.m_246326_(ModItems.END_ACID_DEAD_BUSH_ITEM.get());
                entries.m_246326_(ModItems.END_DEAD_HANGING_ROOT_ITEM.get());
                entries.m_246326_(ModItems.END_VINE_ITEM.get());
                entries.m_246326_(ModItems.END_GLOW_ITEM.get());
                entries.m_246326_(ModItems.END_LIGHT_FLOWER_ITEM.get());

                entries.m_246326_(ModItems.END_DRAGON_ORCHID_ITEM.get());
                entries.m_246326_(ModItems.END_SNARE_BELLS_ITEM.get());
                entries.m_246326_(ModItems.END_SHIREN_ITEM.get());
                entries.m_246326_(ModItems.END_BLUE_CACTUS_ITEM.get());
                entries.m_246326_(ModItems.END_CACTUS_ITEM.get());
                entries.m_246326_(ModItems.END_WYRM_ROOTS_ITEM.get());
                entries.m_246326_(ModItems.END_CANOPY_SAPLING_ITEM.get());
                entries.m_246326_(ModItems.END_SMALL_CANOPY_SAPLING_ITEM.get());

                // ANCIENT_ESSENCE is listed here as well as being the icon. The icon supplier
                // builds its own ItemStack, so removing this line would not change the icon.
                entries.m_246326_(ModItems.ANCIENT_ESSENCE.get());
                entries.m_246326_(ModItems.LUNAR_ESSENCE.get());
                entries.m_246326_(ModItems.LUNAR_FEATHER.get());
                entries.m_246326_(ModItems.LUNAR_CRUMBS.get());
                entries.m_246326_(ModItems.END_APPLE.get());
                entries.m_246326_(ModItems.END_BONE.get());
                entries.m_246326_(ModItems.END_BONE_MEAL.get());
                entries.m_246326_(ModItems.BLASTLING_BALL.get());
                entries.m_246326_(ModItems.VISCOUS_BALL.get());
                entries.m_246326_(ModItems.SUPAIKA_BONE.get());
                entries.m_246326_(ModItems.PORPHYRY_BRICK.get());
                entries.m_246326_(ModItems.END_ACID_BUCKET.get());

                // Sixteen spawn-egg items in a row; a new mob's egg shows in the tab only if it
                // gets its own line here.
                entries.m_246326_(ModItems.WATCHLING_SPAWN_EGG.get());
                entries.m_246326_(ModItems.BLASTLING_SPAWN_EGG.get());
                entries.m_246326_(ModItems.SNARELING_SPAWN_EGG.get());
                entries.m_246326_(ModItems.END_SKELETON_SPAWN_EGG.get());
                entries.m_246326_(ModItems.CRACKY_SPAWN_EGG.get());
                entries.m_246326_(ModItems.SUPAIKA_SPAWN_EGG.get());
                entries.m_246326_(ModItems.ENDBOB_SPAWN_EGG.get());
                entries.m_246326_(ModItems.END_WYRM_SPAWN_EGG.get());
                entries.m_246326_(ModItems.PIX_SPAWN_EGG.get());
                entries.m_246326_(ModItems.LUNAR_ZORP_SPAWN_EGG.get());
                entries.m_246326_(ModItems.LUNALING_SPAWN_EGG.get());
                entries.m_246326_(ModItems.SLUSH_SPAWN_EGG.get());
                entries.m_246326_(ModItems.SKIPPER_SPAWN_EGG.get());
                entries.m_246326_(ModItems.ENDERSENT_SPAWN_EGG.get());
                entries.m_246326_(ModItems.GLUTTERMITE_SPAWN_EGG.get());
                entries.m_246326_(ModItems.STYGIAN_ENDERMITE_SPAWN_EGG.get());

                // These three calls are the last in the lambda, so any item added after
                // ENDERMITE_MEAT_COOKED lands at the end of the tab.
                entries.m_246326_(ModItems.ENDERSENT_PEARL.get());
                entries.m_246326_(ModItems.ENDERMITE_MEAT_RAW.get());
                entries.m_246326_(ModItems.ENDERMITE_MEAT_COOKED.get());
            })
            .m_257652_());
}
