// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): fluid tags: the vanilla members (the mod ships no tag files).
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public final class FluidTags {
    private static final ResourceKey<Registry<Fluid>> FLUID = ResourceKey.m_135788_(new ResourceLocation("fluid"));
    /** WATER */
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(FLUID, new ResourceLocation("water"));
    /** LAVA */
    public static final TagKey<Fluid> f_13132_ = TagKey.m_203882_(FLUID, new ResourceLocation("lava"));

    private static final Map<TagKey<Fluid>, Set<ResourceLocation>> MEMBERS = Map.of(
        f_13131_, Set.of(new ResourceLocation("water"), new ResourceLocation("flowing_water")),
        f_13132_, Set.of(new ResourceLocation("lava"), new ResourceLocation("flowing_lava")));

    /** Whether the fluid is in the tag (stub-only; FluidState.m_205070_ asks it). */
    public static boolean contains(TagKey<Fluid> tag, Fluid fluid) { return MEMBERS.getOrDefault(tag, Set.of()).contains(ForgeRegistries.FLUIDS.getKey(fluid)); }
}
