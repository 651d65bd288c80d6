/*
 * Builds a six-part humanoid model for EntityLunaling and poses it each frame. createBodyLayer
 * places body, head, legs and arms directly on the root with no nesting, and the constructor
 * fetches each one by name. m_6973_ aims the head from the look angles and swings legs and arms
 * from the walk values through triangleWave. While the entity's attack timer is above zero, it
 * switches the arms to an attack swing. Because nothing is nested, m_7695_ draws all six parts one
 * by one, and a new part needs its own line there.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityLunaling;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ModelLunaling extends EntityModel<EntityLunaling> {

	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart right_leg;
	private final ModelPart left_leg;
	private final ModelPart right_arm;
	private final ModelPart left_arm;

	public ModelLunaling(ModelPart root) {
		this.body = root.m_171324_("body");
		this.head = root.m_171324_("head");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171481_(-3.0F, -12.0F, -2.0F, 6.0F, 6.0F, 4.0F), PartPose.m_171419_(0.0F, 26.0F, 0.0F));

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -5.0F, -3.0F, 6.0F, 5.0F, 6.0F), PartPose.m_171419_(0.0F, 14.0F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(-2.0F, 20.0F, 0.0F));

		// The left leg and left arm reuse their right twins' texture offsets, (20,0) and (28,0),
		// and add m_171480_ to the builder chain; the left arm's box also starts at x 0 instead of
		// −3.
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171480_().m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(2.0F, 20.0F, 0.0F));

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171481_(-3.0F, -2.0F, -2.0F, 3.0F, 7.0F, 4.0F), PartPose.m_171419_(-3.0F, 16.0F, 0.0F));

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171480_().m_171481_(0.0F, -2.0F, -2.0F, 3.0F, 7.0F, 4.0F), PartPose.m_171419_(3.0F, 16.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(EntityLunaling entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// Both legs take the same wave with opposite signs, so one swings forward as the other
		// swings back; the 1.5 amplitude is scaled by limbSwingAmount, so both sit at 0 when it is
		// 0.
		this.left_leg.f_104203_ = 1.5F * this.triangleWave(limbSwing, 13.0F) * limbSwingAmount;
		this.right_leg.f_104203_ = -1.5F * this.triangleWave(limbSwing, 13.0F) * limbSwingAmount;
		// The other two leg angles are written as 0 every frame, so nothing else can leave them
		// set between frames.
		this.right_leg.f_104205_ = this.left_leg.f_104204_ = this.right_leg.f_104204_ = this.left_leg.f_104205_ = 0.0F;

		int atk = entity.getAttackTimer();
		if (atk > 0) {
			// ageInTicks % 1.0 is the fractional part of the age, subtracted from the whole-tick
			// timer: with atk = 10 and ageInTicks = 100.25, atkPhase is 9.75.
			float atkPhase = (float) atk - ageInTicks % 1.0F;
			float triAtk = this.triangleWave(atkPhase, 10.0F);
			// Both arms move together: triangleWave(9.75, 10) = (|9.75 − 5| − 2.5) / 2.5 = 0.9,
			// giving −2 + 1.35 = −0.65; at atkPhase 5 the wave is −1 and the arms reach −3.5.
			this.right_arm.f_104203_ = -2.0F + 1.5F * triAtk;
			this.left_arm.f_104203_ = -2.0F + 1.5F * triAtk;
		} else {
			// Outside an attack the arms follow the walk wave in opposite directions around a −0.2
			// bias, all scaled by limbSwingAmount, so an entity that is not walking holds them at
			// 0.
			this.right_arm.f_104203_ = (-0.2F + 1.5F * this.triangleWave(limbSwing, 13.0F)) * limbSwingAmount;
			this.left_arm.f_104203_ = (-0.2F - 1.5F * this.triangleWave(limbSwing, 13.0F)) * limbSwingAmount;

		}

	}

    /**
     * Maps pos onto a triangle wave with the given period: 1 at each multiple of the period, 0 at
     * a quarter and three quarters, and −1 at half. With period 13, pos 0 gives (6.5 − 3.25) /
     * 3.25 = 1, and pos 6.5 gives −1. These bounds hold for pos ≥ 0, because Java's % keeps the
     * sign of pos.
     */
    private float triangleWave(float pos, float period) {
        return (Math.abs(pos % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
