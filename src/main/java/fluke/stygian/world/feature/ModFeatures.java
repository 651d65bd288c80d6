/*
 * Registers the mod's world-generation features under the "stygianend" namespace through a Forge
 * DeferredRegister. Each entry is a supplier, so a feature object is only built when the registry
 * event fires, and that happens only once FEATURES is registered with the mod event bus. Every
 * feature is given Codec.unit around the single NoneFeatureConfiguration instance, which always
 * decodes to that same instance. No configuration is read from data, and all variation comes from
 * the constructor arguments, mostly a Style constant.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
	/**
	 * The namespace becomes the first half of every id below, so "canopy_tree" is stored as
	 * stygianend:canopy_tree. Data files that refer to these features must use exactly that
	 * namespace and path, and registering the same path twice on one DeferredRegister is rejected.
	 */
	public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "stygianend");

	// Trees
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> CANOPY_TREE =
			FEATURES.register("canopy_tree", () -> new StygianTreeFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), StygianTreeFeature.Style.CANOPY));
	/**
	 * This is the same class as CANOPY_TREE, and only the Style constant differs. Adding another
	 * tree shape therefore takes a new Style value plus one more entry like this.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> SMALL_CANOPY_TREE =
			FEATURES.register("small_canopy_tree", () -> new StygianTreeFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), StygianTreeFeature.Style.SMALL_CANOPY));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> VISCOUS_TREE =
			FEATURES.register("viscous_tree", () -> new StygianTreeFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), StygianTreeFeature.Style.VISCOUS));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ASTRO_TREE =
			FEATURES.register("astro_tree", () -> new StygianTreeFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), StygianTreeFeature.Style.ASTRO));

	// Boulders
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> LUNAR_BOULDER =
			FEATURES.register("lunar_boulder", () -> new StygianBoulderFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), StygianBoulderFeature.Style.LUNAR));
	/**
	 * DEAD_BOULDER and LUNAR_BOULDER share StygianBoulderFeature. The style picks the main and
	 * secondary block states, while the shape logic is the same for both.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEAD_BOULDER =
			FEATURES.register("dead_boulder", () -> new StygianBoulderFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), StygianBoulderFeature.Style.DEAD));

	// Surface structures
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> VOLCANO =
			FEATURES.register("volcano", () -> new StygianVolcanoFeature(Codec.unit(NoneFeatureConfiguration.f_67816_)));
	/**
	 * VOLCANO and BONE_SPIKE take only the codec, so each registers a single fixed variant.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> BONE_SPIKE =
			FEATURES.register("bone_spike", () -> new StygianBoneSpikeFeature(Codec.unit(NoneFeatureConfiguration.f_67816_)));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> BLUE_CACTUS =
			FEATURES.register("blue_cactus", () -> new StygianCactusFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), true));
	/**
	 * The boolean constructor argument is the only difference between BLUE_CACTUS, which passes
	 * true, and END_CACTUS, which passes false.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> END_CACTUS =
			FEATURES.register("end_cactus", () -> new StygianCactusFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), false));

	/**
	 * Each acidic entry builds its own AcidicPlainsFeature with a different Style. The eight ids
	 * are therefore independent registry objects that happen to share one class.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_LEECHSTONE_PATCH =
			FEATURES.register("acidic_leechstone_patch", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.LEECHSTONE_PATCH));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_LEECHSTONE_HAWTHORN_PATCH =
			FEATURES.register("acidic_leechstone_hawthorn_patch", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.LEECHSTONE_HAWTHORN_PATCH));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_PORPHYRY_PATCH =
			FEATURES.register("acidic_porphyry_patch", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.PORPHYRY_PATCH));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_LEECHSTONE_MOUND =
			FEATURES.register("acidic_leechstone_mound", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.LEECHSTONE_MOUND));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_PORPHYRY_MOUND =
			FEATURES.register("acidic_porphyry_mound", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.PORPHYRY_MOUND));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_ACID_POOL =
			FEATURES.register("acidic_acid_pool", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.ACID_POOL));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_ROTTEN_COBBLE_BULB =
			FEATURES.register("acidic_rotten_cobble_bulb", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.ROTTEN_COBBLE_BULB));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> ACIDIC_HANGING_ROOTS =
			FEATURES.register("acidic_hanging_roots", () -> new AcidicPlainsFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), AcidicPlainsFeature.Style.HANGING_ROOTS));

	// Endstone replacers
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> REPLACE_ENDSTONE_ROTTEN =
			FEATURES.register("replace_endstone_rotten", () -> new EndStoneReplacerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), EndStoneReplacerFeature.Style.ROTTEN_STONE));
	/**
	 * The five replacer entries map one-to-one onto EndStoneReplacerFeature.Style, and the ids do
	 * not repeat the enum names. For example, replace_vanilla_sweep uses DEAD_STONE_SWEEP, and
	 * replace_vanilla_to_endstone uses END_STONE_SWEEP.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> REPLACE_ENDSTONE_MOONROCK =
			FEATURES.register("replace_endstone_moonrock", () -> new EndStoneReplacerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), EndStoneReplacerFeature.Style.MOON_ROCK));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> REPLACE_VANILLA_SWEEP =
			FEATURES.register("replace_vanilla_sweep", () -> new EndStoneReplacerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), EndStoneReplacerFeature.Style.DEAD_STONE_SWEEP));
	/**
	 * Using END_STONE_SWEEP and DEAD_STONE_SWEEP in the same chunk makes the outcome depend on
	 * order: the dead-stone sweep also converts blocks placed by the other sweep, but not the
	 * reverse.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> REPLACE_VANILLA_TO_ENDSTONE =
			FEATURES.register("replace_vanilla_to_endstone", () -> new EndStoneReplacerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), EndStoneReplacerFeature.Style.END_STONE_SWEEP));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> REPLACE_VANILLA_TO_MOONROCK =
			FEATURES.register("replace_vanilla_to_moonrock", () -> new EndStoneReplacerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), EndStoneReplacerFeature.Style.MOONROCK_SWEEP));

	// Surface decorators
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> SURFACE_BACTERIAL_VALLEY =
			FEATURES.register("surface_bacterial_valley", () -> new SurfaceLayerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), SurfaceLayerFeature.Style.BACTERIAL_VALLEY));
	/**
	 * Every SurfaceLayerFeature entry differs only in its Style. A new surface variant needs a new
	 * constant in that enum and one more line here.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> SURFACE_LUNAR_MEADOW =
			FEATURES.register("surface_lunar_meadow", () -> new SurfaceLayerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), SurfaceLayerFeature.Style.LUNAR_MEADOW));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> SURFACE_STYGIAN_GROWTH =
			FEATURES.register("surface_stygian_growth", () -> new SurfaceLayerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), SurfaceLayerFeature.Style.STYGIAN_GROWTH));
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> SURFACE_ACIDIC_PLAINS =
			FEATURES.register("surface_acidic_plains", () -> new SurfaceLayerFeature(Codec.unit(NoneFeatureConfiguration.f_67816_), SurfaceLayerFeature.Style.ACIDIC_PLAINS));
}
