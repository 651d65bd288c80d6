package fluke.stygian.util;

/**
 * Seeded gradient noise, Perlin or Simplex, in two and three dimensions. Coordinates are
 * multiplied by the frequency first, and every result lies within -1..1. GetNoise only reads the
 * settings, so once configured one instance can serve several threads.
 */
public class FastNoise {

    public enum NoiseType { Perlin, Simplex }

    private static final float F2 = 0.36602540f, G2 = 0.21132487f; // (sqrt(3)-1)/2, (3-sqrt(3))/6
    private static final float F3 = 1f / 3f, G3 = 1f / 6f;
    /** Unit gradients: 16 directions around the circle, and the 12 cube edge directions (4 twice). */
    private static final float[] GX2 = new float[16], GY2 = new float[16];
    private static final float[] GX3 = new float[16], GY3 = new float[16], GZ3 = new float[16];

    static {
        for (int i = 0; i < 16; i++) {
            GX2[i] = (float) Math.cos(i * Math.PI / 8);
            GY2[i] = (float) Math.sin(i * Math.PI / 8);
        }
        int[][] edges = {{1,1,0},{-1,1,0},{1,-1,0},{-1,-1,0},{1,0,1},{-1,0,1},{1,0,-1},{-1,0,-1},
                         {0,1,1},{0,-1,1},{0,1,-1},{0,-1,-1},{1,1,0},{-1,1,0},{0,-1,1},{0,-1,-1}};
        float n = (float) (1 / Math.sqrt(2));
        for (int i = 0; i < 16; i++) {
            GX3[i] = edges[i][0] * n; GY3[i] = edges[i][1] * n; GZ3[i] = edges[i][2] * n;
        }
    }

    private final int seed;
    private NoiseType noiseType = NoiseType.Simplex;
    private float frequency = 0.01f;

    /** A fixed seed, so every default instance gives the same field. */
    public FastNoise() { this(0x5EED); }

    public FastNoise(int seed) { this.seed = seed; }

    public void SetNoiseType(NoiseType noiseType) { this.noiseType = noiseType; }

    public void SetFrequency(float frequency) { this.frequency = frequency; }

    public float GetNoise(float x, float y) {
        x *= frequency; y *= frequency;
        return clamp(noiseType == NoiseType.Perlin ? perlin(x, y) : simplex(x, y));
    }

    public float GetNoise(float x, float y, float z) {
        x *= frequency; y *= frequency; z *= frequency;
        return clamp(noiseType == NoiseType.Perlin ? perlin(x, y, z) : simplex(x, y, z));
    }

    // ── Perlin: gradients at the lattice corners, blended with a quintic fade ──────
    private float perlin(float x, float y) {
        int x0 = floor(x), y0 = floor(y);
        float dx = x - x0, dy = y - y0, u = fade(dx), v = fade(dy);
        float a = lerp(grad(x0, y0, dx, dy), grad(x0 + 1, y0, dx - 1, dy), u);
        float b = lerp(grad(x0, y0 + 1, dx, dy - 1), grad(x0 + 1, y0 + 1, dx - 1, dy - 1), u);
        return lerp(a, b, v) * 1.4142135f; // unit gradients stay within +-sqrt(1/2)
    }

    private float perlin(float x, float y, float z) {
        int x0 = floor(x), y0 = floor(y), z0 = floor(z);
        float dx = x - x0, dy = y - y0, dz = z - z0, u = fade(dx), v = fade(dy);
        float near = layer(x0, y0, z0, dx, dy, dz, u, v), far = layer(x0, y0, z0 + 1, dx, dy, dz - 1, u, v);
        return lerp(near, far, fade(dz)) * 1.4f; // with edge gradients the blend peaks near 0.7
    }

