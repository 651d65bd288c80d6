/*
 * Bootstraps the mod when Forge constructs it. The constructor attaches each deferred registry and
 * the setup listeners to the mod event bus, registers the common config file, and subscribes the
 * instance to the game event bus. Once Forge's registry events have filled the registries,
 * commonSetup queues main-thread work that wires dispenser behaviors, End biomes, surface rules,
 * spawn placements and flower pot entries. On the client, registerParticles binds the three acid
 * bubble particle types to providers, and clientSetup assigns render layers to plants, leaves,
 * doors, the acid fluids and every potted block keyed in registerFlowerPots.
 */
package fluke.stygian;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.block.ModFluids;
import fluke.stygian.block.ModItems;
import fluke.stygian.config.StygianConfig;
import fluke.stygian.entity.ModEntities;
import fluke.stygian.entity.StygianSpawnPlacements;
import fluke.stygian.particle.ModParticles;
import fluke.stygian.util.ModDispenserBehaviors;
import fluke.stygian.util.ModSounds;
import fluke.stygian.world.StygianBiomeInit;
import fluke.stygian.world.feature.ModFeatures;
import fluke.stygian.world.surface.StygianSurfaceRules;

import net.minecraft.client.particle.SpellParticle;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Main mod class — Stygian End
 */
@Mod(StygianEnd.MOD_ID)
public class StygianEnd {

    public static final String MOD_ID = "stygianend";
    /**
     * Shared logger named after the mod id, used for the setup messages below.
     */
    public static final Logger  LOGGER  = LogManager.getLogger(MOD_ID);

    /**
     * Forge's mod loader calls this once while mods are constructed. Registries and listeners must
     * be attached here, before the registry and setup events fire on the mod bus; attaching them
     * from a later handler would be too late.
     */
    public StygianEnd() {
        // Registry and lifecycle events arrive on this mod-specific bus, while in-game events go
        // through MinecraftForge.EVENT_BUS.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ── Registries ────────────────────────────────────────────────────────
        ModFluids.FLUID_TYPES.register(modBus);
        // Each DeferredRegister subscribes to the mod bus so its entries are created during the
        // registry event. Until then RegistryObject fields such as ModBlocks.END_CELL hold no
        // value, so get() on them is only valid from setup onward.
        ModFluids.FLUIDS.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModParticles.PARTICLE_TYPES.register(modBus);
        StygianCreativeTab.TABS.register(modBus);


        // ── Lifecycle events ──────────────────────────────────────────────────
        modBus.addListener(this::commonSetup);
        // Forge infers the event type from each method's parameter. FMLClientSetupEvent and
        // RegisterParticleProvidersEvent are only fired on the physical client, even though these
        // listeners are added on both sides.
        modBus.addListener(this::clientSetup);
        modBus.addListener(this::registerParticles);

        // ── Config ────────────────────────────────────────────────────────────
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, StygianConfig.SPEC, "stygian.toml");

