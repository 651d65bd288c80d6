/*
 * Configures MobRenderer for the Supaika with its model, a glow layer and a single texture. Its
 * 0.8 shadow radius is the largest among these renderers.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntitySupaika;
import fluke.stygian.entity.render.model.ModelSupaika;
import fluke.stygian.entity.render.model.layer.LayerSupaikaGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Supaika with a glow overlay layer.
 */
public class RenderSupaika extends MobRenderer<EntitySupaika, ModelSupaika> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend", "textures/entity/supaika.png");

    public RenderSupaika(EntityRendererProvider.Context context) {
        // The 0.8 shadow radius is twice the 0.4 used by the Blastling and the Endersent.
        super(context, new ModelSupaika(context.m_174023_(StygianModelLayers.SUPAIKA)), 0.8F);
        // The layer is attached after the model exists and receives this renderer as its parent.
        this.m_115326_(new LayerSupaikaGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntitySupaika entity) {
        return TEXTURE;
    }
}
