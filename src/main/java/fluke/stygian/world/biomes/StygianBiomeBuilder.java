/*
 * Every factory starts from base(), which returns a new builder with precipitation off,
 * temperature and downfall at 0.5 and a shared generation-settings constant. The factory then
 * attaches its own special-effects values and the spawn table from its matching private method.
 * Each call creates new builders, so the BiomeEnd* classes get separate results, and a caller can
 * change a returned builder without affecting later calls.
 */
package fluke.stygian.world.biomes;

import fluke.stygian.entity.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * Central place that builds all five Stygian End biomes. Each method returns a
 * {@link Biome.BiomeBuilder} configured with the biome's special effects and
 * its mob spawns, which are set up via {@link MobSpawnSettings.Builder}.
 */
public class StygianBiomeBuilder {

	// ──────────────────────────────────────────────────────────────────────
	//  Biome factories
	// ──────────────────────────────────────────────────────────────────────

	public static Biome.BiomeBuilder stygianGrowth() {
		// Keeps base()'s climate. It is one of three biomes that also pass an m_48043_ value,
		// which acidicPlains and algeaDesert leave out.
		return base()
			.m_47603_(new BiomeSpecialEffects.Builder()
				.m_48019_(0x758D6C)
				.m_48034_(0x3F76E4)
				.m_48037_(0x050533)
				.m_48040_(0)
				.m_48043_(0x68B234)
				.m_48021_(null)
				.m_48018_()
			)
			.m_47605_(stygianGrowthSpawns().m_48381_());
	}

	/**
	 * Calls base()'s downfall setter a second time with 0.0. The later call replaces 0.5, and
	 * temperature stays at 0.5.
	 */
	public static Biome.BiomeBuilder acidicPlains() {
		return base()
			.m_47611_(0.0F)
			.m_47603_(new BiomeSpecialEffects.Builder()
				.m_48019_(0x4C3E4C)
				.m_48034_(0x3F76E4)
				.m_48037_(0x050533)
				.m_48040_(0)
				.m_48021_(null)
				.m_48018_()
			)
			.m_47605_(acidicPlainsSpawns().m_48381_());
	}

	/**
	 * Keeps base()'s climate, and its spawn table is the only one with two CREATURE entries.
	 */
	public static Biome.BiomeBuilder lunarMeadow() {
		return base()
			.m_47603_(new BiomeSpecialEffects.Builder()
				.m_48019_(0x90A8D0)
				.m_48034_(0x81A1C1)
				.m_48037_(0x61784D)
				.m_48040_(0)
				.m_48043_(0x81A1C1)
				.m_48021_(null)
				.m_48018_()
			)
			.m_47605_(lunarMeadowSpawns().m_48381_());
	}

	/**
	 * Repeats both climate setters from base(), so this biome ends with temperature 1.5 and
	 * downfall 0.0 in place of 0.5 and 0.5.
	 */
	public static Biome.BiomeBuilder algeaDesert() {
		return base()
			.m_47609_(1.5F)
			.m_47611_(0.0F)
			.m_47603_(new BiomeSpecialEffects.Builder()
				.m_48019_(0xA07860)
				.m_48034_(0x3F76E4)
				.m_48037_(0x050533)
				.m_48040_(0)
				.m_48021_(null)
				.m_48018_()
			)
			.m_47605_(algeaDesertSpawns().m_48381_());
	}

	public static Biome.BiomeBuilder bacterialValley() {
		return base()
			.m_47603_(new BiomeSpecialEffects.Builder()
				.m_48019_(0x647767)
				.m_48034_(0x33C034)
				.m_48037_(0x223E3E)
				.m_48040_(0)
				.m_48043_(0x4F5F0F)
				.m_48021_(null)
				.m_48018_()
			)
			.m_47605_(bacterialValleySpawns().m_48381_());
	}

	// ──────────────────────────────────────────────────────────────────────
	//  Shared climate + generation settings
	// ──────────────────────────────────────────────────────────────────────

