// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a seeded random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Backs each source with java.util.Random, where the real factory methods return the game's own
 * generators.
 */
public interface RandomSource {
    int m_188503_(int bound);
    double m_188500_();
    float m_188501_();
    boolean m_188499_();
    double m_188583_();
    /** setSeed */
    void m_188584_(long seed);

    /** create */
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }
    /** create(seed) */
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public double m_188500_() { return r.nextDouble(); }
            public float m_188501_() { return r.nextFloat(); }
            public boolean m_188499_() { return r.nextBoolean(); }
            public double m_188583_() { return r.nextGaussian(); }
            public void m_188584_(long s) { r.setSeed(s); }
        };
    }
}
