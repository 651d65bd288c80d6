/*
 * Tests the math and noise utilities: quadratic Bézier sampling into block positions, and
 * `FastNoise` for each noise type in 2D and 3D. `noise` builds a generator with a given seed, type
 * and frequency, and `at` maps a sample index to spread-out coordinates. The noise tests check the
 * output range, that a seed gives the same values every time (also across threads) and different
 * values from another seed, that frequency scales the input coordinates, and that Perlin noise is
 * zero at integer lattice points.
 */
package fluke.stygian.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

class UtilTest {
    static FastNoise noise(int seed, FastNoise.NoiseType type, float freq) {
        // Seed 0 uses the no-argument constructor, so `d` and `e` test the default seed.
        FastNoise n = seed == 0 ? new FastNoise() : new FastNoise(seed);
        n.SetNoiseType(type); n.SetFrequency(freq);
        return n;
    }

    static float at(FastNoise n, int i, boolean threeD) {
        // For example, i = 100 gives about x = -169, y = 317, z = 193; the modulo keeps y below
        // 500 and z below 700.
        float x = i * 7.31f - 900, y = i * 3.17f % 500, z = i * 1.93f % 700;
        return threeD ? n.GetNoise(x, y, z) : n.GetNoise(x, y);
    }

    @Test // endpoints, midpoint and sample count of a known curve; two steps when start and end meet
    void quadBezier() {
        // Samples 21 points; for instance at t = 0.25, x = 2·0.75·0.25·5 + 0.0625·10 = 2.5 and y =
        // 3.75, which round to (3, 4, 0) at index 5.
        BlockPos[] p = MathUtils.getQuadBezierArray(new BlockPos(0, 0, 0), new BlockPos(5, 10, 0), new BlockPos(10, 0, 0));
        assertEquals(21, p.length);
        assertEquals(new BlockPos(0, 0, 0), p[0]);
        assertEquals(new BlockPos(10, 0, 0), p[20]);
        assertEquals(new BlockPos(5, 5, 0), p[10]);
        assertEquals(new BlockPos(3, 4, 0), p[5]);
        BlockPos[] q = MathUtils.getQuadBezierArray(new BlockPos(1, 2, 3), new BlockPos(5, 10, 7), new BlockPos(1, 2, 3));
        // When start and end are equal, only three points are produced, and the middle one is the
        // curve at t = 0.5: (0.25·1 + 0.5·5 + 0.25·1, …) = (3, 6, 5).
        assertArrayEquals(new BlockPos[] {new BlockPos(1, 2, 3), new BlockPos(3, 6, 5), new BlockPos(1, 2, 3)}, q);
    }

    @Test // both types, 2D and 3D, stay within -1..1 yet span most of it
    void noiseRange() {
        for (FastNoise.NoiseType t : FastNoise.NoiseType.values())
            for (boolean threeD : new boolean[] {false, true}) {
                FastNoise n = noise(7, t, 0.173f);
                float min = 1, max = -1;
                for (int i = 0; i < 20000; i++) {
                    float v = at(n, i, threeD);
                    // Every sample must lie strictly inside -1..1.
                    assertTrue(v > -1 && v < 1, t + " " + v);
                    min = Math.min(min, v); max = Math.max(max, v);
                }
                // The range must reach below -0.6 and above 0.6.
                assertTrue(min < -0.6f && max > 0.6f, t + " " + threeD + " " + min + ".." + max);
            }
    }

    @Test // repeatable per seed (also across threads), differs between seeds, frequency scales coordinates, type picks the noise
    void noiseSeedFrequencyAndType() {
        for (FastNoise.NoiseType t : FastNoise.NoiseType.values())
            for (boolean threeD : new boolean[] {false, true}) {
                FastNoise a = noise(42, t, 0.05f), b = noise(42, t, 0.05f), c = noise(43, t, 0.05f), d = noise(0, t, 0.05f), e = noise(0, t, 0.05f);
                float[] serial = new float[500];
                int same = 0;
                for (int i = 0; i < 500; i++) {
                    serial[i] = at(a, i, threeD);
                    assertEquals(serial[i], at(b, i, threeD));
                    assertEquals(at(d, i, threeD), at(e, i, threeD));
                    if (serial[i] == at(c, i, threeD)) same++;
                }
                // Fewer than 10 of 500 samples may match between seeds 42 and 43.
                assertTrue(same < 10, t + " seeds 42 and 43 agree at " + same);
                // Reads `a` again from parallel threads; each value must match the single-threaded
                // result.
                IntStream.range(0, 500).parallel().forEach(i -> assertEquals(serial[i], at(a, i, threeD)));
                FastNoise quarter = noise(42, t, 0.25f), one = noise(42, t, 1f);
                for (int i = -40; i < 40; i++) {
                    // A frequency of 0.25 at (i, 3i) must equal a frequency of 1 at (i/4, 0.75i),
                    // exactly and with no tolerance; in 3D the y of 2 becomes 0.5.
                    assertEquals(one.GetNoise(i / 4f, i * 0.75f), quarter.GetNoise(i, 3 * i));
                    assertEquals(one.GetNoise(i / 4f, 0.5f, i * 0.75f), quarter.GetNoise(i, 2, 3 * i));
                }
            }
        FastNoise perlin = noise(5, FastNoise.NoiseType.Perlin, 1f), simplex = noise(5, FastNoise.NoiseType.Simplex, 1f);
        int nonZero = 0;
        for (int i = 0; i < 50; i++) {
            // At frequency 1, integer coordinates fall on Perlin's lattice points, where the value
            // is exactly 0.
            assertEquals(0, perlin.GetNoise(i, 2 * i - 30), 0);
            assertEquals(0, perlin.GetNoise(i, 7, -i), 0);
            if (simplex.GetNoise(i, 2 * i - 30) != 0) nonZero++;
        }
        // Simplex noise is not tied to that lattice, so it must give nonzero values at more than
        // 40 of the 50 points.
        assertTrue(nonZero > 40);
    }
}
