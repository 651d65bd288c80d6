// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): BCLib's registry of per-biome surface rules that it injects into the world's surface.
package org.betterx.worlds.together.surfaceRules;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class SurfaceRuleRegistry {
    public static final ResourceKey<Registry<AssignedSurfaceRule>> SURFACE_RULES_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("worlds_together", "worldgen/betterx/surface_rules"));
    private static final Map<ResourceKey<AssignedSurfaceRule>, AssignedSurfaceRule> RULES = new LinkedHashMap<>();

    /** The rule only acts inside the biome: it is kept behind an isBiome check. A second rule under the same id replaces the first. */
    public static ResourceKey<AssignedSurfaceRule> registerRule(ResourceLocation ruleID, SurfaceRules.RuleSource rules, ResourceLocation biomeID) {
        ResourceKey<AssignedSurfaceRule> key = ResourceKey.m_135785_(SURFACE_RULES_REGISTRY, ruleID);
        RULES.put(key, new AssignedSurfaceRule(SurfaceRules.m_189394_(SurfaceRules.m_189416_(ResourceKey.m_135785_(Registries.f_256952_, biomeID)), rules), biomeID));
        return key;
    }

    /** Stub-only: the biome's rules in registration order, as one sequence (null when it has none). */
    public static SurfaceRules.RuleSource ruleFor(ResourceLocation biomeID) {
        SurfaceRules.RuleSource[] rules = RULES.values().stream().filter(a -> a.biomeID.equals(biomeID)).map(a -> a.ruleSource).toArray(SurfaceRules.RuleSource[]::new);
        return rules.length == 0 ? null : SurfaceRules.m_198272_(rules);
    }
}
