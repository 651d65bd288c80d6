/*
 * Draws the Pix with ModelPix and a single texture. It has no layers and the smallest shadow
 * radius of these renderers.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityPix;
import fluke.stygian.entity.render.model.ModelPix;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Pix.
 */
public class RenderPix extends MobRenderer<EntityPix, ModelPix> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend", "textures/entity/pix.png");

    public RenderPix(EntityRendererProvider.Context context) {
        // At 0.15 the shadow is under a fifth of the 0.8 used for the Supaika, in keeping with a
        // small model.
        super(context, new ModelPix(context.m_174023_(StygianModelLayers.PIX)), 0.15F);
    }

    @Override
    public ResourceLocation m_5478_(EntityPix entity) {
        return TEXTURE;
    }
}
