/*
 * Builds a four-segment crawling model for EntityStygianEndermite from parallel size and texture
 * tables, with segmentName giving the same part names to createBodyLayer and the constructor.
 * Every segment is a root-level part, laid end to end along z. m_6973_ wiggles each segment by a
 * phase and amplitude that depend on its index, and m_7695_ renders them in array order.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityStygianEndermite;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelStygianEndermite extends EntityModel<EntityStygianEndermite> {

    private static final int SEGMENT_COUNT = 4;
    /**
     * Each row is {width, height, depth} for one segment; this table and SEGMENT_TEX must each
     * have SEGMENT_COUNT rows, because both are indexed by the same loop.
     */
    private static final int[][] SEGMENT_SIZES = new int[][] {{4, 3, 2}, {6, 4, 5}, {3, 3, 1}, {1, 2, 1}};
    private static final int[][] SEGMENT_TEX = new int[][] {{0, 0}, {0, 5}, {0, 14}, {0, 18}};
    private final ModelPart[] segments = new ModelPart[SEGMENT_COUNT];

    public ModelStygianEndermite(ModelPart part) {
        super();
        for (int i = 0; i < this.segments.length; i++) {
            this.segments[i] = part.m_171324_(segmentName(i));
        }
    }

    private static String segmentName(int i) {
        return "segment" + i;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        float off = -3.5F;
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            int w = SEGMENT_SIZES[i][0];
            int h = SEGMENT_SIZES[i][1];
            int d = SEGMENT_SIZES[i][2];
            // The pivot y of 24 - h, combined with a cube that spans 0 to h, puts every segment's
            // bottom at y 24, so segments of different heights rest on the same floor; each cube
            // is also centred on its pivot in x and z.
            partdefinition.m_171599_(segmentName(i), CubeListBuilder.m_171558_().m_171514_(SEGMENT_TEX[i][0], SEGMENT_TEX[i][1])
                    .m_171481_(w * -0.5F, 0.0F, d * -0.5F, w, h, d),
                    PartPose.m_171419_(0.0F, (24 - h), off));

            // Advance to the centre of the next segment
            if (i < SEGMENT_COUNT - 1) {
                // With depths 2, 5, 1 and 1, off goes -3.5 → 0.0 → 3.0 → 4.0, so adjacent centred
                // cubes just touch.
                off += (d + SEGMENT_SIZES[i + 1][2]) * 0.5F;
            }
        }

        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    @Override
    public void m_6973_(EntityStygianEndermite endermite, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch) {

        for (int i = 0; i < this.segments.length; i++) {
            // Each segment's phase is 0.15π × i further along. The yaw amplitude is 0.01π × (1 +
            // |i - 2|), giving factors 3, 2, 1 and 2, and the f_104200_ amplitude is 0.1π × |i -
            // 2|, giving 2, 1, 0 and 1, so segment 2 never shifts and the end segments move the
            // most.
            this.segments[i].f_104204_ = Mth.m_14089_(ageInTicks * 0.9F + i * 0.15F * (float)Math.PI) * (float)Math.PI * 0.01F * (1 + Math.abs(i - 2));
            this.segments[i].f_104200_ = Mth.m_14031_(ageInTicks * 0.9F + i * 0.15F * (float)Math.PI) * (float)Math.PI * 0.1F * Math.abs(i - 2);
        }
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Every segment is a separate root part, so each one needs its own render call.
        for (ModelPart segment : this.segments) {
            segment.m_104306_(stack, buffer, light, overlay, red, green, blue, alpha);
        }
    }
}
