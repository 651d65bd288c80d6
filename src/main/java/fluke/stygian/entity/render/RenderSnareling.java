/*
 * Draws the Snareling through MobRenderer. The model is built from the SNARELING layer, the shadow
 * radius is 0.4 and a glow layer is added. m_5478_ gives back a single constant texture.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntitySnareling;
import fluke.stygian.entity.render.model.ModelSnareling;
import fluke.stygian.entity.render.model.layer.LayerSnarelingGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Snareling with a glow overlay layer.
 */
public class RenderSnareling extends MobRenderer<EntitySnareling, ModelSnareling> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/snareling.png");

    public RenderSnareling(EntityRendererProvider.Context context) {
        // The 0.4 shadow radius is fixed for the renderer and does not depend on the entity.
        super(context, new ModelSnareling(context.m_174023_(StygianModelLayers.SNARELING)), 0.4F);
        // The glow layer is handed this renderer as its parent so that it can reach the same
        // model.
        this.m_115326_(new LayerSnarelingGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntitySnareling entity) {
        return TEXTURE;
    }
}
