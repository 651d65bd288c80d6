// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): stub-only buffer that counts what
// it is given instead of drawing it (a model part sends 24 vertices, 6 faces of 4, per cube).
package com.mojang.blaze3d.vertex;

public class CountingVertexConsumer implements VertexConsumer {
    public int vertices, cubes;

    @Override
    public void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
                        int overlay, int light, float normalX, float normalY, float normalZ) {
        if (++vertices % 24 == 0) cubes++;
    }
}
