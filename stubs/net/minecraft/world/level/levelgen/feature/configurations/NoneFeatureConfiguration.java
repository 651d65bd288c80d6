// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the empty feature configuration.
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    /** INSTANCE */
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration();
}
