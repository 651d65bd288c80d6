/*
 * Draws the Lunaling through MobRenderer. It uses ModelLunaling from the LUNALING layer, a 0.3
 * shadow radius and one fixed texture, with no extra layers.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityLunaling;
import fluke.stygian.entity.render.model.ModelLunaling;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Lunaling.
 */
public class RenderLunaling extends MobRenderer<EntityLunaling, ModelLunaling> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/lunaling.png");

    public RenderLunaling(EntityRendererProvider.Context context) {
        // The model part is looked up by layer location at construction time. That location must
        // be registered before renderers are created.
        super(context, new ModelLunaling(context.m_174023_(StygianModelLayers.LUNALING)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(EntityLunaling entity) {
        return TEXTURE;
    }
}
