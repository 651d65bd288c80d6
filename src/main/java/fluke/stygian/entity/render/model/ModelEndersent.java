/*
 * Builds and poses a jointed biped model for EntityEndersent. createBodyLayer defines the part
 * tree and cube geometry, and the constructor looks up the named parts from the baked root, so the
 * names in both must agree. Each frame, m_6973_ first zeroes the pose with resetPose. It then adds
 * an idle sway and a walk cycle driven by limbSwing, and finally one keyframed animation chosen by
 * the entity's current animation id and tick. The keyframe methods share the ang/angRaw/interp
 * helpers and the headYaw/headPitch fields, and m_7695_ draws the whole tree from its top part.
 */
package fluke.stygian.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fluke.stygian.entity.EntityEndersent;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelEndersent extends EntityModel<EntityEndersent> {

    /**
     * Multiplying a degree count by this gives radians; every ang result and every hand-written
     * angle offset in this class goes through it, e.g. 12.5 * DEG ≈ 0.218.
     */
    private static final float DEG = (float) (Math.PI / 180.0);

    /**
     * Top of the part tree: the body and both legs hang from it, so drawing it draws every cube.
     * It is never reset or changed, so it only supplies the fixed (0, -32, 0) offset from
     * createBodyLayer.
     */
    private final ModelPart everything;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArmUpper;
    private final ModelPart rightArmLower;
    private final ModelPart leftArmUpper;
    private final ModelPart leftArmLower;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    // Head look angles in radians, reused by the stomp animation.
    private float headYaw;
    private float headPitch;

    /**
     * Child lookups follow the same nesting as createBodyLayer: head and upper arms under body,
     * lower arms under their upper arms, legs under everything. The two r1 cubes are not kept as
     * fields and move only with their lower arm.
     */
    public ModelEndersent(ModelPart root) {
        this.everything = root.m_171324_("everything");
        this.body = this.everything.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.rightArmUpper = this.body.m_171324_("right_arm_upper");
        this.rightArmLower = this.rightArmUpper.m_171324_("right_arm_lower");
        this.leftArmUpper = this.body.m_171324_("left_arm_upper");
        this.leftArmLower = this.leftArmUpper.m_171324_("left_arm_lower");
        this.rightLeg = this.everything.m_171324_("right_leg");
        this.leftLeg = this.everything.m_171324_("left_leg");
    }

    /**
     * Each part's PartPose places its pivot relative to its parent, and its cube is measured from
     * that pivot, so a lower arm pivots 26 units below its upper arm's pivot. The left parts reuse
     * the right parts' texture offsets, with one extra builder call and negated x placement.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition everything = root.m_171599_("everything", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -32.0F, 0.0F));
        PartDefinition body = everything.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(41, 27).m_171481_(-9.0F, -28.0F, -4.0F, 18.0F, 28.0F, 8.0F), PartPose.m_171419_(0.0F, -1.0F, 0.0F));
        body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(43, 4).m_171481_(-4.5F, -13.0F, -6.0F, 9.0F, 13.0F, 7.0F), PartPose.m_171419_(0.0F, -24.0F, -3.0F));
        PartDefinition rightArmUpper = body.m_171599_("right_arm_upper", CubeListBuilder.m_171558_()
                .m_171514_(16, 0).m_171481_(-4.0F, -4.0F, -2.0F, 4.0F, 30.0F, 4.0F), PartPose.m_171419_(-9.0F, -24.0F, 0.0F));
        PartDefinition rightArmLower = rightArmUpper.m_171599_("right_arm_lower", CubeListBuilder.m_171558_()
                .m_171514_(16, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 41.0F, 4.0F), PartPose.m_171419_(-2.0F, 26.0F, 0.0F));
        // Attached to the lower arm with a quarter turn (1.5708 rad) on two axes, so its 11×17×8
        // box sits across the end of the forearm; the left copy turns the opposite way on the last
        // axis.
        rightArmLower.m_171599_("right_arm_lower_r1", CubeListBuilder.m_171558_()
                .m_171514_(122, 8).m_171481_(17.0F, -4.0F, -3.0F, 11.0F, 17.0F, 8.0F),
                PartPose.m_171423_(-1.0F, 24.0F, 2.0F, 1.5708F, 0.0F, 1.5708F));

        PartDefinition leftArmUpper = body.m_171599_("left_arm_upper", CubeListBuilder.m_171558_()
                .m_171514_(16, 0).m_171480_().m_171481_(0.0F, -4.0F, -2.0F, 4.0F, 30.0F, 4.0F), PartPose.m_171419_(9.0F, -24.0F, 0.0F));
        PartDefinition leftArmLower = leftArmUpper.m_171599_("left_arm_lower", CubeListBuilder.m_171558_()
                .m_171514_(16, 0).m_171480_().m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 41.0F, 4.0F), PartPose.m_171419_(2.0F, 26.0F, 0.0F));
        leftArmLower.m_171599_("left_arm_lower_r1", CubeListBuilder.m_171558_()
                .m_171514_(122, 8).m_171480_().m_171481_(-28.0F, -4.0F, -5.0F, 11.0F, 17.0F, 8.0F),
                PartPose.m_171423_(-1.0F, 24.0F, 2.0F, 1.5708F, 0.0F, -1.5708F));

        everything.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 57.0F, 4.0F), PartPose.m_171419_(-4.0F, -1.0F, 0.0F));
        everything.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171480_().m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 57.0F, 4.0F), PartPose.m_171419_(4.0F, -1.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 164, 86);
    }

    @Override
    public void m_6973_(EntityEndersent entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every later step adds to the current values with +=, so without this reset the rotations
        // would pile up from one frame to the next.
        resetPose();
        // Stored in radians so animStomp can later rescale the look angles that are applied here.
        this.headYaw = netHeadYaw * DEG;
        this.headPitch = headPitch * DEG;
        this.head.f_104204_ = this.headYaw;
        this.head.f_104203_ = this.headPitch;

        // Idle sway runs at 0.05 radians per tick, so one cycle lasts about 2π / 0.05 ≈ 126 ticks.
        // The body line below uses the same phase written out.
        float t = ageInTicks * 0.05F;
        // The body leans by a steady 12.5 degrees, plus up to 2.5 degrees either way with the idle
        // phase.
        this.body.f_104203_ += (float) (12.5 * DEG) + Mth.m_14089_(ageInTicks * 0.05F) * (float) (2.5 * DEG);
        // A shared swing of at most 2 degrees, added to all four arm parts on top of a -5 degree
        // base.
        float arm = Mth.m_14031_(t) * (float) (2.0 * DEG);
        this.rightArmUpper.f_104203_ += (float) (-5.0 * DEG) + arm;
        this.rightArmLower.f_104203_ += (float) (-5.0 * DEG) + arm;
        this.leftArmUpper.f_104203_ += (float) (-5.0 * DEG) + arm;
        this.leftArmLower.f_104203_ += (float) (-5.0 * DEG) + arm;

        // Walk phase; every walk term below is multiplied by limbSwingAmount, so a standing entity
        // (amount 0) keeps only the constant offsets.
        float walkT = limbSwing * 0.4F;
        this.body.f_104203_ += Mth.m_14089_(walkT) * (float) (5.0 * DEG) * limbSwingAmount;
        // This head offset is not scaled by limbSwingAmount, so it applies whether standing or
        // walking.
        this.head.f_104203_ += (float) (-7.5 * DEG);
        this.rightLeg.f_104203_ += Mth.m_14089_(walkT) * (float) (7.5 * DEG) * limbSwingAmount;
        // The legs use the same wave with opposite signs, so one swings forward while the other
        // swings back; the next two lines shift f_104202_ by up to 3 units in the same opposed
        // way.
        this.leftLeg.f_104203_ += -Mth.m_14089_(walkT) * (float) (7.5 * DEG) * limbSwingAmount;
        this.rightLeg.f_104202_ += Mth.m_14089_(walkT) * 3.0F * limbSwingAmount;
        this.leftLeg.f_104202_ += -Mth.m_14089_(walkT) * 3.0F * limbSwingAmount;
        // Each leg's lift term uses the opposite sign of the same wave, scaled by limbSwingAmount,
        // so the legs do not lift together.
        this.rightLeg.f_104201_ -= Mth.m_14036_(Mth.m_14031_(walkT) * 10.0F, 0.0F, 10.0F) * limbSwingAmount;
        this.leftLeg.f_104201_ -= Mth.m_14036_(-Mth.m_14031_(walkT) * 10.0F, 0.0F, 10.0F) * limbSwingAmount;
        // The upper arms drop a further 15 degrees and swing up to 20 degrees opposite the leg on
        // the same side; the left arm's terms have the opposite sign, so the arms alternate.
        this.rightArmUpper.f_104203_ += (float) (-15.0 * DEG) + Mth.m_14089_(walkT) * (float) (-20.0 * DEG) * limbSwingAmount;
        this.rightArmLower.f_104203_ += (float) (-1.25 * DEG) + Mth.m_14089_(walkT) * (float) (-23.75 * DEG) * limbSwingAmount;
        this.leftArmUpper.f_104203_ += (float) (-15.0 * DEG) - Mth.m_14089_(walkT) * (float) (-20.0 * DEG) * limbSwingAmount;
        this.leftArmLower.f_104203_ += (float) (-1.25 * DEG) - Mth.m_14089_(walkT) * (float) (-23.75 * DEG) * limbSwingAmount;

        // Keyframe animations are added after the idle and walk poses, so they offset those poses
        // rather than replace them, except for the head's f_104204_ in animStomp.
        int animation = entity.getCurrentAnimation();
        if (animation == EntityEndersent.ANIM_NONE) {
            return;
        }
        float animTick = entity.getAnimationTick();
        switch (animation) {
            case EntityEndersent.ANIM_ATTACK_1 -> animAttack1(animTick);
            case EntityEndersent.ANIM_ATTACK_2 -> animAttack2(animTick);
            case EntityEndersent.ANIM_ATTACK_3 -> animAttack3(animTick);
            case EntityEndersent.ANIM_STOMP -> animStomp(animTick);
            case EntityEndersent.ANIM_BUFF -> animBuff(animTick);
            // An id not listed here leaves the idle and walk pose unchanged.
            default -> {
            }
        }
    }

    /**
     * Zeroes f_104203_, f_104204_ and f_104205_ on each listed part, plus the position fields that
     * the walk and stomp code move. The -1.0 values match the -1 offsets given to body and legs in
     * createBodyLayer, so a reset puts them back at their rest pivots.
     */
    private void resetPose() {
        ModelPart[] parts = {
                this.body, this.head, this.rightArmUpper, this.rightArmLower,
                this.leftArmUpper, this.leftArmLower, this.rightLeg, this.leftLeg
        };
        for (ModelPart part : parts) {
            part.f_104203_ = 0.0F;
            part.f_104204_ = 0.0F;
            part.f_104205_ = 0.0F;
        }
        this.body.f_104200_ = 0.0F;
        this.body.f_104201_ = -1.0F;
        this.body.f_104202_ = 0.0F;
        this.rightLeg.f_104201_ = -1.0F;
        this.rightLeg.f_104202_ = 0.0F;
        this.leftLeg.f_104201_ = -1.0F;
        this.leftLeg.f_104202_ = 0.0F;
    }

    private void animAttack1(float animTick) {
        // Ticks map to keyframe time as animTick / 25, so tick 25 reaches the key at 1.0 and tick
        // 50 reaches the final key 2.0, after which interp holds the last values, all 0.
        float time = animTick / 50.0F * 2.0F;
        float[] times = {0.0F, 1.0F, 1.25F, 1.5F, 2.0F};
        // At time 1.125 (tick 28.125), halfway from 1.0 to 1.25, smoothstep keeps 0.5, so the body
        // adds -10 + (47.5 + 10) × 0.5 = 18.75 degrees.
        this.body.f_104203_ += ang(time, times, 0.0F, -10.0F, 47.5F, 47.5F, 0.0F);
        this.head.f_104203_ += ang(time, times, 0.0F, 5.0F, -22.5F, -22.5F, 0.0F);
        this.head.f_104205_ += ang(time, times, 0.0F, 0.0F, -7.5F, -7.5F, 0.0F);

        this.rightArmUpper.f_104203_ += ang(time, times, 0.0F, -145.0F, -72.5F, -72.5F, 0.0F);
        this.rightArmLower.f_104203_ += ang(time, times, 0.0F, -45.0F, -20.0F, -20.0F, 0.0F);
        this.rightArmLower.f_104204_ += ang(time, times, 0.0F, 0.0F, 12.5F, 12.5F, 0.0F);
        this.rightArmLower.f_104205_ += ang(time, times, 0.0F, 0.0F, -12.5F, -12.5F, 0.0F);

        this.leftArmUpper.f_104203_ += ang(time, times, 0.0F, 15.0F, 10.0F, 10.0F, 0.0F);
        this.leftArmUpper.f_104205_ += ang(time, times, 0.0F, -15.0F, -20.0F, -20.0F, 0.0F);
        this.leftArmLower.f_104203_ += ang(time, times, 0.0F, 17.5F, -50.0F, -50.0F, 0.0F);
        this.leftArmLower.f_104205_ += ang(time, times, 0.0F, 15.0F, 15.0F, 15.0F, 0.0F);
    }

    /**
     * Mirror of animAttack1 with the same timing: the right and left arms swap roles, and the
     * signs on f_104204_ and f_104205_ flip.
     */
    private void animAttack2(float animTick) {
        float time = animTick / 50.0F * 2.0F;
        float[] times = {0.0F, 1.0F, 1.25F, 1.5F, 2.0F};
        this.body.f_104203_ += ang(time, times, 0.0F, -10.0F, 47.5F, 47.5F, 0.0F);
        this.head.f_104203_ += ang(time, times, 0.0F, 5.0F, -22.5F, -22.5F, 0.0F);
        this.head.f_104205_ += ang(time, times, 0.0F, 0.0F, 7.5F, 7.5F, 0.0F);

        this.rightArmUpper.f_104203_ += ang(time, times, 0.0F, 15.0F, 10.0F, 10.0F, 0.0F);
        this.rightArmUpper.f_104205_ += ang(time, times, 0.0F, 15.0F, 20.0F, 20.0F, 0.0F);
        this.rightArmLower.f_104203_ += ang(time, times, 0.0F, 17.5F, -50.0F, -50.0F, 0.0F);
        this.rightArmLower.f_104205_ += ang(time, times, 0.0F, -15.0F, -15.0F, -15.0F, 0.0F);

        this.leftArmUpper.f_104203_ += ang(time, times, 0.0F, -145.0F, -72.5F, -72.5F, 0.0F);
        this.leftArmLower.f_104203_ += ang(time, times, 0.0F, -45.0F, -20.0F, -20.0F, 0.0F);
        this.leftArmLower.f_104204_ += ang(time, times, 0.0F, 0.0F, -12.5F, -12.5F, 0.0F);
        this.leftArmLower.f_104205_ += ang(time, times, 0.0F, 0.0F, 12.5F, 12.5F, 0.0F);
    }

    /**
     * Uses the same timing and body and head keys as the other attacks, but both arms make the
     * -145 degree raise together, turned ±10 degrees apart on f_104204_ at time 1.0.
     */
    private void animAttack3(float animTick) {
        float time = animTick / 50.0F * 2.0F;
        float[] times = {0.0F, 1.0F, 1.25F, 1.5F, 2.0F};
        this.body.f_104203_ += ang(time, times, 0.0F, -10.0F, 47.5F, 47.5F, 0.0F);
        this.head.f_104203_ += ang(time, times, 0.0F, 5.0F, -22.5F, -22.5F, 0.0F);

        this.rightArmUpper.f_104203_ += ang(time, times, 0.0F, -145.0F, -72.5F, -72.5F, 0.0F);
        this.rightArmUpper.f_104204_ += ang(time, times, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F);
        this.rightArmLower.f_104203_ += ang(time, times, 0.0F, -45.0F, -20.0F, -20.0F, 0.0F);
        this.rightArmLower.f_104204_ += ang(time, times, 0.0F, 0.0F, 12.5F, 12.5F, 0.0F);
        this.rightArmLower.f_104205_ += ang(time, times, 0.0F, 0.0F, -12.5F, -12.5F, 0.0F);

        this.leftArmUpper.f_104203_ += ang(time, times, 0.0F, -145.0F, -72.5F, -72.5F, 0.0F);
        this.leftArmUpper.f_104204_ += ang(time, times, 0.0F, -10.0F, 0.0F, 0.0F, 0.0F);
        this.leftArmLower.f_104203_ += ang(time, times, 0.0F, -45.0F, -20.0F, -20.0F, 0.0F);
        this.leftArmLower.f_104204_ += ang(time, times, 0.0F, 0.0F, -12.5F, -12.5F, 0.0F);
        this.leftArmLower.f_104205_ += ang(time, times, 0.0F, 0.0F, 12.5F, 12.5F, 0.0F);
    }

    private void animBuff(float animTick) {
        // Here time = animTick / 20, so the six keys end at tick 60. Both upper arms spread by
        // ±67.5 degrees on f_104205_ from time 1 to 1.25, then move to -67.5 degrees on f_104203_
        // from 1.5 to 2.3125 while the body leans 35 degrees.
        float time = animTick / 60.0F * 3.0F;
        float[] times = {0.0F, 1.0F, 1.25F, 1.5F, 2.3125F, 3.0F};
        this.body.f_104203_ += ang(time, times, 0.0F, -10.0F, -10.0F, 35.0F, 35.0F, 0.0F);

        this.rightArmUpper.f_104203_ += ang(time, times, 0.0F, -12.5F, -12.5F, -67.5F, -67.5F, 0.0F);
        this.rightArmUpper.f_104204_ += ang(time, times, 0.0F, -15.0F, -15.0F, 0.0F, 0.0F, 0.0F);
        this.rightArmUpper.f_104205_ += ang(time, times, 0.0F, 67.5F, 67.5F, 0.0F, 0.0F, 0.0F);
        this.rightArmLower.f_104203_ += ang(time, times, 0.0F, 0.0F, 0.0F, 20.0F, 20.0F, 0.0F);
        this.rightArmLower.f_104205_ += ang(time, times, 0.0F, 65.0F, 65.0F, 0.0F, 0.0F, 0.0F);

        this.leftArmUpper.f_104203_ += ang(time, times, 0.0F, -12.5F, -12.5F, -67.5F, -67.5F, 0.0F);
        this.leftArmUpper.f_104204_ += ang(time, times, 0.0F, 15.0F, 15.0F, 0.0F, 0.0F, 0.0F);
        this.leftArmUpper.f_104205_ += ang(time, times, 0.0F, -67.5F, -67.5F, 0.0F, 0.0F, 0.0F);
        this.leftArmLower.f_104203_ += ang(time, times, 0.0F, 0.0F, 0.0F, 20.0F, 20.0F, 0.0F);
        this.leftArmLower.f_104205_ += ang(time, times, 0.0F, -67.5F, -67.5F, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Here time = animTick / 20, reaching the last key 1.5 at tick 30. The body and arms share
     * times, while the right leg's rotation uses legTimes and its position uses posTimes; the left
     * leg is not moved.
     */
    private void animStomp(float animTick) {
        float time = animTick / 30.0F * 1.5F;
        float[] times = {0.0F, 0.5F, 0.75F, 1.0F, 1.5F};
        float[] legTimes = {0.0F, 0.5F, 1.0F, 1.5F};
        float[] posTimes = {0.0F, 0.5F, 0.75F, 1.0F, 1.25F, 1.5F};
        this.body.f_104203_ += ang(time, times, 0.0F, -10.0F, -15.5F, 20.0F, 0.0F);
        // angRaw leaves these values unconverted, so they are position offsets rather than
        // degrees: the body moves by 8 units at time 1.0, on top of the -1 rest value.
        this.body.f_104201_ += angRaw(time, times, 0.0F, 0.0F, -1.0F, 8.0F, 0.0F);

        // The head follows the look direction less and less as the stomp plays out.
        float trackWeight = angRaw(time, new float[]{0.0F, 0.35F, 0.75F, 1.1F, 1.5F}, 1.0F, 1.0F, 0.8F, 0.45F, 0.0F);
        // Yaw is replaced by the scaled look yaw, and the look pitch already set is scaled the
        // same way. At time 0.925, halfway between 0.75 and 1.1, the eased weight is 0.625.
        this.head.f_104204_ = this.headYaw * trackWeight;
        // Adding headPitch × (weight - 1) to the pitch already set leaves headPitch × weight, so
        // at weight 0 the look pitch is fully removed and only the -7.5 degree offset remains.
        this.head.f_104203_ += this.headPitch * (trackWeight - 1.0F);

        this.rightArmUpper.f_104203_ += ang(time, times, 0.0F, 15.0F, 10.0F, 30.0F, 0.0F);
        this.rightArmUpper.f_104205_ += ang(time, times, 0.0F, 15.0F, 20.0F, 20.0F, 0.0F);
        this.rightArmLower.f_104203_ += ang(time, times, 0.0F, -17.5F, -50.0F, -50.0F, 0.0F);
        this.rightArmLower.f_104204_ += ang(time, times, 0.0F, 0.0F, 0.0F, 20.0F, 0.0F);
        this.rightArmLower.f_104205_ += ang(time, times, 0.0F, -15.0F, -15.0F, -15.0F, 0.0F);

        this.leftArmUpper.f_104203_ += ang(time, times, 0.0F, 15.0F, 10.0F, 30.0F, 0.0F);
        this.leftArmUpper.f_104205_ += ang(time, times, 0.0F, -15.0F, -20.0F, -20.0F, 0.0F);
        this.leftArmLower.f_104203_ += ang(time, times, 0.0F, -17.5F, -50.0F, -50.0F, 0.0F);
        this.leftArmLower.f_104204_ += ang(time, times, 0.0F, 0.0F, 0.0F, -20.0F, 0.0F);
        this.leftArmLower.f_104205_ += ang(time, times, 0.0F, 15.0F, 15.0F, 15.0F, 0.0F);

        this.rightLeg.f_104203_ += ang(time, legTimes, 0.0F, 2.0F, -1.0F, 0.0F);
        // Raw position keys for the right leg: f_104201_ is offset by -5 and -10 at posTimes 0.5
        // and 0.75, then returns to 0 by 1.25.
        this.rightLeg.f_104201_ += angRaw(time, posTimes, 0.0F, -5.0F, -10.0F, 1.0F, 0.0F, 0.0F);
        this.rightLeg.f_104202_ += angRaw(time, posTimes, 0.0F, -5.0F, -6.0F, -8.0F, -6.0F, 0.0F);
    }

    /**
     * Takes keyframe values in degrees and returns radians. Every call in this class passes one
     * value per key time; fewer values would make interp read past the end of the array.
     */
    private float ang(float time, float[] times, float... values) {
        return interp(time, times, values, true) * DEG;
    }

    /**
     * Same as ang without the degree conversion, for positions and the head-tracking weight.
     */
    private float angRaw(float time, float[] times, float... values) {
        return interp(time, times, values, true);
    }

    /**
     * Finds the segment that contains time and eases between its two values. Times at or before
     * the first key, or at or after the last key, return the end values, so animations hold still
     * outside their range. Keys must rise strictly, because two equal neighbours would make the
     * division 0 / 0. The final return is reached only when no comparison succeeds, as with a NaN
     * time.
     */
    private float interp(float time, float[] times, float[] values, boolean smooth) {
        if (time <= times[0]) {
            return values[0];
        }
        if (time >= times[times.length - 1]) {
            return values[values.length - 1];
        }
        for (int i = 0; i < times.length - 1; i++) {
            if (time >= times[i] && time <= times[i + 1]) {
                float progress = (time - times[i]) / (times[i + 1] - times[i]);
                // Both callers always pass smooth = true. With smoothstep, progress = 0.25 becomes
                // 0.15625 and progress = 0.5 stays 0.5.
                if (smooth) {
                    // smoothstep easing
                    progress = progress * progress * (3.0F - 2.0F * progress);
                }
                return values[i] + (values[i + 1] - values[i]) * progress;
            }
        }
        return values[0];
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing only the top part draws every child with it, passing light, overlay and colour
        // through unchanged.
        this.everything.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
