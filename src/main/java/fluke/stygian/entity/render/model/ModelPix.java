/*
 * Builds a small winged model for EntityPix and animates it. createBodyLayer makes one body part
 * with two flat wings as its children, on a 32×32 texture, and the constructor fetches them by
 * those names. m_6973_ flutters the wings from ageInTicks and turns the whole body with the look
 * angles. m_7695_ draws only body, the parent of both wings.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityPix;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelPix extends EntityModel<EntityPix> {
	private final ModelPart body;
	private final ModelPart right_wing;
	private final ModelPart left_wing;

	public ModelPix(ModelPart root) {
		this.body = root.m_171324_("body");
		this.right_wing = body.m_171324_("right_wing");
		this.left_wing = body.m_171324_("left_wing");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The second box repeats the first box's bounds from texture offset (0,8) but is grown by
		// CubeDeformation(0.2F), forming a slightly larger shell around the core.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F)
				.m_171514_(0, 8).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

		// The wings have zero depth, so each is a flat 7×4 sheet, placed 2 units to either side of
		// the body's centre.
		body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171481_(-7.0F, -3.0F, 0.0F, 7.0F, 4.0F, 0.0F), PartPose.m_171419_(-2.0F, 0.0F, 1.0F));

		body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(18, 28).m_171481_(0, -3.0F, 0.0F, 7.0F, 4.0F, 0.0F), PartPose.m_171419_(2.0F, 0.0F, 1.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(EntityPix entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The wings get flutter with opposite signs so they mirror each other; 1.3 sets the rate
		// per tick and 0.5 the size.
		float flutter = Mth.m_14089_(ageInTicks * 1.3F) * 0.5F;
		this.right_wing.f_104204_ = flutter;
		this.left_wing.f_104204_ = -flutter;
		// With no separate head part, the look yaw and pitch, converted from degrees to radians,
		// turn the whole body along with its wings.
		this.body.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.body.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
