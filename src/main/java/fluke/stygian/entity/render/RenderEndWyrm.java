/*
 * Draws the End Wyrm with ModelEndWyrm and one fixed texture. No extra layers are added, so only
 * the textured base model and its shadow appear.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityEndWyrm;
import fluke.stygian.entity.render.model.ModelEndWyrm;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the End Wyrm.
 */
public class RenderEndWyrm extends MobRenderer<EntityEndWyrm, ModelEndWyrm> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/end_wyrm.png");

    public RenderEndWyrm(EntityRendererProvider.Context context) {
        // The 0.5 is the shadow radius given to MobRenderer. The model comes from the ENDWYRM
        // layer location.
        super(context, new ModelEndWyrm(context.m_174023_(StygianModelLayers.ENDWYRM)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(EntityEndWyrm entity) {
        return TEXTURE;
    }
}
