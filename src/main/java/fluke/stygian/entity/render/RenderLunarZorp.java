/*
 * Draws the Lunar Zorp with ModelLunarZorp, a 0.4 shadow radius and one texture. With no layers
 * added, only the base model and its shadow appear.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityLunarZorp;
import fluke.stygian.entity.render.model.ModelLunarZorp;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Lunar Zorp.
 */
public class RenderLunarZorp extends MobRenderer<EntityLunarZorp, ModelLunarZorp> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/lunar_zorp.png");

    public RenderLunarZorp(EntityRendererProvider.Context context) {
        // The model is built once here from the LUNARZORP layer and reused for every Lunar Zorp
        // drawn by this renderer.
        super(context, new ModelLunarZorp(context.m_174023_(StygianModelLayers.LUNARZORP)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(EntityLunarZorp entity) {
        return TEXTURE;
    }
}