	private static Biome.BiomeBuilder base() {
		// Order matters only for repeated setters: a factory that calls the temperature or
		// downfall setter after this replaces these defaults, as acidicPlains and algeaDesert do.
		return new Biome.BiomeBuilder()
			.m_264558_(false)           // no precipitation
			.m_47609_(0.5F)             // temperature
			.m_47611_(0.5F)             // downfall
			.m_47601_(BiomeGenerationSettings.f_47777_);
	}

	// ──────────────────────────────────────────────────────────────────────
	//  Per-biome mob spawn tables
	// ──────────────────────────────────────────────────────────────────────

	private static MobSpawnSettings.Builder stygianGrowthSpawns() {
		// SpawnerData takes the entity type, a weight, and the minimum and maximum group size.
		// Every table opens with the same vanilla entity type at weight 10 and group size 1 to 4.
		// Here the MONSTER weights sum to 10+8+6+5+5+4 = 38, so WATCHLING wins about 8 of every 38
		// monster picks, and ENDBOB is the only CREATURE entry.
		MobSpawnSettings.Builder s = new MobSpawnSettings.Builder();
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20566_, 10, 1, 4));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.WATCHLING.get(), 8, 1, 3));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.BLASTLING.get(), 6, 1, 2));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.END_SKELETON.get(), 5, 1, 3));
		// CRACKY comes in groups of 2 to 4 rather than 1 to 4.
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.CRACKY.get(), 5, 2, 4));
		s.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.ENDBOB.get(), 6, 1, 3));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.SKIPPER.get(), 4, 1, 3));
		return s;
	}

	private static MobSpawnSettings.Builder acidicPlainsSpawns() {
		// This table has monsters only. Its weights sum to 10+8+6+5+4 = 33, so BLASTLING takes
		// about 8/33 of picks.
		MobSpawnSettings.Builder s = new MobSpawnSettings.Builder();
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20566_, 10, 1, 4));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.BLASTLING.get(), 8, 1, 3));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.END_SKELETON.get(), 6, 1, 3));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.SLUSH.get(), 5, 1, 2));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.CRACKY.get(), 4, 2, 4));
		return s;
	}

	private static MobSpawnSettings.Builder lunarMeadowSpawns() {
		// MONSTER weights sum to 10+6+4 = 20 and CREATURE weights to 8+8 = 16. LUNALING and PIX
		// therefore split creature picks evenly, with PIX arriving in groups of 2 to 5.
		MobSpawnSettings.Builder s = new MobSpawnSettings.Builder();
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20566_, 10, 1, 4));
		s.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.LUNALING.get(), 8, 1, 3));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.LUNAR_ZORP.get(), 6, 1, 2));
		s.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.PIX.get(), 8, 2, 5));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.END_SKELETON.get(), 4, 1, 2));
		return s;
	}

	private static MobSpawnSettings.Builder algeaDesertSpawns() {
		// Monster weights sum to 10+8+6+6+3 = 33, so SLUSH at weight 3 is picked about once in 11
		// times.
		MobSpawnSettings.Builder s = new MobSpawnSettings.Builder();
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20566_, 10, 1, 4));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.CRACKY.get(), 8, 2, 5));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.END_SKELETON.get(), 6, 1, 3));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.SKIPPER.get(), 6, 1, 4));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.SLUSH.get(), 3, 1, 2));
		return s;
	}

	private static MobSpawnSettings.Builder bacterialValleySpawns() {
		// Monster weights sum to 10+8+5+2+1 = 26. END_WYRM and SUPAIKA, at 2/26 and 1/26, spawn
		// alone because their group size is fixed at 1.
		MobSpawnSettings.Builder s = new MobSpawnSettings.Builder();
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20566_, 10, 1, 4));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.SNARELING.get(), 8, 1, 2));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.WATCHLING.get(), 5, 1, 3));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.END_WYRM.get(), 2, 1, 1));
		s.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.SUPAIKA.get(), 1, 1, 1));
		return s;
	}
}
