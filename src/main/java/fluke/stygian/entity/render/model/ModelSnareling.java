/*
 * Builds and animates the EntitySnareling model: a torso "body" carrying a head and two long arms,
 * each arm with a windmill child, plus two legs attached directly to the mesh root, on a 128×64
 * texture. m_6973_ applies a walking pose and, when isSpinning reports true, replaces the body and
 * arm poses with a fixed lean and a continuous arm rotation. m_7695_ renders body and both legs
 * separately because the legs are not children of body.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntitySnareling;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelSnareling extends EntityModel<EntitySnareling> {

    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightWindmill;
    private final ModelPart leftWindmill;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public ModelSnareling(ModelPart part) {
        super();
        // body is both a field and the parent of the head and arms; the legs come from part, not
        // body, so tilting body does not move them.
        ModelPart body = part.m_171324_("body");
        this.body = body;
        this.head = body.m_171324_("head");
        this.leftArm = body.m_171324_("left_arm");
        this.leftWindmill = this.leftArm.m_171324_("left_windmill");
        this.rightArm = body.m_171324_("right_arm");
        this.rightWindmill = this.rightArm.m_171324_("right_windmill");
        this.rightLeg = part.m_171324_("right_leg");
        this.leftLeg = part.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(31, 0).m_171481_(-5.5F, -13.0F, -3.5F, 11.0F, 13.0F, 6.0F)
                .m_171514_(68, 0).m_171488_(-4.0F, -11.0F, -2.5F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.75F))
                .m_171514_(68, 16).m_171488_(-4.0F, -11.0F, -2.25F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.5F, -8.0F, -2.5F, 9.0F, 8.0F, 5.0F),
                PartPose.m_171419_(0.0F, -13.0F, 0.0F));

        // The arms hang from shoulder pivots at (±6, -11) and are 36 tall; each windmill is
        // pivoted 34 down the arm, so it turns with the arm.
        PartDefinition leftArm = body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(44, 20).m_171480_().m_171481_(-0.5F, -1.0F, -1.0F, 2.0F, 36.0F, 2.0F),
                PartPose.m_171419_(6.0F, -11.0F, 0.0F));

        leftArm.m_171599_("left_windmill", CubeListBuilder.m_171558_()
                        .m_171514_(52, 42).m_171480_().m_171481_(-1.0F, -1.0F, 1.0F, 2.0F, 2.0F, 14.0F),
                PartPose.m_171419_(0.5F, 34.0F, 0.0F));

        PartDefinition rightArm = body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(44, 20).m_171481_(-1.5F, -1.0F, -1.0F, 2.0F, 36.0F, 2.0F),
                PartPose.m_171419_(-6.0F, -11.0F, 0.0F));

        rightArm.m_171599_("right_windmill", CubeListBuilder.m_171558_()
                        .m_171514_(52, 42).m_171481_(-1.0F, -1.0F, 1.0F, 2.0F, 2.0F, 14.0F),
                PartPose.m_171419_(-0.5F, 34.0F, 0.0F));

        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(31, 19).m_171481_(-1.5F, 0.0F, -1.0F, 2.0F, 24.0F, 2.0F),
                PartPose.m_171419_(-2.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(31, 19).m_171480_().m_171481_(-0.5F, 0.0F, -1.0F, 2.0F, 24.0F, 2.0F),
                PartPose.m_171419_(2.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_6973_(EntitySnareling snareling, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {

        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.7F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.7F * limbSwingAmount;
        this.body.f_104203_ = limbSwingAmount * -0.2F + Mth.m_14089_(ageInTicks * 0.06F) * 0.02F;

        // Grows with ageInTicks without bound; the spinning branch uses it directly as an angle,
        // and the other branch uses a tenth of it for a slow idle bob.
        float spin = ageInTicks * 0.5F;

        // While spinning, body is pitched to a fixed 0.6, and the arms advance 0.5 per tick with
        // the left arm offset by π from the right.
        if (snareling.isSpinning()) {
            this.body.f_104203_ = 0.6F;
            this.rightArm.f_104203_ = spin;
            this.leftArm.f_104203_ = spin + (float)Math.PI;
        } else {
            // Each arm's phase is opposite to the leg on the same side (the right arm adds π, the
            // right leg does not). Peak swing is 0.3 × limbSwingAmount, and the ±0.05 values on
            // f_104205_ set the arms slightly apart.
            this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.6F * limbSwingAmount * 0.5F;
            this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.5F;
            this.rightArm.f_104205_ = 0.05F;
            this.leftArm.f_104205_ = -0.05F;
            this.body.f_104203_ = limbSwingAmount * -0.2F + Mth.m_14089_(spin * 0.1F) * 0.02F;
        }
        // Reset on every frame in both states, so the windmills only follow their arm's rotation.
        this.rightWindmill.f_104203_ = 0.0F;
        this.leftWindmill.f_104203_ = 0.0F;
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        // The body call also draws the head, arms and windmills; the legs sit at the root level
        // and need their own calls.
        this.body.m_104306_(stack, buffer, light, overlay, r, g, b, a);
        this.rightLeg.m_104306_(stack, buffer, light, overlay, r, g, b, a);
        this.leftLeg.m_104306_(stack, buffer, light, overlay, r, g, b, a);
    }
}
