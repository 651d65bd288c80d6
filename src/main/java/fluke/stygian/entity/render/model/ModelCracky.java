/*
 * Builds and animates a small two-legged model for EntityCracky. createBodyLayer defines the parts
 * and their pivots, and the constructor looks them up by the same names. m_6973_ poses them each
 * frame from walking values, head angles and the entity's attack timer. m_7695_ draws the two legs
 * and the body, which carries the head and arms as children.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityCracky;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Cracky model: a squat body carrying the head and two stubby arms, on two short legs. About 10
 * units wide and 12 tall, to fit the 0.6 x 0.7 box.
 */
public class ModelCracky extends EntityModel<EntityCracky> {
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public ModelCracky(ModelPart root) {
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.body = root.m_171324_("body");
        // Head and arms are looked up on body, not root, because createBodyLayer attaches them
        // there; the names here must match the ones given there.
        this.head = this.body.m_171324_("head");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The body spans y 16..21 above legs reaching the ground at 24.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 10).m_171481_(-3.5f, -5.0f, -2.5f, 7, 5, 5), PartPose.m_171419_(0.0f, 21.0f, 0.0f));
        // Child pivots are relative to body: the head pivot sits 5 units above the body's pivot at
        // 21, so its 4-unit cube spans y 12 to 16 and puts the top of the model 12 units above the
        // ground at 24.
        body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-3.0f, -4.0f, -3.0f, 6, 4, 6), PartPose.m_171419_(0.0f, -5.0f, 0.0f));
        body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(24, 0).m_171481_(-1.5f, -1.0f, -1.0f, 2, 5, 2), PartPose.m_171419_(-4.0f, -4.0f, 0.0f));
        // Arm pivots at x -4 and 4, with cubes offset the other way, place the arms at x -5.5 to
        // -3.5 and 3.5 to 5.5, flush against the 7-wide body.
        body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(24, 0).m_171480_().m_171481_(-0.5f, -1.0f, -1.0f, 2, 5, 2), PartPose.m_171419_(4.0f, -4.0f, 0.0f));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(24, 10).m_171481_(-1.0f, 0.0f, -1.0f, 2, 3, 2), PartPose.m_171419_(-1.75f, 21.0f, 0.0f));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(24, 10).m_171480_().m_171481_(-1.0f, 0.0f, -1.0f, 2, 3, 2), PartPose.m_171419_(1.75f, 21.0f, 0.0f));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(EntityCracky entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Angles arrive in degrees and are multiplied by 0.017453292 (pi over 180) to get radians.
        head.f_104204_ = netHeadYaw * 0.017453292f;
        head.f_104203_ = headPitch * 0.017453292f;
        rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        // Adding pi puts the left leg half a cycle behind the right, and multiplying by
        // limbSwingAmount leaves both legs straight when it is 0.
        leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount;
        // The body rocks in the right leg's phase at a tenth of its amplitude, and the head and
        // arms, as its children, rock with it.
        body.f_104205_ = Mth.m_14089_(limbSwing * 0.6662f) * 0.1f * limbSwingAmount;

        int attackTimer = entity.getAttackTimer();
        if (attackTimer > 0) {
            // Both arms punch forward together, as the watchling swings (triangle wave, period 10).
            float swing = triangleWave((float) attackTimer - (ageInTicks % 1f), 10f);
            rightArm.f_104203_ = -1.5f + 1.5f * swing;
            leftArm.f_104203_ = -1.5f + 1.5f * swing;
        } else {
            // Each arm uses the phase of the leg on the other side, so it swings forward as that
            // leg does.
            rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * limbSwingAmount;
            leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * limbSwingAmount;
        }
    }

    private float triangleWave(float value, float period) {
        // Maps value into -1 to 1 over each period: 1 at multiples of the period, -1 halfway
        // between them, and linear in between.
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
