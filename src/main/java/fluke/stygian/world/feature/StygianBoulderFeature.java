/*
 * Builds a rough dome at the placement origin from ModBlocks.END_MOON_ROCK for LUNAR or
 * END_DEAD_COBBLESTONE for DEAD. About one block in ten of the upper layers is swapped for the
 * style's secondary state. firstLayer first checks the ground under a noise-roughened disc and
 * collects the base positions, extending columns down to fill dips. If any column lacks support,
 * the whole boulder is abandoned before anything is written. The upper layers then shrink along a
 * cosine curve up to maxHeight, sharing the same noise field.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.util.FastNoise;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class StygianBoulderFeature extends Feature<NoneFeatureConfiguration> {
	public enum Style { LUNAR, DEAD }
	private final Style style;
	private final FastNoise noise = new FastNoise();

	public StygianBoulderFeature(Codec<NoneFeatureConfiguration> codec, Style style) {
		super(codec);
		this.style = style;
		noise.SetNoiseType(FastNoise.NoiseType.Perlin);
		noise.SetFrequency(0.15f);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		RandomSource random = context.m_225041_();
		BlockPos pos = context.m_159777_();

		BlockState main = style == Style.LUNAR
				? ModBlocks.END_MOON_ROCK.get().m_49966_()
				: ModBlocks.END_DEAD_COBBLESTONE.get().m_49966_();
		BlockState secondary = style == Style.LUNAR
				? ModBlocks.END_LUNAR_DIRT.get().m_49966_()
				: ModBlocks.END_OBSIDIAN.get().m_49966_();

		// radius is 3 to 8, and maxHeight is radius to radius + 2, so the dome is at least as tall
		// as it is wide in radius.
		int radius = 3 + random.m_188503_(6);
		int maxHeight = radius + random.m_188503_(3);

		List<BlockPos> firstLayer = firstLayer(level, pos, radius);
		// A null result means some column stood over three blocks of air, so the feature reports
		// failure and has placed nothing.
		if (firstLayer == null) return false;
		for (BlockPos p : firstLayer) level.m_7731_(p, main, 2);

		for (int y = 1; y < maxHeight; y++) {
			float ratio = (float) y / maxHeight;
			// For example, with radius 4, maxHeight 5 and y = 4: ratio is 0.8, cos(0.4π) ≈ 0.309,
			// so layerR ≈ 1.24 and the top layer is a small cap.
			double layerR = radius * Math.cos(ratio * (Math.PI / 2.0));
			double layerRSq = layerR * layerR;

			for (int x = (int)-layerR - 1; x <= (int) layerR + 1; x++) {
				for (int z = (int)-layerR - 1; z <= (int) layerR + 1; z++) {
					double n = (noise.GetNoise(pos.m_123341_() + x, y * 2, pos.m_123343_() + z) + 1.0) / 2.0;
					// With noise in -1..1, noiseMod spans 0.5 to 1.5 and scales both squared offsets
					// alike.
					double noiseMod = n + 0.5;

					// A noiseMod above 1 pulls the edge in and one below 1 pushes it out. With
					// layerR 4, the block at x = 3, z = 2 (13) is kept only when noiseMod ≤ 16/13
					// ≈ 1.23.
					if (((x * x) * noiseMod + (z * z) * noiseMod) <= layerRSq) {
						BlockPos target = pos.m_7918_(x, y, z);
						// Only these upper layers draw the secondary state; the base layer written
						// from firstLayer is always main.
						level.m_7731_(target, (random.m_188503_(10) == 0) ? secondary : main, 2);
					}
				}
			}
		}
		return true;
	}

	/**
	 * Nothing is written until the whole disc is checked, so a rejected boulder leaves the level
	 * untouched. Each column looks up to three blocks below the origin. Solid at y - 1 yields one
	 * base block. Air there but solid at y - 2 yields two. Air at both but solid at y - 3 yields
	 * three. Air at all three returns null.
	 */
	private List<BlockPos> firstLayer(WorldGenLevel level, BlockPos pos, int radius) {
		List<BlockPos> poss = new ArrayList<>();
		double rSq = radius * radius;
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				// Noise is sampled at height 0 here, the same point the upper layers would use at
				// y = 0, so the base outline lines up with the layers above it.
				double n = (noise.GetNoise(pos.m_123341_() + x, 0f, pos.m_123343_() + z) + 1.0) / 2.0;
				double noiseMod = n + 0.5;
				if (!((x * x) * noiseMod + (z * z) * noiseMod > rSq)) {
					BlockPos check = pos.m_7918_(x, -1, z);
					if (!level.m_8055_(check).m_60795_()) poss.add(pos.m_7918_(x, 0, z));
					else if (!level.m_8055_(check.m_7495_()).m_60795_()) {
						poss.add(pos.m_7918_(x, 0, z));
						poss.add(pos.m_7918_(x, -1, z));
					} else if (!level.m_8055_(check.m_6625_(2)).m_60795_()) {
						poss.add(pos.m_7918_(x, 0, z));
						poss.add(pos.m_7918_(x, -1, z));
						poss.add(pos.m_7918_(x, -2, z));
					} else return null;
				}
			}
		}
		return poss;
	}
}
