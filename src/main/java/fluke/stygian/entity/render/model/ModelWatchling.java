/*
 * Defines and animates a six-part model on a 64 by 64 texture. createBodyLayer builds the mesh
 * with the legs and body at the root and the head and arms nested under the body. The constructor
 * fetches those parts by the same string names. On each frame m_6973_ sets part rotations from
 * walking, age, look direction and the entity's attack timer. m_7695_ then draws only the three
 * root-level parts.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityWatchling;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Watchling model: a torso carrying the head and two long arms, on two thin legs.
 */
public class ModelWatchling extends EntityModel<EntityWatchling> {

    // Root-level parts (no parent): legs
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    // Body-attached parts: torso, head, and arms
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    /**
     * Each lookup string must match a name given in createBodyLayer; head and arms are looked up
     * on body rather than root because they were added as body children.
     */
    public ModelWatchling(ModelPart root) {
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.body = root.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // ---- BODY ----
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 19).m_171481_(-5.5f, -13.0f, -3.0f, 11, 15, 6), PartPose.m_171419_(0.0f, 2.0f, 0.0f));

        // Head, attached to the top of the body
        body.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4.5f, -8.0f, -3.5f, 9, 8, 7),
                PartPose.m_171419_(0.0f, -13.0f, 0.0f));

        // ---- RIGHT ARM ----
        body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(48, 0).m_171481_(-3.5f, -2.0f, -2.0f, 4, 29, 4),
                PartPose.m_171419_(-6.0f, -11.0f, 0.0f));

        // ---- LEFT ARM — mirror ----
        body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171514_(48, 0).m_171480_().m_171481_(-0.5f, -2.0f, -2.0f, 4, 29, 4),
                PartPose.m_171419_(6.0f, -11.0f, 0.0f));

        // ---- RIGHT LEG ----
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                        .m_171514_(39, 2).m_171481_(-1.0f, -1.0f, -1.0f, 2, 21, 2),
                PartPose.m_171419_(-2.5f, 4.0f, 0.0f));

        // ---- LEFT LEG — mirror ----
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                        .m_171514_(39, 2).m_171480_().m_171481_(-1.0f, -1.0f, -1.0f, 2, 21, 2),
                PartPose.m_171419_(2.5f, 4.0f, 0.0f));

        // The arm box is 4 wide and 4 deep, so its UV strip takes 2*(4+4)=16 columns from u=48,
        // ending exactly at the texture's 64-pixel edge.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(EntityWatchling entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Head tracking (degrees to radians)
        head.f_104204_ = netHeadYaw * 0.017453292f;
        // 0.017453292 is pi/180, so a 90-degree yaw becomes about 1.571.
        head.f_104203_ = headPitch * 0.017453292f;

        // Walking animation
        rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * 0.7f * limbSwingAmount;
        // Adding PI puts the left leg in opposite phase; when limbSwingAmount is 0 both legs rest
        // at 0.
        leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * 0.7f * limbSwingAmount;

        // Body sway while walking and slight idle bob
        body.f_104205_ = Mth.m_14089_(limbSwing * 0.6662f) * 0.05f * limbSwingAmount;
        // The forward lean grows to 0.1 at full walk speed plus an idle term of up to 0.02; the
        // attack branch below subtracts from this value, so it must be set first.
        body.f_104203_ = limbSwingAmount * 0.1f + Mth.m_14089_(ageInTicks * 0.06f) * 0.02f;

        // Ambient arm sway
        rightArm.f_104205_ = 0.05f + Mth.m_14089_(ageInTicks * 0.06f) * 0.05f;
        // Right roll stays in [0, 0.1] and left in [-0.1, 0], so the arms mirror each other.
        leftArm.f_104205_ = -0.05f - Mth.m_14089_(ageInTicks * 0.06f) * 0.05f;

        // Melee attack animation
        int attackTimer = entity.getAttackTimer();
        // While the timer runs, the attack pitch fully replaces the walking arm swing.
        if (attackTimer > 0) {
            // Both arms swing together
            float swing = triangleWave((float) attackTimer - (ageInTicks % 1f), 10f);
            rightArm.f_104203_ = -1.5f + 1.5f * swing;
            leftArm.f_104203_ = -1.5f + 1.5f * swing;
            // Add slight torso lean with the swing
            body.f_104203_ -= swing * 0.1f;
        } else {
            // Normal walking arm swing (counter-swing to legs)
            rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount * 0.5f;
            // Each arm is in opposite phase to the leg on its side, with the same 0.7 amplitude.
            leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * 1.4f * limbSwingAmount * 0.5f;
        }
    }

    /**
     * For non-negative input, this returns 1 at multiples of period and -1 at half a period,
     * changing linearly in between.
     */
    private float triangleWave(float value, float period) {
        return (Math.abs(value % period - period * 0.5f) - period * 0.25f) / (period * 0.25f);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        rightLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        // Head and arms are nested under body, so they are not passed separately here.
        body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
