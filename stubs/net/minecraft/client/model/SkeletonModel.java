// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the thin-limbed humanoid model of
// skeletons: head with hat, body, two arms and two legs (not posed in the stand-in).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class SkeletonModel<T extends Mob & RangedAttackMob> extends EntityModel<T> {
    private static final String[] PARTS = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    private final ModelPart[] parts = new ModelPart[PARTS.length];

    public SkeletonModel(ModelPart root) {
        for (int i = 0; i < PARTS.length; i++) parts[i] = root.m_171324_(PARTS[i]);
    }

    public static LayerDefinition m_170941_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.f_171404_);
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4, -8, -4, 8, 8, 8, new CubeDeformation(0.5F)), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.f_171404_);
        for (int side = -1; side <= 1; side += 2) {
            String name = side < 0 ? "right_" : "left_";
            CubeListBuilder arm = CubeListBuilder.m_171558_().m_171514_(40, 16), leg = CubeListBuilder.m_171558_().m_171514_(0, 16);
            if (side > 0) { arm.m_171480_(); leg.m_171480_(); }
            root.m_171599_(name + "arm", arm.m_171481_(-1, -2, -1, 2, 12, 2), PartPose.m_171419_(5 * side, 2, 0));
            root.m_171599_(name + "leg", leg.m_171481_(-1, 0, -1, 2, 12, 2), PartPose.m_171419_(2 * side, 12, 0));
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Empty in this stub, so parts keep their baked poses. The game's skeleton model poses head,
     * arms and legs from these arguments.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : parts) part.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
    }
}
