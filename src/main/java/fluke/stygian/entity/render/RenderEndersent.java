/*
 * Sets up MobRenderer for the Endersent. The constructor builds the model from the ENDERSENT
 * layer, sets a 0.4 shadow radius and adds a glow layer. m_5478_ hands back one shared texture per
 * draw.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityEndersent;
import fluke.stygian.entity.render.model.ModelEndersent;
import fluke.stygian.entity.render.model.layer.LayerEndersentGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders Endersent with a glow overlay layer.
 */
public class RenderEndersent extends MobRenderer<EntityEndersent, ModelEndersent> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/endersent.png");

    public RenderEndersent(EntityRendererProvider.Context context) {
        // The model must be created in the super call before the layer is added, because the layer
        // receives this renderer as its parent.
        super(context, new ModelEndersent(context.m_174023_(StygianModelLayers.ENDERSENT)), 0.4F);
        this.m_115326_(new LayerEndersentGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntityEndersent entity) {
        return TEXTURE;
    }
}
