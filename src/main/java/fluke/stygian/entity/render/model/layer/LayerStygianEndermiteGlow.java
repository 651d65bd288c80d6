/*
 * Adds a glow pass to the stygian endermite renderer: EyesLayer redraws the parent's model with
 * the render type returned below, built from endermite_glow.png in the stygianend namespace.
 */
package fluke.stygian.entity.render.model.layer;

import fluke.stygian.entity.EntityStygianEndermite;
import fluke.stygian.entity.render.model.ModelStygianEndermite;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class LayerStygianEndermiteGlow extends EyesLayer<EntityStygianEndermite, ModelStygianEndermite> {

	/**
	 * Built once at class load; every instance and every call of the override share it.
	 */
	private static final RenderType EYES = RenderType.m_110488_(new ResourceLocation("stygianend", "textures/entity/endermite_glow.png"));

	public LayerStygianEndermiteGlow(RenderLayerParent<EntityStygianEndermite, ModelStygianEndermite> renderLayerParent) {
		super(renderLayerParent);
	}

	@Override
	public RenderType m_5708_() {
		return EYES;
	}
}
