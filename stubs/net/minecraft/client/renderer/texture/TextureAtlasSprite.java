// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a sprite of a texture atlas (no
// images are loaded in the stand-in: a sprite is only its contents' name).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final SpriteContents contents;
    public TextureAtlasSprite(SpriteContents contents) { this.contents = contents; }
    /** contents */
    public SpriteContents m_245424_() { return contents; }
}
