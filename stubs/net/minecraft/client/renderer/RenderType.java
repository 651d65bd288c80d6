// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a named way of drawing, with the
// texture it binds (null for the block layers).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType CUTOUT = new RenderType("cutout", null), CUTOUT_MIPPED = new RenderType("cutout_mipped", null),
            TRANSLUCENT = new RenderType("translucent", null);

    public static RenderType m_110463_() { return CUTOUT; }
    public static RenderType m_110457_() { return CUTOUT_MIPPED; }
    public static RenderType m_110466_() { return TRANSLUCENT; }
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("eyes", texture); }

    @Override public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
