/*
 * Builds the Supaika's mesh and poses it each frame. The head and both arms are nested in the
 * body, and the two legs sit beside it under the root. setupAnim drives a slow alternating stride
 * and leans the body with walking speed plus an idle sway. While the entity's attack timer is
 * positive, it replaces the walking arm swing with a throwing sweep shaped by triangleWave. The
 * arms and head hang off the body, so its lean carries them, while the legs stay upright.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntitySupaika;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Supaika model: a broad torso carrying the head and two long arms, on two thick legs. About 30
 * units wide and 40 tall, to fit the 2.0 x 2.5 box.
 */
public class ModelSupaika extends EntityModel<EntitySupaika> {
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    /**
     * Head and arms must be fetched from body, not root, because createBodyLayer adds them as its
     * children.
     */
    public ModelSupaika(ModelPart root) {
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.body = root.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
    }

    /**
     * Child pivots are relative to the body pivot at y 10. The head at -18 sits at absolute y -8,
     * and the arms at -16 hang from y -6 down to y 20, below the torso's lower edge at 10. On the
     * 128 by 64 sheet, the 18x18x10 torso at 0,20 takes 56 by 28 pixels, so the arms start at u 56
     * and the legs at u 80.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Legs fill y 10..24, the torso -8..10 and the head -16..-8 (with a jutting jaw).
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171481_(-9.0f, -18.0f, -5.0f, 18, 18, 10), PartPose.m_171419_(0.0f, 10.0f, 0.0f));
        body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-5.0f, -8.0f, -6.0f, 10, 8, 10)
                .m_171514_(40, 0).m_171481_(-4.0f, -2.0f, -8.0f, 8, 3, 4), PartPose.m_171419_(0.0f, -18.0f, 0.0f));
        body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(56, 20).m_171481_(-6.0f, -2.0f, -3.0f, 6, 26, 6), PartPose.m_171419_(-9.0f, -16.0f, 0.0f));
        body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(56, 20).m_171480_().m_171481_(0.0f, -2.0f, -3.0f, 6, 26, 6), PartPose.m_171419_(9.0f, -16.0f, 0.0f));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(80, 20).m_171481_(-3.0f, 0.0f, -3.0f, 6, 14, 6), PartPose.m_171419_(-4.5f, 10.0f, 0.0f));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(80, 20).m_171480_().m_171481_(-3.0f, 0.0f, -3.0f, 6, 14, 6), PartPose.m_171419_(4.5f, 10.0f, 0.0f));
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    @Override
    public void m_6973_(EntitySupaika entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * 0.017453292f;
        head.f_104203_ = headPitch * 0.017453292f;
        // A heavy, slow stride with a forward lean and an idle sway.
        rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.5f) * 0.8f * limbSwingAmount;
        // Adding pi puts the left leg half a cycle behind the right, and one cycle spans 2*pi/0.5,
        // about 12.6 units of limbSwing.
        leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.5f + (float) Math.PI) * 0.8f * limbSwingAmount;
        // At full stride the lean is 0.15 radians, and the idle term adds plus or minus 0.03
        // radians over a period of about 126 ticks.
        body.f_104203_ = limbSwingAmount * 0.15f + Mth.m_14089_(ageInTicks * 0.05f) * 0.03f;

        int attackTimer = entity.getAttackTimer();
        if (attackTimer > 0) {
            // A bone throw: both arms sweep from overhead down past the front (triangle wave, period 10).
            float swing = triangleWave((float) attackTimer - (ageInTicks % 1f), 10f);
            // Subtracting the fractional part of ageInTicks smooths the whole-numbered timer
            // between ticks. Because the timer is at least 1, the wave's input stays positive. The
            // wave gives 1 at input 10, -1 at 5 and 0 at 7.5, so the arms move from 0 (hanging) to
            // -3 radians (raised) and back. The body lean shrinks by 0.15 at swing 1 and grows by
            // 0.15 at swing -1.
            rightArm.f_104203_ = -1.5f + 1.5f * swing;
            leftArm.f_104203_ = -1.5f + 1.5f * swing;
            body.f_104203_ -= swing * 0.15f;
        } else {
            // Each arm swings in phase with the opposite leg: the right arm shares the left leg's
            // pi offset.
            rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.5f + (float) Math.PI) * 0.6f * limbSwingAmount;
            leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.5f) * 0.6f * limbSwingAmount;
        }
    }

    /**
     * Maps a positive value to -1..1 along a triangle of the given period, as (|v % p - p/2| -
     * p/4) / (p/4). For p 10 and v 2 this gives (3 - 2.5) / 2.5 = 0.2.
     */
    private float triangleWave(float value, float period) {
        return (Math.abs(value % period - period * 0.5f) - period * 0.25f) / (period * 0.25f);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        rightLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        // Head and arms are drawn through body.
        body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
