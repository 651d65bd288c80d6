// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): one box of a part, in pixels
// (no texture offset: the stand-in draws no textures).
package net.minecraft.client.model.geom.builders;

public record CubeDefinition(float x, float y, float z, float w, float h, float d, float grow) {
}
