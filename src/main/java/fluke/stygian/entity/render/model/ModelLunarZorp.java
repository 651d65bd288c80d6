/*
 * Builds a two-legged model for EntityLunarZorp with wings on its head, and animates walking,
 * bobbing and flapping. createBodyLayer nests body under the root "all", head under body and each
 * wing under head, while both legs hang directly from "all". The constructor fetches the parts
 * along that same tree. m_6973_ writes the animated values each frame, several of them offsets
 * from rest values set in createBodyLayer, and m_7695_ passes only "all" to m_104306_.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityLunarZorp;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelLunarZorp extends EntityModel<EntityLunarZorp> {
	private final ModelPart all;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart right_wing;
	private final ModelPart left_wing;
	private final ModelPart right_wing_r2;
	private final ModelPart left_wing_r2;
	private final ModelPart right_leg;
	private final ModelPart left_leg;

	public ModelLunarZorp(ModelPart root) {
		// Only the r2 segment of each wing is kept; the r1 segments are defined in the layer but
		// never fetched, so nothing here animates them apart from their wing.
		this.all = root.m_171324_("all");
		this.body = all.m_171324_("body");
		this.head = body.m_171324_("head");
		this.right_wing = head.m_171324_("right_wing");
		this.left_wing = head.m_171324_("left_wing");
		this.right_wing_r2 = right_wing.m_171324_("right_wing_r2");
		this.left_wing_r2 = left_wing.m_171324_("left_wing_r2");
		this.right_leg = all.m_171324_("right_leg");
		this.left_leg = all.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// body combines three boxes: an inner block, a larger one around it from texture offset
		// (16,42), and a thin upright piece whose top edge at −15 matches where head is placed.
		PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-5.0F, -9.0F, -4.0F, 10.0F, 10.0F, 8.0F)
				.m_171514_(16, 42).m_171481_(-6.0F, -10.0F, -5.0F, 12.0F, 12.0F, 10.0F)
				.m_171514_(24, 0).m_171481_(-1.0F, -15.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(0.0F, -9.0F, 0.0F));

		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F)
				.m_171514_(32, 6).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 1.0F, 6.0F), PartPose.m_171419_(0.0F, -15.0F, 0.0F));

		// The last of the six values here, −0.0873 (0.0873 for the left wing), is the same
		// constant m_6973_ uses as the base for each wing's f_104205_, so the flap swings around
		// this value.
		PartDefinition right_wing = head.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(51, 31).m_171481_(0.0F, -1.0F, 0.0F, 1.0F, 2.0F, 2.0F), PartPose.m_171423_(-3.0F, -3.0F, 1.0F, 0.1745F, -0.7418F, -0.0873F));

		right_wing.m_171599_("right_wing_r1", CubeListBuilder.m_171558_().m_171514_(48, 20).m_171481_(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 7.0F), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.3491F, -0.1745F, 0.0F));

		right_wing.m_171599_("right_wing_r2", CubeListBuilder.m_171558_().m_171514_(46, 12).m_171481_(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 9.0F), PartPose.m_171423_(0.0F, 0.0F, 1.0F, 0.4363F, -0.3491F, 0.0F));

		PartDefinition left_wing = head.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(51, 31).m_171480_().m_171481_(-1.0F, -1.0F, 0.0F, 1.0F, 2.0F, 2.0F), PartPose.m_171423_(3.0F, -3.0F, 1.0F, 0.1745F, 0.7418F, 0.0873F));

		left_wing.m_171599_("left_wing_r1", CubeListBuilder.m_171558_().m_171514_(48, 20).m_171480_().m_171481_(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 7.0F), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.3491F, 0.1745F, 0.0F));

		left_wing.m_171599_("left_wing_r2", CubeListBuilder.m_171558_().m_171514_(46, 12).m_171480_().m_171481_(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 9.0F), PartPose.m_171423_(0.0F, 0.0F, 1.0F, 0.4363F, 0.3491F, 0.0F));

		all.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-3.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.m_171419_(-2.0F, -8.0F, 0.0F));

		all.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171480_().m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.m_171419_(3.0F, -8.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(EntityLunarZorp entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		float phase;
		float amplitude;
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// The left leg adds π to the same argument as the right, which puts the two legs half a
		// cycle apart; 0.6662 sets how fast the stride cycles with limbSwing, and 1.4 ×
		// limbSwingAmount sets its size.
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.body.f_104205_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.05f * limbSwingAmount;
		// −9 equals body's y position in createBodyLayer, so this adds a slow bob (scale 0.2, rate
		// 0.1 per tick) on top of that rest height.
		this.body.f_104201_ = -9.0F + Mth.m_14031_(ageInTicks * 0.1f) * 0.2F;
		// fast, wide flapping while airborne; slow, small motion on the ground
		if (!entity.m_20096_()) {
			// In the air the phase runs ten times faster (1.5 against 0.15 per tick) and the
			// amplitude is eight times larger (0.8 against 0.1).
			phase = ageInTicks * 1.5f;
			amplitude = 0.8f;
		} else {
			phase = ageInTicks * 0.15f;
			amplitude = 0.1f;
		}
		// The two wings take the same term with opposite signs, so they mirror each other around
		// ±0.0873.
		this.right_wing.f_104205_ = -0.0873f - Mth.m_14031_(phase) * amplitude;
		this.left_wing.f_104205_ = 0.0873f + Mth.m_14031_(phase) * amplitude;

		// Both r2 segments get the same wingFlap, a fixed 0.1 times a term of the chosen phase
		// with no amplitude factor, added to 0.4363, the first of the three values after the
		// position in each r2 pose.
		float wingFlap = Mth.m_14089_(phase) * 0.1f;
		this.right_wing_r2.f_104203_ = 0.4363f + wingFlap;
		this.left_wing_r2.f_104203_ = 0.4363f + wingFlap;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		all.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
