// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): surface rules: which block a biome puts at each depth below its surface.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public class SurfaceRules {
    /** Stub-only stateAt: the block this rule gives in the biome at depth blocks below the surface (0 = the surface block), null where it does not apply. */
    public interface RuleSource { BlockState stateAt(ResourceKey<Biome> biome, int depth); }
    public interface ConditionSource { boolean test(ResourceKey<Biome> biome, int depth); }

    /** state */
    public static RuleSource m_189390_(BlockState state) { return (biome, depth) -> state; }
    /** sequence: the first rule that applies. */
    public static RuleSource m_198272_(RuleSource... rules) {
        return (biome, depth) -> { for (RuleSource r : rules) { BlockState s = r.stateAt(biome, depth); if (s != null) return s; } return null; };
    }
    /** ifTrue */
    public static RuleSource m_189394_(ConditionSource condition, RuleSource rule) { return (biome, depth) -> condition.test(biome, depth) ? rule.stateAt(biome, depth) : null; }
    /** isBiome */
    @SafeVarargs public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) { List<ResourceKey<Biome>> keys = List.of(biomes); return (biome, depth) -> keys.contains(biome); }
    /** stoneDepthCheck: holds from the surface down to offset blocks below it. The noise-driven extra surface depth is not modelled. */
    public static ConditionSource m_202176_(int offset, boolean addSurfaceDepth, CaveSurface surface) { return (biome, depth) -> depth <= offset; }
}
