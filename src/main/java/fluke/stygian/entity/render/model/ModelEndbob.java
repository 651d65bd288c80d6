/*
 * Builds the Endbob's cube mesh and poses it each frame. createBodyLayer lays out a body, a head
 * and four legs side by side under one root, and the constructor fetches those parts back by the
 * same names. setupAnim turns the head to the look angles and swings the legs and body from the
 * walk values, and the render method draws the six parts in turn. No part is nested in another, so
 * the body's wobble never tilts the head or legs.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityEndbob;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Endbob model: a round body on four short legs with the head at the front, its eyes at the
 * entity's eye height of 0.5 (8 units up). About 14 units wide and 16 tall.
 */
public class ModelEndbob extends EntityModel<EntityEndbob> {
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;

    /**
     * Each name must match a string used in createBodyLayer, because the parts are fetched from
     * the root by those names.
     */
    public ModelEndbob(ModelPart root) {
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
    }

    /**
     * Texture offsets follow the usual box layout, where a cube takes 2*(width+depth) by
     * depth+height pixels. The 12-unit body fills 48 by 24 from 0,0, so the head starts at v 24
     * and the legs at u 48. The 3x4x3 leg needs 12 by 7 pixels and ends at u 60, inside the
     * 64-wide sheet.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The body spans y 8..20; the legs fill 20..24.
        root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-6.0f, -12.0f, -6.0f, 12, 12, 12), PartPose.m_171419_(0.0f, 20.0f, 0.0f));
        // The pivot at y 16, z -6 puts the 8x6x4 head at y 12..18 and z -10..-6, just in front of
        // the body's front face at z -6.
        root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 24).m_171481_(-4.0f, -4.0f, -4.0f, 8, 6, 4), PartPose.m_171419_(0.0f, 16.0f, -6.0f));
        // One cube list serves all four legs, and only the pivots differ. At plus or minus 3.5 in
        // x and z, each 3-wide leg stays inside the body's 12-wide footprint.
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-1.5f, 0.0f, -1.5f, 3, 4, 3);
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-3.5f, 20.0f, -3.5f));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(3.5f, 20.0f, -3.5f));
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-3.5f, 20.0f, 3.5f));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(3.5f, 20.0f, 3.5f));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(EntityEndbob entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Look angles arrive in degrees, and multiplying by pi/180 gives radians, so a 90 degree
        // yaw becomes about 1.571.
        head.f_104204_ = netHeadYaw * 0.017453292f;
        head.f_104203_ = headPitch * 0.017453292f;
        // Diagonal legs move together, as a walking quadruped's do.
        float swing = Mth.m_14089_(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        // At full stride (limbSwingAmount 1) the swing covers plus or minus 1.4 radians, and one
        // cycle takes 2*pi/0.6662, about 9.43 units of limbSwing. With limbSwingAmount 0, every
        // leg rests at 0.
        rightFrontLeg.f_104203_ = swing;
        leftHindLeg.f_104203_ = swing;
        leftFrontLeg.f_104203_ = -swing;
        rightHindLeg.f_104203_ = -swing;
        // The body wobbles from side to side as it walks.
        body.f_104205_ = Mth.m_14089_(limbSwing * 0.6662f) * 0.08f * limbSwingAmount;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every part hangs directly off the root, so each needs its own draw call here, and all of
        // them use the same pose, light, overlay and tint.
        body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightFrontLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftFrontLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightHindLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftHindLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
