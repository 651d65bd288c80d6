// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): fluid tags (the stand-in has no vanilla water or lava; members come from the tag data files).
package net.minecraft.tags;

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

    /** Whether the fluid is in the tag (stub-only; FluidState.m_205070_ asks it). */
    public static boolean contains(TagKey<Fluid> tag, Fluid fluid) { return TagFiles.members(tag, "fluids", Set.of()).contains(ForgeRegistries.FLUIDS.getKey(fluid)); }
}
