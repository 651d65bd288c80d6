/*
 * Draws the Slush with ModelSlush, a 0.3 shadow radius and one fixed texture. No render layers are
 * added.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntitySlush;
import fluke.stygian.entity.render.model.ModelSlush;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Slush.
 */
public class RenderSlush extends MobRenderer<EntitySlush, ModelSlush> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/slush.png");

    public RenderSlush(EntityRendererProvider.Context context) {
        // The model comes from the part stored under StygianModelLayers.SLUSH in the renderer
        // context.
        super(context, new ModelSlush(context.m_174023_(StygianModelLayers.SLUSH)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(EntitySlush entity) {
        return TEXTURE;
    }
}
