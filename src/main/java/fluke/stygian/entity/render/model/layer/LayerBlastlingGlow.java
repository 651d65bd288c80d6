/*
 * Makes parts of the blastling model glow: EyesLayer redraws the parent renderer's model using the
 * render type this layer returns, which samples blastling_glow.png from the stygianend namespace.
 */
package fluke.stygian.entity.render.model.layer;

import fluke.stygian.entity.EntityBlastling;
import fluke.stygian.entity.render.model.ModelBlastling;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class LayerBlastlingGlow extends EyesLayer<EntityBlastling, ModelBlastling> {

	/**
	 * Built once when the class loads and shared by every instance of this layer.
	 */
	private static final RenderType EYES = RenderType.m_110488_(new ResourceLocation("stygianend", "textures/entity/blastling_glow.png"));

	public LayerBlastlingGlow(RenderLayerParent<EntityBlastling, ModelBlastling> renderLayerParent) {
		super(renderLayerParent);
	}

	@Override
	public RenderType m_5708_() {
		return EYES;
	}
}
