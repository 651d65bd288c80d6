/*
 * A world-generation feature whose Style, fixed at construction, picks one placement routine for
 * every call. The routines are a flat patch of one block, a magma patch with END_CACTUS columns, a
 * layered mound, a walled acid pool and a single hanging root. They work around the context origin
 * and replace only blocks they count as ground, plus StygianFeatureUtil.replaceable positions
 * above a mound. All of them share one Perlin noise source that roughens their outlines by world x
 * and z.
 */
package fluke.stygian.world.feature;

import com.mojang.serialization.Codec;

import fluke.stygian.block.ModBlocks;
import fluke.stygian.util.FastNoise;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class AcidicPlainsFeature extends Feature<NoneFeatureConfiguration> {

	/**
	 * Each constant has one case in the switch expression of m_142674_. A new constant needs a
	 * case there, because a switch expression over an enum must cover every value to compile.
	 */
	public enum Style {
		LEECHSTONE_PATCH,
		LEECHSTONE_HAWTHORN_PATCH,
		PORPHYRY_PATCH,
		LEECHSTONE_MOUND,
		PORPHYRY_MOUND,
		ACID_POOL,
		ROTTEN_COBBLE_BULB,
		HANGING_ROOTS
	}

	private final Style style;
	private final FastNoise noise = new FastNoise();

	public AcidicPlainsFeature(Codec<NoneFeatureConfiguration> codec, Style style) {
		super(codec);
		this.style = style;
		this.noise.SetNoiseType(FastNoise.NoiseType.Perlin);
		this.noise.SetFrequency(0.18F);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		return switch (style) {
			// The radius is 2 plus a roll below 3, giving 2 to 4. PORPHYRY_PATCH rolls below 4
			// instead, giving 2 to 5.
			case LEECHSTONE_PATCH -> patch(context, ModBlocks.END_MAGMA.get().m_49966_(), 2 + context.m_225041_().m_188503_(3));
			case LEECHSTONE_HAWTHORN_PATCH -> hawthornPatch(context);
			case PORPHYRY_PATCH -> patch(context, ModBlocks.END_OBSIDIAN.get().m_49966_(), 2 + context.m_225041_().m_188503_(4));
			case LEECHSTONE_MOUND -> mound(context, ModBlocks.END_MAGMA.get().m_49966_(), ModBlocks.END_DEAD_STONE.get().m_49966_(), 3, 2);
			case PORPHYRY_MOUND -> mound(context, ModBlocks.END_OBSIDIAN.get().m_49966_(), ModBlocks.END_MAGMA.get().m_49966_(), 3, 2);
			case ACID_POOL -> acidPool(context);
			case ROTTEN_COBBLE_BULB -> mound(context, ModBlocks.END_DEAD_COBBLESTONE.get().m_49966_(), ModBlocks.END_OBSIDIAN.get().m_49966_(), 2, 2);
			case HANGING_ROOTS -> hangingRoots(context);
		};
	}

	/**
	 * Each column inside the radius converts at most one block: the one below origin level if it
	 * is ground, otherwise the one at origin level. The cutoff is radius² times 0.75 to 1.25, set
	 * by the noise. With radius 2 and noise 0.5 the limit is 4, so (2,0) is kept and (1,2), at
	 * distance 5, is skipped.
	 */
	private boolean patch(FeaturePlaceContext<NoneFeatureConfiguration> context, BlockState state, int radius) {
		WorldGenLevel level = context.m_159774_();
		BlockPos origin = context.m_159777_();
		boolean placed = false;
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				double dist = x * x + z * z;
				double edgeNoise = noise(origin, x, 0, z);
				double limit = radius * radius * (0.75 + edgeNoise * 0.5);
				if (dist > limit) continue;
				BlockPos pos = origin.m_7918_(x, 0, z);
				BlockPos place = null;
				if (isAcidicGround(level.m_8055_(pos.m_7495_()))) {
					place = pos.m_7495_();
				} else if (isAcidicGround(level.m_8055_(pos))) {
					place = pos;
				}
				if (place != null) {
					level.m_7731_(place, state, 2);
					placed = true;
				}
			}
		}
		return placed;
	}

	private boolean hawthornPatch(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		// The magma patch runs first so that column bases can find END_MAGMA below them. Its
		// radius is 2 or 3.
		boolean placed = patch(context, ModBlocks.END_MAGMA.get().m_49966_(), 2 + context.m_225041_().m_188503_(2));
		WorldGenLevel level = context.m_159774_();
		RandomSource random = context.m_225041_();
		BlockPos origin = context.m_159777_();

		int attempts = 1 + random.m_188503_(3);
		for (int i = 0; i < attempts; i++) {
			// Column bases fall within 3 blocks of origin in x and z, at the origin level, on the
			// magma the patch lays below it.
			BlockPos base = origin.m_7918_(random.m_188503_(7) - 3, 0, random.m_188503_(7) - 3);
			if (!level.m_8055_(base.m_7495_()).m_60713_(ModBlocks.END_MAGMA.get()) || !level.m_46859_(base)) {
				continue;
			}
			// Columns are 2 to 6 tall and stop early at the first position that fails the same
			// m_46859_ check the base passed.
			int height = 2 + random.m_188503_(5);
			for (int y = 0; y < height && level.m_46859_(base.m_6630_(y)); y++) {
				level.m_7731_(base.m_6630_(y), ModBlocks.END_CACTUS.get().m_49966_(), 2);
			}
			placed = true;
		}

		return placed;
	}

	private boolean mound(FeaturePlaceContext<NoneFeatureConfiguration> context, BlockState main, BlockState accent, int baseRadius, int maxExtraHeight) {
		WorldGenLevel level = context.m_159774_();
		RandomSource random = context.m_225041_();
		BlockPos rawOrigin = context.m_159777_();
		BlockPos origin = findSurface(level, rawOrigin);
		if (origin == null) return false;

		int radius = baseRadius + random.m_188503_(3);
		// height counts extra layers, and the loop runs y = 0..height. With maxExtraHeight 2,
		// height is 1 to 3, which gives 2 to 4 layers.
		int height = 1 + random.m_188503_(maxExtraHeight + 1);
		boolean placed = false;

		for (int y = 0; y <= height; y++) {
			// Each layer shrinks by 1.2 and never goes below 0.5, so radius 4 gives 4, 2.8, 1.6
			// and 0.5. The scan bounds add one block of slack because the noisy cutoff, 0.7 to 1.3
			// times layerRadius², can reach past layerRadius.
			double layerRadius = Math.max(0.5, radius - y * 1.2);
			for (int x = (int) -layerRadius - 1; x <= layerRadius + 1.0; x++) {
				for (int z = (int) -layerRadius - 1; z <= layerRadius + 1.0; z++) {
					double dist = x * x + z * z;
					double wobble = noise(origin, x, y, z);
					if (dist > layerRadius * layerRadius * (0.7 + wobble * 0.6)) continue;
					BlockPos pos = origin.m_7918_(x, y, z);
					// Layer 0 only replaces existing ground, and upper layers only fill
					// replaceable spots. About 1 block in 9 takes the accent state.
					if ((y == 0 && isAcidicGround(level.m_8055_(pos))) || (y > 0 && StygianFeatureUtil.replaceable(level, pos))) {
						level.m_7731_(pos, random.m_188503_(9) == 0 ? accent : main, 2);
						placed = true;
					}
				}
			}
		}

		return placed;
	}

	/**
	 * Returns the first of up to five positions that is ground, stepping from origin by
	 * m_6625_(0..4). If none is ground it returns null, and mound then places nothing.
	 */
	private BlockPos findSurface(WorldGenLevel level, BlockPos pos) {
		for (int dy = 0; dy <= 4; dy++) {
			BlockPos candidate = pos.m_6625_(dy);
			if (isAcidicGround(level.m_8055_(candidate))) {
				return candidate;
			}
		}
		return null;
	}

	private boolean acidPool(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		RandomSource random = context.m_225041_();
		BlockPos origin = context.m_159777_();
		int radius = 3 + random.m_188503_(4);
		int depth = 2 + random.m_188503_(3);
		boolean placed = false;

		// Runs before the pool so the checks below meet END_DEAD_STONE instead of Blocks.f_50259_.
		// The box reaches 2 blocks further out and deeper than the pool, and 1 block above origin.
		replaceEndStoneInArea(level, origin, radius + 2, depth + 2);

		for (int x = -radius - 1; x <= radius + 1; x++) {
			for (int z = -radius - 1; z <= radius + 1; z++) {
				double dist = x * x + z * z;
				double outerNoise = noise(origin, x, 0, z);
				double outerLimit = radius * radius * (0.8 + outerNoise * 0.4);
				// Columns beyond 0.65·radius² but inside the noisy outer limit form the rim. With
				// radius 4, rim columns have a distance above 10.4. Noise 0.5 gives an outerLimit
				// of 16, so (3,2) at 13 is rim and (2,2) at 8 is interior.
				boolean rim = dist > radius * radius * 0.65 && dist <= outerLimit;
				if (dist > outerLimit) continue;

				for (int y = -depth; y <= 0; y++) {
					BlockPos pos = origin.m_7918_(x, y, z);
					BlockState here = level.m_8055_(pos);

					// Rim columns are walled from top to bottom, about one block in three magma
					// and the rest obsidian. Interior columns get a magma-or-obsidian top at y 0,
					// acid from y -1 down to just above the floor, and an obsidian floor at
					// -depth. With depth 2, acid fills only y -1.
					if (rim) {
						if (!here.m_60795_() && isAcidicOrEndStone(here)) {
							BlockState rimBlock = random.m_188503_(3) == 0 ? ModBlocks.END_MAGMA.get().m_49966_() : ModBlocks.END_OBSIDIAN.get().m_49966_();
							level.m_7731_(pos, rimBlock, 2);
							placed = true;
						}
					} else if (y == 0) {
						if (isAcidicOrEndStone(here)) {
							level.m_7731_(pos, random.m_188499_() ? ModBlocks.END_MAGMA.get().m_49966_() : ModBlocks.END_OBSIDIAN.get().m_49966_(), 2);
							placed = true;
						}
					} else if (y == -1) {
						if (!here.m_60795_() && isAcidicOrEndStone(here)) {
							level.m_7731_(pos, ModBlocks.END_ACID.get().m_49966_(), 2);
							placed = true;
						}
					} else if (y < -1 && y > -depth) {
						if (!here.m_60795_() && isAcidicOrEndStone(here)) {
							level.m_7731_(pos, ModBlocks.END_ACID.get().m_49966_(), 2);
							placed = true;
						}
					} else if (y == -depth) {
						if (!here.m_60795_() && isAcidicOrEndStone(here)) {
							level.m_7731_(pos, ModBlocks.END_OBSIDIAN.get().m_49966_(), 2);
							placed = true;
						}
					}
				}
			}
		}

		return placed;
	}

	private void replaceEndStoneInArea(WorldGenLevel level, BlockPos origin, int radius, int depth) {
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				for (int y = -depth; y <= 1; y++) {
					BlockPos pos = origin.m_7918_(x, y, z);
					if (level.m_8055_(pos).m_60713_(Blocks.f_50259_)) {
						level.m_7731_(pos, ModBlocks.END_DEAD_STONE.get().m_49966_(), 2);
					}
				}
			}
		}
	}

	private boolean hangingRoots(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		RandomSource random = context.m_225041_();
		BlockPos origin = context.m_159777_();
		// Makes up to 12 random starts within x and z -8..7 and y -12..11 of origin. Each start
		// scans 18 positions via m_6625_, and the first fit places one root and returns, so a call
		// places at most one root.
		for (int attempt = 0; attempt < 12; attempt++) {
			BlockPos start = origin.m_7918_(random.m_188503_(16) - 8, random.m_188503_(24) - 12, random.m_188503_(16) - 8);
			for (int y = 0; y < 18; y++) {
				BlockPos pos = start.m_6625_(y);
				// Skips positions that fail either state check, on the block the code calls above
				// or on pos itself. A root goes only under one of the four listed blocks.
				if (level.m_8055_(pos.m_7494_()).m_60795_() || !level.m_8055_(pos).m_60795_()) continue;
				Block above = level.m_8055_(pos.m_7494_()).m_60734_();
				if (above == ModBlocks.END_DEAD_STONE.get() || above == ModBlocks.END_DEAD_COBBLESTONE.get() || above == ModBlocks.END_OBSIDIAN.get() || above == ModBlocks.END_MAGMA.get()) {
					level.m_7731_(pos, ModBlocks.END_DEAD_HANGING_ROOT.get().m_49966_(), 2);
					return true;
				}
			}
		}
		return false;
	}

	private boolean isAcidicGround(BlockState state) {
		Block block = state.m_60734_();
		return block == ModBlocks.END_DEAD_DIRT.get()
			|| block == ModBlocks.END_DEAD_STONE.get()
			|| block == ModBlocks.END_DEAD_COBBLESTONE.get()
			|| block == ModBlocks.END_OBSIDIAN.get()
			|| block == ModBlocks.END_MAGMA.get()
			|| block == Blocks.f_50259_;
	}

	private boolean isAcidicOrEndStone(BlockState state) {
		return isAcidicGround(state) || state.m_60713_(Blocks.f_50259_);
	}

	/**
	 * Shifts and halves the raw noise, so raw -0.2 becomes 0.4 and the range -1..1 maps onto 0..1.
	 * x and z are world coordinates, while y is the local offset scaled by 3.
	 */
	private double noise(BlockPos origin, int x, int y, int z) {
		return (noise.GetNoise(origin.m_123341_() + x, y * 3, origin.m_123343_() + z) + 1.0) * 0.5;
	}
}
