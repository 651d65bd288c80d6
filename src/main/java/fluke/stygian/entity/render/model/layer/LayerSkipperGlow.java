/*
 * Adds a glow pass to the skipper renderer: EyesLayer redraws the parent's model using the render
 * type returned here, textured from skipper_glow.png under stygianend.
 */
package fluke.stygian.entity.render.model.layer;

import fluke.stygian.entity.EntitySkipper;
import fluke.stygian.entity.render.model.ModelSkipper;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class LayerSkipperGlow extends EyesLayer<EntitySkipper, ModelSkipper> {

	/**
	 * Built once; the override returns it unchanged every time.
	 */
	private static final RenderType EYES = RenderType.m_110488_(new ResourceLocation("stygianend", "textures/entity/skipper_glow.png"));

	public LayerSkipperGlow(RenderLayerParent<EntitySkipper, ModelSkipper> renderLayerParent) {
		super(renderLayerParent);
	}

	@Override
	public RenderType m_5708_() {
		return EYES;
	}
}
