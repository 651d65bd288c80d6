/*
 * Builds the blastling's geometry and animates it every frame. createBodyLayer lays out two legs
 * at the root and a body that carries the head and both arms, on a 128×64 texture. The constructor
 * fetches those parts back from the baked root using the same names, so a rename must be made in
 * both places. m_6973_ poses the parts from walk cycle, age, head look and entity state, and
 * m_7695_ draws the three root parts.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityBlastling;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelBlastling extends EntityModel<EntityBlastling> {
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public ModelBlastling(ModelPart root) {
        this.leftLeg = root.m_171324_("left_leg");
        this.rightLeg = root.m_171324_("right_leg");
        this.body = root.m_171324_("body");
        // The head and arms are fetched from body, not root, because they were defined as its
        // children. They therefore inherit every body rotation, including the forward lean and the
        // attack tilt.
        this.head = body.m_171324_("head");
        this.rightArm = body.m_171324_("right_arm");
        this.leftArm = body.m_171324_("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The legs pivot at x = ±2.5, y = 3. The box runs from −1 to 21 below the pivot, so each
        // leg spans y 2 to 24 in model space.
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171480_().m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 22.0F, 2.0F), PartPose.m_171419_(2.5F, 3.0F, 0.0F));

        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 22.0F, 2.0F), PartPose.m_171419_(-2.5F, 3.0F, 0.0F));

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171481_(-6.0F, -16.0F, -4.0F, 12.0F, 16.0F, 8.0F), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

        // The head has two boxes: an 8×8×8 inner box at texture (0,16)… (0,0), and an 8×11×8 outer
        // box at (0,16) inflated by 0.5 on every side, which makes it 9×12×9.
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -6.0F, 8.0F, 8.0F, 8.0F).m_171514_(0, 16).m_171488_(-4.0F, -11.0F, -6.0F, 8.0F, 11.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -12.0F, -1.0F));

        // The arms are 35 long and pivot at body-relative y = −11. With the body pivot at y = 3,
        // the shoulder sits at y = −8 in model space.
        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171481_(-7.0F, -4.0F, -3.5F, 7.0F, 35.0F, 7.0F), PartPose.m_171419_(-6.0F, -11.0F, 0.0F));

        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171480_().m_171481_(0.0F, -4.0F, -3.5F, 7.0F, 35.0F, 7.0F), PartPose.m_171419_(6.0F, -11.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_6973_(EntityBlastling entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.017453292 is π/180 and converts the incoming degrees to radians.
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * 0.7f * limbSwingAmount;
        // Adding π puts the left leg half a cycle behind the right leg.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float)Math.PI) * 0.7f * limbSwingAmount;
        // The body leans forward by up to 0.1 rad as walking speed rises, plus a ±0.02 rad idle
        // bob.
        this.body.f_104203_ = limbSwingAmount * 0.1f + Mth.m_14089_(ageInTicks * 0.06f) * 0.02f;
        // These idle roll values survive only in the attack branch; the raised-arms branch and the
        // walking branch both overwrite them.
        this.rightArm.f_104205_ = 0.05f + Mth.m_14089_(ageInTicks * 0.06f) * 0.05f;
        this.leftArm.f_104205_ = -0.05f - Mth.m_14089_(ageInTicks * 0.06f) * 0.05f;
        // Raised arms take priority: while they are up, the attack timer is ignored.
        if (entity.isArmsRaised()) {
            // The arms pitch to −1.5 rad (roughly straight forward) with a ±0.1 rad shake in
            // opposite directions. At 1.0 rad per tick, the shake takes about 6.3 ticks per cycle.
            float shake = Mth.m_14031_(ageInTicks * 1.0f) * 0.1f;
            this.rightArm.f_104203_ = -1.5f + shake;
            this.leftArm.f_104203_ = -1.5f - shake;
            float shakeZ = Mth.m_14089_(ageInTicks * 1.5f) * 0.05f;
            this.rightArm.f_104205_ = 0.1f + shakeZ;
            this.leftArm.f_104205_ = -0.1f - shakeZ;
        } else {
            int atk = entity.getAttackTimer();
            if (atk > 0) {
                // Subtracting the partial tick makes the swing smooth between ticks. With a period
                // of 10, atk 10 gives swing=1, arms at 0, and atk 5 gives swing=-1, arms at -3.0.
                float swing = this.triangleWave((float) atk - ageInTicks % 1.0F, 10.0F);
                this.rightArm.f_104203_ = -1.5f + swing * 1.5f;
                this.leftArm.f_104203_ = -1.5f + swing * 1.5f;
                // When swing = 1 the body tilts back by 0.1 rad, partly undoing the walking lean
                // set above.
                this.body.f_104203_ -= swing * 0.1f;
            } else {
                // Each arm takes the phase of the opposite-side leg at half the leg amplitude (0.7
                // vs 0.7), so the arms counter-swing while walking.
                this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount * 0.5f;
                this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * 1.4f * limbSwingAmount * 0.5f;
                this.rightArm.f_104205_ = 0.05f + Mth.m_14089_(ageInTicks * 0.06f) * 0.05f;
                this.leftArm.f_104205_ = -0.05f - Mth.m_14089_(ageInTicks * 0.06f) * 0.05f;
            }
        }
    }

    /**
     * The result is a triangle wave between −1 and 1. With period 10: value 10 gives
     * (|0−5|−2.5)/2.5 = 1, value 5 gives −1, and value 7.5 gives 0. Java's % keeps the sign of the
     * dividend, so a negative value would fall outside that range. The only caller passes atk ≥ 1
     * minus a fraction below 1, which stays positive.
     */
    private float triangleWave(float value, float period) {
        return (Math.abs((value % period) - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }

    /**
     * Only the legs and body are drawn directly; the head and arms are drawn through body because
     * they are its children.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        this.leftLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
        this.rightLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
        this.body.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
    }
}
