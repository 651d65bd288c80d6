/*
 * Adjusts mob spawns in one dimension. When a mob is finalized in a level whose key equals
 * Level.f_46430_, findSurface searches from its spawn block for a position that fails m_280296_
 * while its m_7495_ neighbour passes it. The spawn is cancelled if no such position is found
 * within SCAN_LIMIT, or if either of the next two positions via m_6630_ passes m_280296_.
 * Otherwise the mob is moved to that position.
 */
package fluke.stygian.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Reference.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StygianSpawnHandler {
    private static final int SCAN_LIMIT = 64;

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity();
        Level level = mob.m_9236_();

        // Every other level returns here, leaving the spawn untouched.
        if (!level.m_46472_().equals(Level.f_46430_)) return;

        BlockPos spawnPos = mob.m_20183_();
        BlockPos landPos  = findSurface(level, spawnPos);

        if (landPos == null) {
            event.setSpawnCancelled(true);
            return;
        }

        for (int dy = 1; dy <= 2; dy++) {
            BlockState above = level.m_8055_(landPos.m_6630_(dy));
            if (above.m_280296_()) {
                event.setSpawnCancelled(true);
                return;
            }
        }

        // The mob is moved only when the surface differs from its spawn block. It is centred with
        // +0.5 on x and z and keeps its m_146908_ and m_146909_ values.
        if (!landPos.equals(spawnPos)) {
            mob.m_7678_(
                    landPos.m_123341_() + 0.5,
                    landPos.m_123342_(),
                    landPos.m_123343_() + 0.5,
                    mob.m_146908_(),
                    mob.m_146909_()
            );
        }
    }

    // Finds a non-solid position resting on a solid block: scans up out of solid blocks, then down
    private static BlockPos findSurface(Level level, BlockPos startPos) {
        if (level.m_8055_(startPos.m_7495_()).m_280296_() && !level.m_8055_(startPos).m_280296_()) {
            return startPos;
        }

        // Only a start that passes m_280296_ scans via m_6630_. If that scan finds nothing within
        // 64, the m_6625_ scan below still runs, so one start can cost up to 128 checks.
        if (level.m_8055_(startPos).m_280296_()) {
            for (int dy = 1; dy <= SCAN_LIMIT; dy++) {
                BlockPos check = startPos.m_6630_(dy);
                if (!level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7495_()).m_280296_()) {
                    return check;
                }
            }
        }

        // For example, a start failing m_280296_ whose m_7495_ neighbour also fails skips both
        // earlier checks, and a match at dy = 5 returns startPos.m_6625_(5).
        for (int dy = 1; dy <= SCAN_LIMIT; dy++) {
            BlockPos check = startPos.m_6625_(dy);
            BlockState  atCheck   = level.m_8055_(check);
            BlockState  belowCheck = level.m_8055_(check.m_7495_());
            if (!atCheck.m_280296_() && belowCheck.m_280296_()) {
                return check;
            }
        }

        return null;
    }
}
