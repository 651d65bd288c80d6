/*
 * Draws the Watchling with a model from the WATCHLING layer, a 0.5 shadow radius and a glow layer,
 * using one texture. m_7546_ runs before the model is drawn. It scales the pose stack down when
 * m_6162_ is true, so the model and its layers appear smaller for those entities.
 */
package fluke.stygian.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;

import fluke.stygian.entity.EntityWatchling;
import fluke.stygian.entity.render.model.ModelWatchling;
import fluke.stygian.entity.render.model.layer.LayerWatchlingGlow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderWatchling extends MobRenderer<EntityWatchling, ModelWatchling> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/watchling.png");

    public RenderWatchling(EntityRendererProvider.Context context) {
        super(context, new ModelWatchling(context.m_174023_(StygianModelLayers.WATCHLING)), 0.5F);
        // The glow layer gets this renderer as its parent and draws under the same pose-stack
        // transform, so it shrinks along with the body.
        this.m_115326_(new LayerWatchlingGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntityWatchling entity) {
        return TEXTURE;
    }

    // Babies are drawn at half size.
    @Override
    protected void m_7546_(EntityWatchling entity, PoseStack poseStack, float partialTicks) {
        if (entity.m_6162_()) {
            // Scaling all three axes by 0.5 keeps the proportions. A part 1.0 units tall is drawn
            // 0.5 tall.
            float scale = 0.5F;
            // If m_6162_ is false, the pose stack is left untouched and the model keeps its full
            // size.
            poseStack.m_85841_(scale, scale, scale);
        }
    }
}