        // ── Forge event bus (game events) ─────────────────────────────────────
        MinecraftForge.EVENT_BUS.register(this);
    }

    // ── Common setup ──────────────────────────────────────────────────────────

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Setup events are dispatched to mods in parallel. enqueueWork defers the lambda to the
        // main thread afterwards, so game state such as the flower pot's plant map is not changed
        // from a parallel loading thread.
        event.enqueueWork(() -> {
            // Dispenser behaviors
            ModDispenserBehaviors.init();

            // Register custom End biomes.
            StygianBiomeInit.registerEndBiomes();

            // Surface rules
            StygianSurfaceRules.register();

            // Spawn placements
            StygianSpawnPlacements.register();

            // Register flower pot associations
            registerFlowerPots();
        });

        // Runs as soon as the work is queued, not after the queued lambda finishes.
        LOGGER.info("Stygian End: common setup complete");
    }

    /**
     * Called only from the queued lambda in commonSetup, so it runs on the main thread after all
     * registries are filled.
     */
    private static void registerFlowerPots() {
        // The cast requires that vanilla field to hold a FlowerPotBlock. addPlant on it maps each
        // plant id to its filled-pot block, which Forge uses when that plant is placed into the
        // pot.
        FlowerPotBlock pot = (FlowerPotBlock) Blocks.f_50276_;

        // Each key is the plant block's registry name, for example stygianend:endcell, and must
        // match the name the plant is registered under or the pot will not accept it. The
        // RegistryObject is passed as a Supplier, so no get() is needed here.
        pot.addPlant(new ResourceLocation(MOD_ID, "endcell"),                ModBlocks.POTTED_END_CELL);
        pot.addPlant(new ResourceLocation(MOD_ID, "endmoonshine"),           ModBlocks.POTTED_END_MOONSHINE);
        pot.addPlant(new ResourceLocation(MOD_ID, "endastrosapling"),        ModBlocks.POTTED_END_ASTRO_SAPLING);
        pot.addPlant(new ResourceLocation(MOD_ID, "endviscoussapling"),      ModBlocks.POTTED_END_VISCOUS_SAPLING);
        pot.addPlant(new ResourceLocation(MOD_ID, "endtallgrass"),           ModBlocks.POTTED_END_TALL_GRASS);
        pot.addPlant(new ResourceLocation(MOD_ID, "endlunartallgrass"),      ModBlocks.POTTED_END_LUNAR_TALL_GRASS);
        pot.addPlant(new ResourceLocation(MOD_ID, "endsnaretallgrass"),      ModBlocks.POTTED_END_SNARE_TALL_GRASS);
        pot.addPlant(new ResourceLocation(MOD_ID, "enddeadgrass"),           ModBlocks.POTTED_END_DEAD_GRASS);
        pot.addPlant(new ResourceLocation(MOD_ID, "enddeadbush"),            ModBlocks.POTTED_END_DEAD_BUSH);
        pot.addPlant(new ResourceLocation(MOD_ID, "endaciddeadbush"),        ModBlocks.POTTED_END_ACID_DEAD_BUSH);
        pot.addPlant(new ResourceLocation(MOD_ID, "endglow"),                ModBlocks.POTTED_END_GLOW);
        pot.addPlant(new ResourceLocation(MOD_ID, "endlightflower"),         ModBlocks.POTTED_END_LIGHT_FLOWER);
        pot.addPlant(new ResourceLocation(MOD_ID, "enddragonorchid"),        ModBlocks.POTTED_END_DRAGON_ORCHID);
        pot.addPlant(new ResourceLocation(MOD_ID, "endsnarebells"),          ModBlocks.POTTED_END_SNARE_BELLS);
        pot.addPlant(new ResourceLocation(MOD_ID, "endshiren"),              ModBlocks.POTTED_END_SHIREN);
        pot.addPlant(new ResourceLocation(MOD_ID, "endcanopysapling"),       ModBlocks.POTTED_END_CANOPY_SAPLING);
        pot.addPlant(new ResourceLocation(MOD_ID, "endsmallcanopysapling"),  ModBlocks.POTTED_END_SMALL_CANOPY_SAPLING);
    }

    // ── Client setup ──────────────────────────────────────────────────────────

    @SuppressWarnings("removal")
    private void registerParticles(final RegisterParticleProvidersEvent event) {
        // Each acid bubble type is drawn by a SpellParticle.Provider built from that type's own
        // sprite set. The three therefore share vanilla spell-particle behavior and differ only in
        // the textures loaded for their ids. get() works here because the particle registry is
        // filled before this client event fires.
        event.registerSpriteSet(ModParticles.ACID_BUBBLE_POP.get(),
                sprites -> new SpellParticle.Provider(sprites));
        event.registerSpriteSet(ModParticles.ACID_BUBBLE_FLUID.get(),
                sprites -> new SpellParticle.Provider(sprites));
        event.registerSpriteSet(ModParticles.ACID_BUBBLE_FLUID_POP.get(),
                sprites -> new SpellParticle.Provider(sprites));
    }

    /**
     * Fires only on the physical client, after common setup.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        // Logged immediately, before the queued layer assignments below have run.
        LOGGER.info("Stygian End: client setup complete");

        // Assignments go through enqueueWork so they run on the main thread rather than on the
        // parallel setup thread.
        event.enqueueWork(() -> {
            // Cutout — full alpha, no blending
            RenderType cutout = RenderType.m_110463_();
            // A block left out of these calls keeps the default solid layer, so the transparent
            // pixels in its texture would render opaque. A new plant, sapling or door block needs
            // its own line in the matching group.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_CELL.get(),               cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_MOONSHINE.get(),           cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_TALL_GRASS.get(),          cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_LUNAR_TALL_GRASS.get(),    cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_SNARE_TALL_GRASS.get(),    cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_DEAD_GRASS.get(),          cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_DEAD_BUSH.get(),           cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_ACID_DEAD_BUSH.get(),      cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_DEAD_HANGING_ROOT.get(),   cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_VINE.get(),                cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_GLOW.get(),                cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_LIGHT_FLOWER.get(),        cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_DRAGON_ORCHID.get(),       cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_SNARE_BELLS.get(),         cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_SHIREN.get(),              cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_BLUE_CACTUS.get(),         cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_CACTUS.get(),              cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_WYRM_ROOTS.get(),          cutout);
            // Saplings (cutout)
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_CANOPY_SAPLING.get(),         cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_SMALL_CANOPY_SAPLING.get(),   cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_ASTRO_SAPLING.get(),           cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_VISCOUS_SAPLING.get(),         cutout);

            // Cutout mipped — leaves
            RenderType cutoutMipped = RenderType.m_110457_();
            // Leaves share one render type that differs from the plants above. A new leaf block
            // belongs in this group rather than with the plants.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_LEAVES.get(),       cutoutMipped);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_ASTRO_LEAVES.get(),  cutoutMipped);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_VISCOUS_LEAVES.get(), cutoutMipped);

            // Cutout — doors & trapdoors
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_DOOR.get(),             cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_ASTRO_DOOR.get(),       cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_VISCOUS_DOOR.get(),     cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_TRAPDOOR.get(),         cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_ASTRO_TRAPDOOR.get(),   cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.END_VISCOUS_TRAPDOOR.get(), cutout);

            // Translucent — acid fluid
            ItemBlockRenderTypes.setRenderLayer(ModFluids.END_ACID.get(),       RenderType.m_110466_());
            // The source fluid and the flowing fluid are separate registry entries, so each needs
            // its own layer. Without this line, flowing acid would render differently from still
            // acid.
            ItemBlockRenderTypes.setRenderLayer(ModFluids.FLOWING_END_ACID.get(), RenderType.m_110466_());

            // ── Potted plants (all cutout) ─────
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_CELL.get(),              cutout);
            // Every potted block mapped in registerFlowerPots has an entry in this group, so the
            // plant inside the pot shows the same cutout transparency as the loose plant. A pot
            // added there needs a matching line here.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_MOONSHINE.get(),         cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_ASTRO_SAPLING.get(),     cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_VISCOUS_SAPLING.get(),   cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_TALL_GRASS.get(),        cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_LUNAR_TALL_GRASS.get(),  cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_SNARE_TALL_GRASS.get(),  cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_DEAD_GRASS.get(),        cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_DEAD_BUSH.get(),         cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_ACID_DEAD_BUSH.get(),    cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_GLOW.get(),              cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_LIGHT_FLOWER.get(),      cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_DRAGON_ORCHID.get(),     cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_SNARE_BELLS.get(),       cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_SHIREN.get(),            cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_CANOPY_SAPLING.get(),       cutout);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_END_SMALL_CANOPY_SAPLING.get(), cutout);
        });
    }

}
