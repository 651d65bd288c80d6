/*
 * Draws the Cracky through MobRenderer. The constructor builds ModelCracky from the CRACKY layer,
 * sets a 0.3 shadow radius and adds the glow layer. m_5478_ returns the same texture for every
 * instance.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityCracky;
import fluke.stygian.entity.render.model.ModelCracky;
import fluke.stygian.entity.render.model.layer.LayerCrackyGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderCracky extends MobRenderer<EntityCracky, ModelCracky> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend", "textures/entity/cracky.png");

    public RenderCracky(EntityRendererProvider.Context context) {
        super(context, new ModelCracky(context.m_174023_(StygianModelLayers.CRACKY)), 0.3F);
        // The glow layer gets this renderer as its parent, so it draws on the model created in the
        // super call.
        this.m_115326_(new LayerCrackyGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntityCracky entity) {
        return TEXTURE;
    }
}
