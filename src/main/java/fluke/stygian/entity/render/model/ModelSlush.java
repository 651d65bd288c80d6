/*
 * Defines and animates the EntitySlush model. createBodyLayer builds a 64×32-textured tree under a
 * root "all" that holds a body, a shell carrying an eye_vine with an eye on it, and a tail. The
 * constructor looks up the parts it animates using those same names. m_6973_ turns the eye vine
 * and eye toward the look angles and sways the tail over time, and m_7695_ renders everything
 * through "all".
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntitySlush;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelSlush extends EntityModel<EntitySlush> {

    private final ModelPart all;
    private final ModelPart eyeVine;
    private final ModelPart eye;
    private final ModelPart tail;

    public ModelSlush(ModelPart root) {
        // body and shell are never animated, so they are not stored, but they still render as
        // children of all.
        this.all = root.m_171324_("all");
        ModelPart shell = this.all.m_171324_("shell");
        this.eyeVine = shell.m_171324_("eye_vine");
        this.eye = this.eyeVine.m_171324_("eye");
        this.tail = this.all.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root sits 24 units down, so the child parts below use negative y values to build
        // upward from it.
        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        all.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(30, 0).m_171481_(-2.5F, -2.0F, -5.0F, 5.0F, 2.0F, 10.0F),
                PartPose.f_171404_);

        PartDefinition shell = all.m_171599_("shell", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-2.5F, -10.0F, -4.0F, 5.0F, 10.0F, 10.0F),
                PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        // The chain shell → eye_vine → eye means the yaw set on the vine carries the eye with it,
        // and the eye's own pitch is added on top.
        PartDefinition eyeVine = shell.m_171599_("eye_vine", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-0.5F, -8.0F, -1.0F, 1.0F, 8.0F, 1.0F),
                PartPose.m_171419_(0.0F, -2.0F, -4.0F));

        // The 1×1×1 cube spans z -1.6 to -0.6, while the 3×3×3 eyeball's front face is at z -1.5,
        // so the small cube sticks out of it by 0.1.
        eyeVine.m_171599_("eye", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171481_(-1.5F, -3.0F, -1.5F, 3.0F, 3.0F, 3.0F)
                .m_171514_(4, 0).m_171481_(-0.5F, -2.0F, -1.6F, 1.0F, 1.0F, 1.0F),
                PartPose.m_171419_(0.0F, -7.0F, -0.5F));

        all.m_171599_("tail", CubeListBuilder.m_171558_()
                .m_171514_(20, 0).m_171481_(-1.5F, -1.0F, 0.0F, 3.0F, 3.0F, 3.0F),
                PartPose.m_171419_(0.0F, -2.0F, 5.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    public void m_6973_(EntitySlush slush, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        // Depends only on ageInTicks, so the tail keeps moving when the entity stands still; the
        // result stays within ±0.1.
        float sway = Mth.m_14089_(ageInTicks * 0.05F) * 0.1F;

        this.eyeVine.f_104204_ = netHeadYaw * 0.017453292F;
        this.eye.f_104203_ = headPitch * 0.017453292F;

        // The tail gets only f_104205_, a different field from the ones set on the eye parts, so
        // its sway is independent of where the entity looks.
        this.tail.f_104205_ = sway;
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer builder, int light, int overlay, float red, float green, float blue, float alpha) {
        this.all.m_104306_(stack, builder, light, overlay, red, green, blue, alpha);
    }
}
