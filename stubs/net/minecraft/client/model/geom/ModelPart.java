// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a baked model part, a tree of named
// children with cubes and a pose (pivot in pixels, rotation in radians).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import net.minecraft.client.model.geom.builders.CubeDefinition;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void m_171322_(PartPose p) {
        f_104200_ = p.x(); f_104201_ = p.y(); f_104202_ = p.z(); f_104203_ = p.xRot(); f_104204_ = p.yRot(); f_104205_ = p.zRot();
    }

    public void m_104299_(PoseStack stack) {
        stack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        stack.rotateZYX(f_104205_, f_104204_, f_104203_);
    }

    public void m_104306_(PoseStack stack, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        stack.m_85836_();
        m_104299_(stack);
        for (Cube cube : cubes) cube.draw(stack.m_85850_(), out, light, overlay, red, green, blue, alpha);
        for (ModelPart child : children.values()) child.m_104306_(stack, out, light, overlay, red, green, blue, alpha);
        stack.m_85849_();
    }

    /** A box: corner i takes bit 0 for x, bit 1 for y, bit 2 for z (0 = low side); faces -x,+x,-y,+y,-z,+z.
     *  Only positions are drawn: no texture coordinates or normals in the stand-in. */
    public record Cube(CubeDefinition def) {
        private static final int[][] FACES = {{0, 4, 6, 2}, {5, 1, 3, 7}, {4, 0, 1, 5}, {2, 6, 7, 3}, {1, 0, 2, 3}, {4, 5, 7, 6}};

        void draw(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha) {
            CubeDefinition c = def;
            float g = c.grow();
            float[] lo = {c.x() - g, c.y() - g, c.z() - g}, hi = {c.x() + c.w() + g, c.y() + c.h() + g, c.z() + c.d() + g};
            for (int[] face : FACES)
                for (int i : face) {
                    float[] p = pose.apply(((i & 1) == 0 ? lo[0] : hi[0]) / 16.0F, ((i & 2) == 0 ? lo[1] : hi[1]) / 16.0F,
                            ((i & 4) == 0 ? lo[2] : hi[2]) / 16.0F, 1);
                    out.m_5954_(p[0], p[1], p[2], red, green, blue, alpha, 0, 0, overlay, light, 0, 0, 0);
                }
        }
    }
}
