/*
 * Draws the Gluttermite using a model from the GLUTTERMITE layer, a 0.45 shadow radius and a glow
 * layer. m_5478_ reads the entity's variant on each call, so a change of variant changes the
 * texture on the next draw without rebuilding the renderer.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityGluttermite;
import fluke.stygian.entity.render.model.ModelGluttermite;
import fluke.stygian.entity.render.model.layer.LayerGluttermiteGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for the Gluttermite. Picks the texture from the entity's
 * variant (1 = bacterial, anything else = standard). Renders the glow
 * overlay layer.
 */
public class RenderGluttermite extends MobRenderer<EntityGluttermite, ModelGluttermite> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/gluttermite.png");

    /**
     * Used only when getVariant() returns exactly 1.
     */
    private static final ResourceLocation BACTERIAL_TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/gluttermite_bacterial.png");

    public RenderGluttermite(EntityRendererProvider.Context context) {
        super(context, new ModelGluttermite(context.m_174023_(StygianModelLayers.GLUTTERMITE)), 0.45F);
        this.m_115326_(new LayerGluttermiteGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntityGluttermite entity) {
        // Only the value 1 selects the bacterial texture. For example, variant 0 or 2 falls
        // through to the standard texture, so new variant numbers need a branch here to get their
        // own look.
        return entity.getVariant() == 1 ? BACTERIAL_TEXTURE : TEXTURE;
    }
}
