/*
 * Configures MobRenderer for the End Skeleton with its own model, a 0.5 shadow radius and a glow
 * layer. m_5478_ supplies one fixed texture, whatever state the entity is in.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.EntityEndSkeleton;
import fluke.stygian.entity.render.model.ModelEndSkeleton;
import fluke.stygian.entity.render.model.layer.LayerEndSkeletonGlow;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders EndSkeleton with a glow overlay layer.
 */
public class RenderEndSkeleton extends MobRenderer<EntityEndSkeleton, ModelEndSkeleton> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("stygianend",
            "textures/entity/end_skeleton.png");

    public RenderEndSkeleton(EntityRendererProvider.Context context) {
        // The model parts come from the vanilla ModelLayers.f_171236_ definition rather than a
        // StygianModelLayers entry. ModelEndSkeleton must therefore match that layer's part names.
        super(context, new ModelEndSkeleton(context.m_174023_(ModelLayers.f_171236_)), 0.5F);
        this.m_115326_(new LayerEndSkeletonGlow(this));
    }

    @Override
    public ResourceLocation m_5478_(EntityEndSkeleton entity) {
        return TEXTURE;
    }
}
