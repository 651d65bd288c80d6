/*
 * Sets up MobRenderer for the Skipper. The constructor builds the model from the SKIPPER layer,
 * sets a 0.3 shadow radius and adds a glow layer. m_5478_ returns one shared texture for every
 * draw.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntitySkipper;
import fluke.stygian.entity.render.model.ModelSkipper;
import fluke.stygian.entity.render.model.layer.LayerSkipperGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Skipper with a glow overlay layer.
 */
public class RenderSkipper extends MobRenderer<EntitySkipper, ModelSkipper> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend", "textures/entity/skipper.png");

    public RenderSkipper(EntityRendererProvider.Context context) {
        // The model is created inside the super call so that the base class holds it before the
        // glow layer is attached.
        super(context, new ModelSkipper(context.m_174023_(StygianModelLayers.SKIPPER)), 0.3F);
        // The layer receives this renderer as its parent and draws on the same model.
        this.m_115326_(new LayerSkipperGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntitySkipper entity) {
        return TEXTURE;
    }
}
