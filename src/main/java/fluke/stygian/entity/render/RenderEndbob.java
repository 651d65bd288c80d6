/*
 * Draws the Endbob with ModelEndbob, a 0.3 shadow radius and a single texture. No render layers
 * are added.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityEndbob;
import fluke.stygian.entity.render.model.ModelEndbob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderEndbob extends MobRenderer<EntityEndbob, ModelEndbob> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend", "textures/entity/endbob.png");

    public RenderEndbob(EntityRendererProvider.Context context) {
        // The model is built from the part that context.m_174023_ returns for
        // StygianModelLayers.ENDBOB.
        super(context, new ModelEndbob(context.m_174023_(StygianModelLayers.ENDBOB)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(EntityEndbob entity) {
        return TEXTURE;
    }
}
