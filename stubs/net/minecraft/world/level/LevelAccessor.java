// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): write access to a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Here it declares the writes itself; the game puts setBlock, removeBlock, destroyBlock and
 * addFreshEntity in LevelWriter, which this interface extends.
 */
public interface LevelAccessor extends LevelReader {
    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    /** removeBlock */
    boolean m_7471_(BlockPos pos, boolean isMoving);
    /** destroyBlock */
    boolean m_46961_(BlockPos pos, boolean drop);
    /** addFreshEntity */
    boolean m_7967_(Entity entity);
    /** scheduleTick */
    void m_186460_(BlockPos pos, Block block, int delay);
    /** getRandom */
    RandomSource m_213780_();
    /** playSound */
    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    /** addParticle */
    void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd);
    /** levelEvent */
    void m_46796_(int type, BlockPos pos, int data);
}
