package fluke.stygian.world.biomes;

/**
 * Non-instantiable class without behaviour.
 */
public final class BiomeDecoratorEndBiomes {

	/**
	 * Private constructor so the class can never be instantiated.
	 */
	private BiomeDecoratorEndBiomes() {}
}
