// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): events about a mob spawning; FinalizeSpawn fires before a spawned mob is finalised.
package net.minecraftforge.event.entity.living;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public abstract class MobSpawnEvent extends Event {
    private final Mob mob;
    protected MobSpawnEvent(Mob mob) { this.mob = mob; }
    public Mob getEntity() { return mob; }

    public static class FinalizeSpawn extends MobSpawnEvent {
        private boolean spawnCancelled;
        /**
         * This stub keeps only the mob; Forge's FinalizeSpawn also stores the level, position,
         * difficulty, spawn type, group data and spawn tag and offers getters for them.
         */
        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, double x, double y, double z, DifficultyInstance difficulty,
                             MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag spawnTag) { super(mob); }
        public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }
        public boolean isSpawnCancelled() { return spawnCancelled; }
    }
}
