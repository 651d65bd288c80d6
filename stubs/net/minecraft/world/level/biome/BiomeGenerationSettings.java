// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a biome's generation settings (the stand-in generates no chunks).
package net.minecraft.world.level.biome;

public final class BiomeGenerationSettings {
    /** EMPTY */
    public static final BiomeGenerationSettings f_47777_ = new BiomeGenerationSettings();
    private BiomeGenerationSettings() {}
}
