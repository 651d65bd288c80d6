// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): hands out a buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.CountingVertexConsumer;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Stub-only: a source whose buffers count what they are given. */
    static Counting counting() { return new Counting(); }

    /** Stub-only: one counting buffer per render type, in the order they were first asked for. */
    final class Counting implements MultiBufferSource {
        public final Map<RenderType, CountingVertexConsumer> buffers = new LinkedHashMap<>();

        @Override public CountingVertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new CountingVertexConsumer()); }
    }
}
