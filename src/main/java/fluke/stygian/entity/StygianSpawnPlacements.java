/*
 * Sets spawn placement rules for the sixteen mob types from ModEntities. Both private helpers use
 * the same ON_GROUND type and MOTION_BLOCKING_NO_LEAVES heightmap and differ only in the spawn
 * predicate. Thirteen types take Monster::m_219013_ as their predicate. The three CREATURE types
 * take a lambda that checks the block state below the spawn position. register() calls .get() on
 * every type, so it must run after entity registration.
 */
package fluke.stygian.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Centralized spawn placement registration for all Stygian End entities.
 */
public class StygianSpawnPlacements {

    /**
     * Registers the spawn placements of all mobs.
     */
    public static void register() {
        // Monster spawns - ON_GROUND with MOTION_BLOCKING_NO_LEAVES and monster spawn rules
        registerMonster(ModEntities.WATCHLING.get());
        registerMonster(ModEntities.BLASTLING.get());
        registerMonster(ModEntities.SNARELING.get());
        registerMonster(ModEntities.END_SKELETON.get());
        registerMonster(ModEntities.CRACKY.get());
        registerMonster(ModEntities.SUPAIKA.get());
        registerMonster(ModEntities.END_WYRM.get());
        registerMonster(ModEntities.SKIPPER.get());
        registerMonster(ModEntities.SLUSH.get());
        registerMonster(ModEntities.LUNAR_ZORP.get());
        registerMonster(ModEntities.ENDERSENT.get());
        registerMonster(ModEntities.GLUTTERMITE.get());
        registerMonster(ModEntities.STYGIAN_ENDERMITE.get());

        // Creature spawns - ON_GROUND with MOTION_BLOCKING_NO_LEAVES and a check of the block below
        registerCreature(ModEntities.ENDBOB.get());
        registerCreature(ModEntities.PIX.get());
        registerCreature(ModEntities.LUNALING.get());
    }

    /**
     * Monster::m_219013_ is cast to the raw SpawnPredicate so that one method reference fits any T
     * extends Mob. This cast is why the unchecked and rawtypes warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends Mob> void registerMonster(
            EntityType<T> entityType) {
        SpawnPlacements.m_21754_(
                entityType,
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (SpawnPlacements.SpawnPredicate) Monster::m_219013_);
    }

    /**
     * No raw cast is needed here because the lambda's parameter types are inferred from the
     * SpawnPredicate the call expects.
     */
    private static <T extends Mob> void registerCreature(
            EntityType<T> entityType) {
        SpawnPlacements.m_21754_(
                entityType,
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, spawnType, pos, random) -> {
                    // The block state is read at pos.m_7495_(), not at pos itself. Spawning is
                    // allowed only when m_280296_() on that state returns true.
                    BlockState state = level.m_8055_(pos.m_7495_());
                    return state.m_280296_();
                });
    }
}
