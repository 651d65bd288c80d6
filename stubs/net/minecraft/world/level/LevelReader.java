// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): read access to a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    /** getMaxLocalRawBrightness */
    int m_46803_(BlockPos pos);
    /** getMinBuildHeight */
    int m_141937_();
    /** getMaxBuildHeight */
    int m_151558_();
    /** getHeight: one above the topmost block the heightmap counts in the column */
    int m_6924_(Heightmap.Types type, int x, int z);
    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);
    /** registryAccess */
    RegistryAccess m_9598_();
    /** noCollision */
    boolean m_45756_(Entity entity, AABB box);
    /** isClientSide */
    boolean m_5776_();
}
