/*
 * Builds a chain of boxes for EntityGluttermite and animates it as a wiggle that travels along the
 * body. createBodyLayer defines the part tree all → body → head and tail → tail_end on a 64×64
 * texture. The constructor looks those parts up by the same names, so a rename must change both
 * places. m_6973_ drives every part from ageInTicks alone, and m_7695_ hands only the root "all"
 * part to m_104306_.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityGluttermite;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelGluttermite extends EntityModel<EntityGluttermite> {

	private final ModelPart all;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart tail_end;

	/**
	 * Each lookup starts from the part fetched just before it, following the nesting in
	 * createBodyLayer: head and tail hang from body, and tail_end from tail.
	 */
	public ModelGluttermite(ModelPart root) {
	this.all = root.m_171324_("all");
		this.body = all.m_171324_("body");
		this.head = body.m_171324_("head");
		this.tail = body.m_171324_("tail");
		this.tail_end = tail.m_171324_("tail_end");

	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root "all" holds no cubes; it only carries the 20-unit vertical position that the
		// rest of the tree sits under.
		PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 20.0F, 0.0F));

		PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 9).m_171481_(-5.0F, -3.0F, -5.0F, 10.0F, 6.0F, 7.0F),
		PartPose.m_171419_(0.0F, 1.0F, 2.0F));

		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_()
				.m_171514_(0, 22).m_171481_(-3.5F, -2.0F, -1.0F, 7.0F, 5.0F, 2.0F),
		PartPose.m_171419_(0.0F, 0.0F, 3.0F));

		tail.m_171599_("tail_end", CubeListBuilder.m_171558_()
				.m_171514_(18, 22).m_171481_(-2.5F, -2.0F, -1.0F, 5.0F, 4.0F, 2.0F),
		PartPose.m_171419_(0.0F, 1.0F, 2.0F));

		// head is added after tail here, but the constructor finds parts by name, so this order
		// does not matter to it.
		body.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171481_(-4.0F, -2.5F, -3.0F, 8.0F, 5.0F, 4.0F),
		PartPose.m_171419_(0.0F, 0.5F, -6.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(EntityGluttermite entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		float speed = 0.8f;                // animation speed
		float bodyAngle = 5f * ((float)Math.PI / 180f);   // 5 degrees in radians
		float headAngle = 3f * ((float)Math.PI / 180f);   // 3 degrees in radians
		float offset = 0.5f;               // phase offset between body parts
        float sideWiggleX = 100f * 0.005f;   // 0.5 radians
        float headWiggleScale = 0.1f;    // smaller than body

        // Only ageInTicks feeds the animation, so the wiggle runs at the same rate whether the
        // mite walks or stands; limbSwing and the look angles are ignored.
        float time = ageInTicks * speed;

        // Body wiggle
        this.body.f_104204_ = bodyAngle * Mth.m_14031_(time);
		// sideWiggleX is 100 × 0.005 = 0.5, and it scales the same term as bodyAngle but with the
		// opposite sign.
		this.body.f_104200_ = -sideWiggleX * Mth.m_14031_(time);

		// Head wiggle
		this.head.f_104204_ = -headAngle * Mth.m_14031_(time - offset);
		// The head lags the body by offset (0.5) in the time argument, while tail and tail_end
		// lead by 0.5 and 1.0, so the parts do not all move in step.
		this.head.f_104200_ = -headWiggleScale * Mth.m_14031_(time - offset);

		// Tail wiggle
		this.tail.f_104204_ = -bodyAngle * Mth.m_14031_(time + offset);
		// The tail's f_104200_ factor is sideWiggleX × headWiggleScale = 0.5 × 0.1 = 0.05, a tenth
		// of the body's, while tail_end uses the full 0.5.
		this.tail.f_104200_ = sideWiggleX * headWiggleScale * Mth.m_14031_(time + offset);

		// Tail end wiggle
		this.tail_end.f_104204_ = -2f * ((float)Math.PI / 180f) * Mth.m_14031_(time + offset*2);
		this.tail_end.f_104200_ = -sideWiggleX * Mth.m_14031_(time + offset*2);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only "all" is passed to m_104306_; the other four parts are all nested under it, and
		// this model has no other top-level part.
		all.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
