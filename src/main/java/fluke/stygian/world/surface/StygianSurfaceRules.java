package fluke.stygian.world.surface;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.world.ModBiomes;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraftforge.registries.RegistryObject;

import org.betterx.worlds.together.surfaceRules.SurfaceRuleRegistry;

/**
 * Gives each biome its surface as surface rules, handed to BCLib, which applies them when the
 * terrain is built. The layers match what SurfaceLayerFeature paints afterwards, plus end sand for
 * the algea desert, which has no Style there.
 */
public class StygianSurfaceRules {

    /**
     * Runs in the queued common-setup work, so the blocks are registered. Each rule is registered
     * under its biome's own id and BCLib keeps it to that biome.
     */
    public static void register() {
        add(ModBiomes.BACTERIAL_VALLEY, layer(0, ModBlocks.END_SNARE_GRASS));
        add(ModBiomes.STYGIAN_GROWTH,   layer(0, ModBlocks.END_GRASS));
        // Sequence order matters: the first layer whose depth holds wins, so the shallowest goes first.
        add(ModBiomes.LUNAR_MEADOW,     SurfaceRules.m_198272_(layer(0, ModBlocks.END_LUNAR_GRASS), layer(3, ModBlocks.END_LUNAR_DIRT), layer(63, ModBlocks.END_MOON_ROCK)));
        add(ModBiomes.ACIDIC_PLAINS,    SurfaceRules.m_198272_(layer(3, ModBlocks.END_DEAD_DIRT), layer(63, ModBlocks.END_DEAD_STONE)));
        add(ModBiomes.ALGEA_DESERT,     layer(3, ModBlocks.END_SAND));
    }

    private static void add(ResourceKey<Biome> biome, SurfaceRules.RuleSource rule) {
        SurfaceRuleRegistry.registerRule(biome.m_135782_(), rule, biome.m_135782_());
    }

    /**
     * The block's default state from the surface down to maxDepth blocks below it (0 = the top
     * block only).
     */
    private static SurfaceRules.RuleSource layer(int maxDepth, RegistryObject<Block> block) {
        return SurfaceRules.m_189394_(SurfaceRules.m_202176_(maxDepth, false, CaveSurface.FLOOR), SurfaceRules.m_189390_(block.get().m_49966_()));
    }
}
