/*
 * Builds a vertical spike of the state held in bone, with its pillar axis set to Y, at the
 * placement origin, and refuses to start when the block below the origin is air. Each layer,
 * starting three below the origin, is a disc whose radius shrinks with height. Perlin noise
 * sampled per column and layer scales the squared radius between 0.8 and 1.2 times. Layers at or
 * below the origin overwrite whatever is there, which anchors the spike. Higher layers only fill
 * positions that StygianFeatureUtil.replaceable accepts.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.util.FastNoise;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Tapered bone block spikes with a noise-roughened outline.
 */
public class StygianBoneSpikeFeature extends Feature<NoneFeatureConfiguration> {
	private final FastNoise noise = new FastNoise();

	public StygianBoneSpikeFeature(Codec<NoneFeatureConfiguration> codec) {
		super(codec);
		noise.SetNoiseType(FastNoise.NoiseType.Perlin);
		noise.SetFrequency(0.15f);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		RandomSource random = context.m_225041_();
		BlockPos pos = context.m_159777_();

		if (level.m_8055_(pos.m_7495_()).m_60795_()) return false;

		BlockState bone = Blocks.f_50453_.m_49966_()
				.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y);

		// The spike is 12 to 24 blocks high, and maxRadius ranges from 1.8 up to just under 2.8.
		int height = 12 + random.m_188503_(13);
		float maxRadius = 1.8f + random.m_188501_();

		for (int y = -3; y < height; y++) {
			// For example, with height 12 and maxRadius 2.0, at y = 6 progress is 9/15 = 0.6. Then
			// 0.6^0.7 ≈ 0.70, which gives a radius of about 0.60.
			float progress = (float) (y + 3) / (height + 3);
			// Taper using floats
			float currentRadius = maxRadius * (1.0f - (float) Math.pow(progress, 0.7));
			// The y > 0 guard keeps the buried base layers even when the radius is tiny. Above the
			// origin the loop stops once the radius falls under 0.1, since it only shrinks from
			// there.
			if (currentRadius < 0.1f && y > 0) break;

			// The scan box extends one block past the rounded-up radius, so edges widened by
			// noise, up to about 1.1 times the radius, are not clipped.
			int r = (int) Math.ceil(currentRadius) + 1;
			for (int x = -r; x <= r; x++) {
				for (int z = -r; z <= r; z++) {
					double nVal = (noise.GetNoise(pos.m_123341_() + x, y * 2, pos.m_123343_() + z) + 1.0) * 0.5;

					double dist = (x * x) + (z * z);
					if (dist < (currentRadius * currentRadius) * (0.8 + (nVal * 0.4))) {
						BlockPos target = pos.m_7918_(x, y, z);
						if (StygianFeatureUtil.replaceable(level, target) || y <= 0) {
							level.m_7731_(target, bone, 2);
						}
					}
				}
			}
		}
		// This returns true for every call that passed the air check, even when no block was
		// written.
		return true;
	}
}
