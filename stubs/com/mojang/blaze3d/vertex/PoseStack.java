// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): stack of affine 3x4 pose matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0})); }

    public void m_85836_() { poses.push(new Pose(m_85850_().m.clone())); }
    public void m_85849_() { poses.pop(); }
    public Pose m_85850_() { return poses.peek(); }

    public void m_85837_(double x, double y, double z) {
        float[] m = m_85850_().m;
        for (int r = 0; r < 12; r += 4) m[r + 3] += (float) (m[r] * x + m[r + 1] * y + m[r + 2] * z);
    }

    public void m_85841_(float x, float y, float z) {
        float[] m = m_85850_().m;
        for (int r = 0; r < 12; r += 4) { m[r] *= x; m[r + 1] *= y; m[r + 2] *= z; }
    }

    /** Stub-only (the game passes a JOML quaternion): rotates by z, then y, then x radians, as a model part does. */
    public void rotateZYX(float z, float y, float x) { rotate(0, 1, z); rotate(2, 0, y); rotate(1, 2, x); }

    private void rotate(int i, int j, float a) {
        if (a == 0) return;
        float[] m = m_85850_().m;
        float c = (float) Math.cos(a), s = (float) Math.sin(a);
        for (int r = 0; r < 12; r += 4) {
            float mi = m[r + i], mj = m[r + j];
            m[r + i] = mi * c + mj * s;
            m[r + j] = mj * c - mi * s;
        }
    }

    public static final class Pose {
        final float[] m;
        Pose(float[] m) { this.m = m; }

        /** Stub-only: applies the pose to a point (t = 1) or a direction (t = 0). */
        public float[] apply(float x, float y, float z, float t) {
            float[] o = new float[3];
            for (int r = 0; r < 3; r++) o[r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3] * t;
            return o;
        }
    }
}
