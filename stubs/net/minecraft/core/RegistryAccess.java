// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the server's data registries, filled from the data files on the classpath (gson).
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryAccess {
    /** The one set of registries every stand-in world shares (stub-only). */
    public static final RegistryAccess SERVER = new RegistryAccess();
    /** Vanilla entity types biome files may name, which the Forge registry of the stand-in does not hold. */
    private static final Map<ResourceLocation, EntityType<?>> VANILLA_TYPES = Map.of(new ResourceLocation("enderman"), EntityType.f_20566_);
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /** registryOrThrow */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry((ResourceKey) k, id -> load(k, (ResourceLocation) id)));
    }

    private static Object load(ResourceKey<?> registry, ResourceLocation id) {
        JsonObject json = read("data/" + id.m_135827_() + "/" + registry.m_135782_().m_135815_() + "/" + id.m_135815_() + ".json");
        if (registry.equals(Registries.f_256911_)) return json == null ? null : feature(id, json);
        if (registry.equals(Registries.f_256952_)) return json == null ? biome(new JsonObject()) : biome(json);
        return null;
    }

    private static JsonObject read(String path) {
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

    private static Biome biome(JsonObject json) {
        JsonObject fx = json.has("effects") ? json.getAsJsonObject("effects") : new JsonObject();
        BiomeSpecialEffects.Builder effects = new BiomeSpecialEffects.Builder().m_48019_(intOr(fx, "fog_color", 10518688))
            .m_48034_(intOr(fx, "water_color", 4159204)).m_48037_(intOr(fx, "water_fog_color", 329011)).m_48040_(intOr(fx, "sky_color", 0));
        if (fx.has("foliage_color")) effects.m_48043_(fx.get("foliage_color").getAsInt());
        MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
        if (json.has("spawners")) for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("spawners").entrySet()) {
            MobCategory category = MobCategory.valueOf(e.getKey().toUpperCase(Locale.ROOT));
            for (JsonElement s : e.getValue().getAsJsonArray()) {
                JsonObject o = s.getAsJsonObject();
                ResourceLocation typeId = new ResourceLocation(o.get("type").getAsString());
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.containsKey(typeId) ? ForgeRegistries.ENTITY_TYPES.getValue(typeId) : VANILLA_TYPES.get(typeId);
                if (type == null) throw new IllegalStateException("Unknown entity type " + typeId);
                spawns.m_48376_(category, new MobSpawnSettings.SpawnerData(type, o.get("weight").getAsInt(), o.get("minCount").getAsInt(), o.get("maxCount").getAsInt()));
            }
        }
        return new Biome.BiomeBuilder().m_264558_(json.has("has_precipitation") && json.get("has_precipitation").getAsBoolean())
            .m_47609_(json.has("temperature") ? json.get("temperature").getAsFloat() : 0.5F).m_47611_(json.has("downfall") ? json.get("downfall").getAsFloat() : 0.5F)
            .m_47603_(effects.m_48018_()).m_47605_(spawns.m_48381_()).m_47601_(BiomeGenerationSettings.f_47777_).m_47592_();
    }

    private static int intOr(JsonObject o, String key, int fallback) { return o.has(key) ? o.get(key).getAsInt() : fallback; }
}
