// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the provider factory type and the sprite
// sets, bound from the particle definitions on the classpath as the host binds them on resource reload.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /** Stub-only: the sprite set of a particle type, bound to the textures of its definition
     *  (assets/&lt;namespace&gt;/particles/&lt;path&gt;.json); a type with no definition keeps an unbound set. */
    public static SpriteSet spriteSet(ResourceLocation type) {
        MutableSpriteSet set = new MutableSpriteSet();
        JsonObject definition = RegistryAccess.read("assets/" + type.m_135827_() + "/particles/" + type.m_135815_() + ".json");
        if (definition == null) return set;
        set.sprites = new ArrayList<>();
        for (JsonElement texture : definition.getAsJsonArray("textures"))
            set.sprites.add(new TextureAtlasSprite(new SpriteContents(new ResourceLocation(texture.getAsString()))));
        return set;
    }

    static class MutableSpriteSet implements SpriteSet {
        private List<TextureAtlasSprite> sprites; // null until bound

        @Override public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return sprites.get(Math.min(sprites.size() - 1, age * sprites.size() / lifetime));
        }
    }
}
