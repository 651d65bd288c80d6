/*
 * Gives the MobRenderer base class what it needs to draw the Blastling: a model built from the
 * BLASTLING layer, a 0.4 shadow radius and a glow layer. The constructor sets these once. m_5478_
 * is then asked for the texture of each entity drawn.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityBlastling;
import fluke.stygian.entity.render.model.ModelBlastling;
import fluke.stygian.entity.render.model.layer.LayerBlastlingGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders Blastling with a glow overlay layer.
 */
public class RenderBlastling extends MobRenderer<EntityBlastling, ModelBlastling> {

    /**
     * One texture is shared by all Blastlings because m_5478_ never reads the entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend", "textures/entity/blastling.png");

    public RenderBlastling(EntityRendererProvider.Context context) {
        super(context, new ModelBlastling(context.m_174023_(StygianModelLayers.BLASTLING)), 0.4F);
        // The layer is given this renderer as its parent, so it works from the same model.
        this.m_115326_(new LayerBlastlingGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntityBlastling entity) {
        return TEXTURE;
    }
}
