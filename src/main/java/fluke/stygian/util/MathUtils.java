/*
 * Samples a quadratic Bezier curve as integer positions, returning start, end and evenly spaced
 * rounded points between them.
 */
package fluke.stygian.util;

import net.minecraft.core.BlockPos;

public class MathUtils {
    public static BlockPos[] getQuadBezierArray(BlockPos start, BlockPos curvePoint, BlockPos end) {
        // The step count is twice the ceiling of the square root of start.m_123331_(end), with a
        // floor of 2. A value of 9 gives 6 steps, so 7 points at t = 0, 1/6 … 1, and a value of 0
        // gives 2 steps.
        int steps = Math.max(2, (int) Math.ceil(Math.sqrt(start.m_123331_(end))) * 2);

        BlockPos[] points = new BlockPos[steps + 1];
        for(int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double inv = 1.0 - t;

            // Each coordinate is (1-t)²·start + 2(1-t)t·curvePoint + t²·end, rounded. t = 0 yields
            // start and t = 1 yields end exactly, and neighbouring samples may round to the same
            // position.
            int x = (int) Math.round(inv * inv * start.m_123341_() + 2.0 * inv * t * curvePoint.m_123341_() + t * t * end.m_123341_());
            int y = (int) Math.round(inv * inv * start.m_123342_() + 2.0 * inv * t * curvePoint.m_123342_() + t * t * end.m_123342_());
            int z = (int) Math.round(inv * inv * start.m_123343_() + 2.0 * inv * t * curvePoint.m_123343_() + t * t * end.m_123343_());

            points[i] = new BlockPos(x, y, z);
        }
        return points;
    }
}
