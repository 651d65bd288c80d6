package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityEndWyrm;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * End wyrm model: a head followed by a row of body segments that taper to the tail, about 29 units
 * long and 6 high to fit the 1.8 x 0.6 box. The body undulates up and down as it flies.
 */
public class ModelEndWyrm extends EntityModel<EntityEndWyrm> {
    private static final float BODY_Y = 20.0F;
    // Width and height per segment from neck to tail; every segment is 5 units long.
    private static final int[][] SEGMENT_SIZES = new int[][] {{6, 6}, {6, 6}, {5, 5}, {4, 4}, {3, 3}};
    private final ModelPart head;
    private final ModelPart[] segments = new ModelPart[SEGMENT_SIZES.length];

    public ModelEndWyrm(ModelPart root) {
        this.head = root.m_171324_("head");
        for (int i = 0; i < this.segments.length; i++) {
            this.segments[i] = root.m_171324_("segment" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The head reaches forward from its pivot at z -10, with a jaw below it.
        root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-3.5f, -3.5f, -6.0f, 7, 6, 6)
                .m_171514_(26, 0).m_171481_(-2.5f, 2.5f, -5.0f, 5, 1, 5), PartPose.m_171419_(0.0f, BODY_Y, -10.0f));
        // Segments are centred on their pivots, 5 units apart from z -7.5 to 12.5.
        for (int i = 0; i < SEGMENT_SIZES.length; i++) {
            int w = SEGMENT_SIZES[i][0];
            int h = SEGMENT_SIZES[i][1];
            root.m_171599_("segment" + i, CubeListBuilder.m_171558_()
                    .m_171514_(0, 12 + i * 11).m_171481_(w * -0.5f, h * -0.5f, -2.5f, w, h, 5), PartPose.m_171419_(0.0f, BODY_Y, -7.5f + i * 5.0f));
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(EntityEndWyrm entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * 0.017453292f;
        head.f_104203_ = headPitch * 0.017453292f;
        // A wave runs from neck to tail, growing toward the tail; the head bobs with the neck.
        for (int i = 0; i < segments.length; i++) {
            float phase = ageInTicks * 0.25f - i * 0.9f;
            segments[i].f_104201_ = BODY_Y + Mth.m_14031_(phase) * (0.5f + i * 0.4f);
            segments[i].f_104203_ = Mth.m_14089_(phase) * 0.15f;
            segments[i].f_104204_ = Mth.m_14031_(phase * 0.5f) * 0.05f * i;
        }
        head.f_104201_ = BODY_Y + Mth.m_14031_(ageInTicks * 0.25f + 0.9f) * 0.5f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        for (ModelPart segment : segments) {
            segment.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
