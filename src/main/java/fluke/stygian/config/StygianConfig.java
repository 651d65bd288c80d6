package fluke.stygian.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * COMMON config, stygian.toml. StygianBiomeInit reads the weights once, in common setup, after the
 * file is loaded.
 */
public class StygianConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue STYGIAN_GROWTH_WEIGHT;
    public static final ForgeConfigSpec.IntValue BACTERIAL_VALLEY_WEIGHT;
    public static final ForgeConfigSpec.IntValue LUNAR_MEADOW_WEIGHT;
    public static final ForgeConfigSpec.IntValue ACIDIC_PLAINS_WEIGHT;
    public static final ForgeConfigSpec.IntValue ALGEA_DESERT_WEIGHT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        STYGIAN_GROWTH_WEIGHT   = weight(builder, "stygianGrowthWeight",   "Stygian Growth");
        BACTERIAL_VALLEY_WEIGHT = weight(builder, "bacterialValleyWeight", "Bacterial Valley");
        LUNAR_MEADOW_WEIGHT     = weight(builder, "lunarMeadowWeight",     "Lunar Meadow");
        ACIDIC_PLAINS_WEIGHT    = weight(builder, "acidicPlainsWeight",    "Acidic Plains");
        ALGEA_DESERT_WEIGHT     = weight(builder, "algeaDesertWeight",     "Algea Desert");
        SPEC = builder.build();
    }

    /**
     * Every biome starts with the same weight, so each is offered to the End highlands equally.
     */
    private static ForgeConfigSpec.IntValue weight(ForgeConfigSpec.Builder builder, String key, String biome) {
        return builder.comment("Generation weight of the " + biome + " biome in the End highlands. 0 removes it from generation.")
                .defineInRange(key, 10, 0, Integer.MAX_VALUE);
    }
}
