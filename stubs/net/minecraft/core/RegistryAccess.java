// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the server's data registries, filled from the data files on the classpath (gson).
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryAccess {
    /** The one set of registries every stand-in world shares (stub-only). */
    public static final RegistryAccess SERVER = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /** registryOrThrow */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry((ResourceKey) k, id -> load(k, (ResourceLocation) id)));
    }

    private static Object load(ResourceKey<?> registry, ResourceLocation id) {
        // Each biome id is an entry of its own; nothing in the stand-in reads a biome's contents, so no file is decoded.
        if (registry.equals(Registries.f_256952_)) return new Biome(false, 0.5F, 0.5F, null, null, BiomeGenerationSettings.f_47777_);
        JsonObject json = read("data/" + id.m_135827_() + "/" + registry.m_135782_().m_135815_() + "/" + id.m_135815_() + ".json");
        return registry.equals(Registries.f_256911_) && json != null ? feature(id, json) : null;
    }

    /** Stub-only: the JSON object in a classpath resource, or null when there is none. */
    public static JsonObject read(String path) {
        try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) { throw new IllegalStateException("Cannot read " + path, e); }
    }

    private static ConfiguredFeature<?, ?> feature(ResourceLocation id, JsonObject json) {
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        Feature<?> feature = ForgeRegistries.FEATURES.getValue(type);
        if (feature == null) throw new IllegalStateException("Unknown feature type " + type + " in configured feature " + id);
        return ConfiguredFeature.decode(feature, json.get("config"));
    }
}
