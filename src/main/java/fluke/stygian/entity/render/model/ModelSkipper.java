/*
 * Builds and animates a four-legged model for EntitySkipper. createBodyLayer defines a
 * 64×64-textured tree whose root "all" holds a head, a body with a nested body_back, and four
 * legs. The constructor fetches those same parts by the names used there, so any rename must be
 * made in both places. Each frame m_6973_ sets rotations on the stored parts from movement, look
 * angles and the entity's fuse state, and m_7695_ draws the whole tree through "all".
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntitySkipper;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelSkipper extends EntityModel<EntitySkipper> {

    /**
     * Parent of every other part, so rendering it draws the whole model and no other field needs
     * its own render call.
     */
    private final ModelPart all;
    private final ModelPart head;
    private final ModelPart bodyBack;
    private final ModelPart rightLegFront;
    private final ModelPart rightLegBack;
    private final ModelPart leftLegFront;
    private final ModelPart leftLegBack;

    public ModelSkipper(ModelPart root) {
        super();
        this.all = root.m_171324_("all");
        this.head = this.all.m_171324_("head");
        // body itself is never animated, so only its child body_back is kept in a field; body
        // still renders as a child of all.
        ModelPart body = this.all.m_171324_("body");
        this.bodyBack = body.m_171324_("body_back");
        this.rightLegFront = this.all.m_171324_("right_leg_front");
        this.rightLegBack = this.all.m_171324_("right_leg_back");
        this.leftLegFront = this.all.m_171324_("left_leg_front");
        this.leftLegBack = this.all.m_171324_("left_leg_back");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Places the whole model at (0, 18, -3); every child position below is measured from this
        // point.
        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.0F, -3.0F));

        // The two 4×1×8 plates at x -5 and x +1 share texture origin (0, 12), so both sides draw
        // from one texture region; the second is preceded by m_171480_, the same call used before
        // the left-leg cubes.
        all.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 6.0F)
                .m_171514_(0, 12).m_171481_(-5.0F, 1.0F, -10.0F, 4.0F, 1.0F, 8.0F)
                .m_171514_(0, 12).m_171480_().m_171481_(1.0F, 1.0F, -10.0F, 4.0F, 1.0F, 8.0F),
                PartPose.m_171419_(0.0F, -1.0F, 0.0F));

        PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(42, 35).m_171481_(-2.0F, -3.0F, 0.0F, 4.0F, 4.0F, 7.0F),
                PartPose.f_171404_);

        // The pivot sits 6 units back and 1 up from body, so rotating body_back in m_6973_ swings
        // the rear mass about that point rather than about the model origin.
        body.m_171599_("body_back", CubeListBuilder.m_171558_()
                .m_171514_(46, 0).m_171481_(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 1.0F)
                .m_171514_(46, 26).m_171481_(-4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 1.0F)
                .m_171514_(30, 9).m_171481_(-5.0F, -5.0F, 1.0F, 10.0F, 10.0F, 7.0F),
                PartPose.m_171419_(0.0F, -1.0F, 6.0F));

        // All four legs share texture origins (0, 38) and (0, 42); front and back differ only in
        // pivot z (1 vs 5), and right and left differ in pivot x (-2 vs +2) and in mirrored cube x
        // ranges.
        all.m_171599_("right_leg_front", CubeListBuilder.m_171558_()
                .m_171514_(0, 38).m_171481_(-5.0F, -2.0F, -1.0F, 6.0F, 2.0F, 2.0F)
                .m_171514_(0, 42).m_171481_(-6.0F, -1.0F, 0.0F, 3.0F, 9.0F, 0.0F),
                PartPose.m_171419_(-2.0F, 0.0F, 1.0F));

        all.m_171599_("right_leg_back", CubeListBuilder.m_171558_()
                .m_171514_(0, 38).m_171481_(-5.0F, -2.0F, -1.0F, 6.0F, 2.0F, 2.0F)
                .m_171514_(0, 42).m_171481_(-6.0F, -1.0F, 0.0F, 3.0F, 9.0F, 0.0F),
                PartPose.m_171419_(-2.0F, 0.0F, 5.0F));

        all.m_171599_("left_leg_front", CubeListBuilder.m_171558_()
                .m_171514_(0, 38).m_171480_().m_171481_(-1.0F, -2.0F, -1.0F, 6.0F, 2.0F, 2.0F)
                .m_171514_(0, 42).m_171480_().m_171481_(3.0F, -1.0F, 0.0F, 3.0F, 9.0F, 0.0F),
                PartPose.m_171419_(2.0F, 0.0F, 1.0F));

        all.m_171599_("left_leg_back", CubeListBuilder.m_171558_()
                .m_171514_(0, 38).m_171480_().m_171481_(-1.0F, -2.0F, -1.0F, 6.0F, 2.0F, 2.0F)
                .m_171514_(0, 42).m_171480_().m_171481_(3.0F, -1.0F, 0.0F, 3.0F, 9.0F, 0.0F),
                PartPose.m_171419_(2.0F, 0.0F, 5.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(EntitySkipper skipper, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;

        // Diagonal legs share a phase: right-front and left-back use the plain argument, the other
        // two add π. Peak angle is 0.8 × limbSwingAmount, so an amount of 0 leaves all four legs
        // at rest.
        this.rightLegFront.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;
        this.leftLegFront.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.8F * limbSwingAmount;
        this.rightLegBack.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.8F * limbSwingAmount;
        this.leftLegBack.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;

        // Rock the back of the body faster and harder as the fuse burns down
        float swellProgress = (float)skipper.getTimeSinceIgnited() / skipper.getFuseTime();
        // The (float) cast makes the ratio a float division even if both getters return integers;
        // e.g. 15 of 30 ticks gives 0.5. Over the fuse the wave argument sweeps 0 to 4π while the
        // amplitude grows linearly to 0.04 at progress 1; at progress 0 body_back stays level. A
        // fuse time of zero gives no finite ratio.
        this.bodyBack.f_104203_ = Mth.m_14031_(swellProgress * (float)Math.PI * 4.0F) * swellProgress * 0.04F;
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int light, int overlay, float r, float g, float b, float a) {
        // Children are drawn through all, so the rotations set in m_6973_ reach the head,
        // body_back and legs through the hierarchy.
        this.all.m_104306_(stack, builder, light, overlay, r, g, b, a);
    }
}
