/*
 * Checks the biome factories and the worldgen JSON under DIR against each other. biomeFactories
 * compares each factory with a Biome that biome() builds from literal climate, colours and spawn
 * groups. biomeFilesMatchFactories reads each biome file with the strict fromJson and compares it
 * with its factory's output. featuresResolveToModFeatures follows the biome, placed and configured
 * feature files through the registry to the fields of ModFeatures. All of these run after
 * TestWorlds.boot() from the @BeforeAll method, and their registry lookups and
 * RegistryObject.get() calls happen inside them.
 */
package fluke.stygian.world;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import fluke.stygian.TestWorlds;
import fluke.stygian.entity.ModEntities;
import fluke.stygian.world.biomes.*;
import fluke.stygian.world.feature.ModFeatures;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BiomeDataTest {
    static final String DIR = "data/stygianend/worldgen/";

    @BeforeAll static void boot() { TestWorlds.boot(); }

    /**
     * Maps the five biome keys to their factories. Each key's path doubles as its file name under
     * biome/, which biomeFilesMatchFactories relies on.
     */
    static Map<ResourceKey<Biome>, Supplier<Biome>> factories() {
        return Map.of(ModBiomes.STYGIAN_GROWTH, BiomeEndJungle::make, ModBiomes.ACIDIC_PLAINS, BiomeEndVolcano::make,
            ModBiomes.LUNAR_MEADOW, BiomeEndLunarMeadow::make, ModBiomes.ALGEA_DESERT, BiomeEndDesert::make, ModBiomes.BACTERIAL_VALLEY, BiomeEndBacterialValley::make);
    }

    /**
     * A missing resource fails with the path as the message, before a NullPointerException could
     * occur. getAsJsonObject throws when the top level is not an object, and try-with-resources
     * closes the stream.
     */
    static JsonObject json(String path) throws Exception {
        try (var in = BiomeDataTest.class.getClassLoader().getResourceAsStream(DIR + path + ".json")) {
            assertNotNull(in, path);
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    /**
     * Lists the names in a data folder with .json removed, so biome/x.json gives x. Path.of on the
     * resource URI only works while the resources sit in a plain directory on disk.
     */
    static Set<String> files(String dir) throws Exception {
        try (var s = Files.list(Path.of(BiomeDataTest.class.getClassLoader().getResource(DIR + dir).toURI()))) {
            return s.map(p -> p.getFileName().toString().replace(".json", "")).collect(Collectors.toSet());
        }
    }

    /**
     * Resolves a namespaced id to the Feature held by its entry in RegistryAccess.SERVER under
     * Registries.f_256911_.
     */
    static Feature<?> configured(String id) {
        var key = ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation(id));
        return RegistryAccess.SERVER.m_175515_(Registries.f_256911_).m_246971_(key).m_203334_().feature();
    }

    /**
     * Builds the Biome a factory is expected to return, with no precipitation and sky colour 0.
     * spawns is read in groups of five: category, RegistryObject of the type, weight, min count,
     * max count. A wrong length throws ArrayIndexOutOfBoundsException.
     */
    static Biome biome(float temp, float downfall, int fog, int water, int waterFog, Integer foliage, Object... spawns) {
        Map<MobCategory, List<SpawnerData>> m = new LinkedHashMap<>();
        for (int i = 0; i < spawns.length; i += 5)
            m.computeIfAbsent((MobCategory) spawns[i], c -> new ArrayList<>()).add(new SpawnerData(((RegistryObject<? extends EntityType<?>>) spawns[i + 1]).get(), (int) spawns[i + 2], (int) spawns[i + 3], (int) spawns[i + 4]));
        // Every expected biome also gets the type that fromJson maps "minecraft:enderman" to,
        // inserted first in MONSTER. Example: the jungle call gives MONSTER [that type, WATCHLING,
        // BLASTLING, END_SKELETON, CRACKY, SKIPPER] and CREATURE [ENDBOB].
        m.computeIfAbsent(MobCategory.MONSTER, c -> new ArrayList<>()).add(0, new SpawnerData(EntityType.f_20566_, 10, 1, 4));
        return new Biome(false, temp, downfall, new BiomeSpecialEffects(fog, water, waterFog, 0, Optional.ofNullable(foliage), Optional.empty()), new MobSpawnSettings(m), BiomeGenerationSettings.f_47777_);
    }

    /** Reads a biome file strictly: every value must be present. */
    static Biome fromJson(JsonObject j) {
        JsonObject fx = j.getAsJsonObject("effects");
        Map<MobCategory, List<SpawnerData>> m = new LinkedHashMap<>();
        // Each spawners key is upper-cased for MobCategory.valueOf, so "monster" gives MONSTER and
        // an unknown name throws IllegalArgumentException. Within a category the list keeps the
        // file's order.
        for (var e : j.getAsJsonObject("spawners").entrySet())
            for (JsonElement s : e.getValue().getAsJsonArray()) {
                JsonObject o = s.getAsJsonObject();
                String type = o.get("type").getAsString();
                m.computeIfAbsent(MobCategory.valueOf(e.getKey().toUpperCase()), c -> new ArrayList<>()).add(new SpawnerData(type.equals("minecraft:enderman") ? EntityType.f_20566_
                    : ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(type)), o.get("weight").getAsInt(), o.get("minCount").getAsInt(), o.get("maxCount").getAsInt()));
            }
        // A missing key gives null from JsonObject.get, and the getAs call then throws
        // NullPointerException. Only foliage_color may be absent, which yields an empty Optional.
        // Unlike biome(), this reads precipitation and sky colour from the file.
        return new Biome(j.get("has_precipitation").getAsBoolean(), j.get("temperature").getAsFloat(), j.get("downfall").getAsFloat(),
            new BiomeSpecialEffects(fx.get("fog_color").getAsInt(), fx.get("water_color").getAsInt(), fx.get("water_fog_color").getAsInt(), fx.get("sky_color").getAsInt(),
                Optional.ofNullable(fx.has("foliage_color") ? fx.get("foliage_color").getAsInt() : null), Optional.empty()), new MobSpawnSettings(m), BiomeGenerationSettings.f_47777_);
    }

    @Test // the five factories build their climate, colours and spawns
    void biomeFactories() {
        MobCategory M = MobCategory.MONSTER, C = MobCategory.CREATURE;
        assertEquals(biome(0.5F, 0.5F, 0x758D6C, 0x3F76E4, 0x050533, 0x68B234, M, ModEntities.WATCHLING, 8, 1, 3, M, ModEntities.BLASTLING, 6, 1, 2,
            M, ModEntities.END_SKELETON, 5, 1, 3, M, ModEntities.CRACKY, 5, 2, 4, C, ModEntities.ENDBOB, 6, 1, 3, M, ModEntities.SKIPPER, 4, 1, 3), BiomeEndJungle.make());
        assertEquals(biome(0.5F, 0F, 0x4C3E4C, 0x3F76E4, 0x050533, null, M, ModEntities.BLASTLING, 8, 1, 3, M, ModEntities.END_SKELETON, 6, 1, 3,
            M, ModEntities.SLUSH, 5, 1, 2, M, ModEntities.CRACKY, 4, 2, 4), BiomeEndVolcano.make());
        assertEquals(biome(0.5F, 0.5F, 0x90A8D0, 0x81A1C1, 0x61784D, 0x81A1C1, C, ModEntities.LUNALING, 8, 1, 3, M, ModEntities.LUNAR_ZORP, 6, 1, 2,
            C, ModEntities.PIX, 8, 2, 5, M, ModEntities.END_SKELETON, 4, 1, 2), BiomeEndLunarMeadow.make());
        assertEquals(biome(1.5F, 0F, 0xA07860, 0x3F76E4, 0x050533, null, M, ModEntities.CRACKY, 8, 2, 5, M, ModEntities.END_SKELETON, 6, 1, 3,
            M, ModEntities.SKIPPER, 6, 1, 4, M, ModEntities.SLUSH, 3, 1, 2), BiomeEndDesert.make());
        assertEquals(biome(0.5F, 0.5F, 0x647767, 0x33C034, 0x223E3E, 0x4F5F0F, M, ModEntities.SNARELING, 8, 1, 2, M, ModEntities.WATCHLING, 5, 1, 3,
            M, ModEntities.END_WYRM, 2, 1, 1, M, ModEntities.SUPAIKA, 1, 1, 1), BiomeEndBacterialValley.make());
    }

    @Test // each biome file equals what its factory builds; no other biome files
    void biomeFilesMatchFactories() throws Exception {
        // The file names must equal the factory key paths, so an extra or missing file fails
        // before any content is compared.
        assertEquals(factories().keySet().stream().map(k -> k.m_135782_().m_135815_()).collect(Collectors.toSet()), files("biome"));
        for (var e : factories().entrySet()) {
            String path = e.getKey().m_135782_().m_135815_();
            assertEquals(e.getValue().get(), fromJson(json("biome/" + path)), path);
        }
    }

    @Test // biome features, every placed and every configured feature lead to ModFeatures; all 27 are reached
    void featuresResolveToModFeatures() throws Exception {
        // Maps each resolved RegistryObject found in a public field to that field's name. Two
        // fields that resolve to the same feature collapse into one entry and fail the size check
        // of 27.
        Map<Object, String> mod = new HashMap<>();
        for (Field f : ModFeatures.class.getFields())
            if (f.get(null) instanceof RegistryObject<?> r) mod.put(r.get(), f.getName());
        assertEquals(27, mod.size());
        Set<String> reached = new HashSet<>();
        // Each configured_feature file must be registered under stygianend with its own file name.
        for (String c : files("configured_feature")) assertTrue(mod.containsKey(configured("stygianend:" + c)), c);
        for (String p : files("placed_feature")) assertTrue(mod.containsKey(configured(json("placed_feature/" + p).get("feature").getAsString())), p);
        // features holds one array of placed ids per step. The stygianend: prefix is cut off to
        // find the placed file, and then its feature id is resolved. A non-mod feature adds null
        // to reached.
        for (String b : files("biome"))
            for (JsonElement step : json("biome/" + b).getAsJsonArray("features"))
                for (JsonElement id : step.getAsJsonArray())
                    reached.add(mod.get(configured(json("placed_feature/" + id.getAsString().substring("stygianend:".length())).get("feature").getAsString())));
        // Every field name must be reached from some biome, so a feature that is registered but
        // used by no biome fails.
        assertEquals(new HashSet<>(mod.values()), reached);
    }
}
