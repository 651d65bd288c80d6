/*
 * Draws the Stygian Endermite with a model from the STYGIAN_ENDERMITE layer, a 0.3 shadow radius
 * and a glow layer. m_5478_ chooses between two textures by the entity's variant, using the same
 * rule as the Gluttermite renderer.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityStygianEndermite;
import fluke.stygian.entity.render.model.ModelStygianEndermite;
import fluke.stygian.entity.render.model.layer.LayerStygianEndermiteGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderStygianEndermite extends MobRenderer<EntityStygianEndermite, ModelStygianEndermite> {

    private static final ResourceLocation TEXTURE         = new ResourceLocation("stygianend", "textures/entity/endermite.png");
    /**
     * Selected only for variant 1. Every other variant uses TEXTURE.
     */
    private static final ResourceLocation BACTERIAL_TEXTURE = new ResourceLocation("stygianend", "textures/entity/endermite_bacterial.png");

    public RenderStygianEndermite(EntityRendererProvider.Context context) {
        super(context, new ModelStygianEndermite(context.m_174023_(StygianModelLayers.STYGIAN_ENDERMITE)), 0.3F);
        // The layer receives this renderer as its parent.
        this.m_115326_(new LayerStygianEndermiteGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntityStygianEndermite entity) {
        // The variant is read on every call. For example, an entity reporting 1 gets
        // endermite_bacterial.png, while 0 or any other value gets endermite.png.
        return entity.getVariant() == 1 ? BACTERIAL_TEXTURE : TEXTURE;
    }
}