    /** One z layer of the cube: its four corners blended in x and y. */
    private float layer(int x0, int y0, int z, float dx, float dy, float dz, float u, float v) {
        float a = lerp(grad(x0, y0, z, dx, dy, dz), grad(x0 + 1, y0, z, dx - 1, dy, dz), u);
        float b = lerp(grad(x0, y0 + 1, z, dx, dy - 1, dz), grad(x0 + 1, y0 + 1, z, dx - 1, dy - 1, dz), u);
        return lerp(a, b, v);
    }

    // ── Simplex: the skewed triangle/tetrahedron grid, with radial falloff per corner ──
    private float simplex(float x, float y) {
        float s = (x + y) * F2;
        int i = floor(x + s), j = floor(y + s);
        float t = (i + j) * G2;
        float x0 = x - (i - t), y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0, j1 = 1 - i1;
        float n = corner(i, j, x0, y0)
                + corner(i + i1, j + j1, x0 - i1 + G2, y0 - j1 + G2)
                + corner(i + 1, j + 1, x0 - 1 + 2 * G2, y0 - 1 + 2 * G2);
        return n * 98f; // the raw sum peaks just above 0.0101
    }

    private float simplex(float x, float y, float z) {
        float s = (x + y + z) * F3;
        int i = floor(x + s), j = floor(y + s), k = floor(z + s);
        float t = (i + j + k) * G3;
        float x0 = x - (i - t), y0 = y - (j - t), z0 = z - (k - t);
        // The second and third corners step along the largest, then the two largest, offsets.
        int i1 = 0, j1 = 0, k1 = 0, i2 = 1, j2 = 1, k2 = 1;
        if (x0 >= y0 && x0 >= z0) { i1 = 1; if (y0 >= z0) k2 = 0; else j2 = 0; }
        else if (y0 >= z0) { j1 = 1; if (x0 >= z0) k2 = 0; else i2 = 0; }
        else { k1 = 1; if (x0 >= y0) j2 = 0; else i2 = 0; }
        float n = corner(i, j, k, x0, y0, z0)
                + corner(i + i1, j + j1, k + k1, x0 - i1 + G3, y0 - j1 + G3, z0 - k1 + G3)
                + corner(i + i2, j + j2, k + k2, x0 - i2 + 2 * G3, y0 - j2 + 2 * G3, z0 - k2 + 2 * G3)
                + corner(i + 1, j + 1, k + 1, x0 - 1 + 3 * G3, y0 - 1 + 3 * G3, z0 - 1 + 3 * G3);
        return n * 45.5f; // the raw sum peaks near 0.0217
    }

    private float corner(int i, int j, float dx, float dy) {
        float t = 0.5f - dx * dx - dy * dy;
        return t <= 0 ? 0 : t * t * t * t * grad(i, j, dx, dy);
    }

    private float corner(int i, int j, int k, float dx, float dy, float dz) {
        float t = 0.6f - dx * dx - dy * dy - dz * dz;
        return t <= 0 ? 0 : t * t * t * t * grad(i, j, k, dx, dy, dz);
    }

    private float grad(int i, int j, float dx, float dy) {
        int h = hash(i, j, 0) & 15;
        return GX2[h] * dx + GY2[h] * dy;
    }

    private float grad(int i, int j, int k, float dx, float dy, float dz) {
        int h = hash(i, j, k) & 15;
        return GX3[h] * dx + GY3[h] * dy + GZ3[h] * dz;
    }

    /** Mixes the lattice point with the seed; equal inputs always give the same gradient. */
    private int hash(int i, int j, int k) {
        int h = seed ^ (i * 0x27D4EB2D) ^ (j * 0x165667B1) ^ (k * 0x61C88647);
        h ^= h >>> 15; h *= 0x2C1B3C6D;
        h ^= h >>> 12; h *= 0x297A2D39;
        return h ^ (h >>> 15);
    }

    private static int floor(float v) { int i = (int) v; return v < i ? i - 1 : i; }

    private static float fade(float t) { return t * t * t * (t * (t * 6 - 15) + 10); }

    private static float lerp(float a, float b, float t) { return a + t * (b - a); }

    private static float clamp(float v) { return Math.max(-1f, Math.min(1f, v)); }
}
