/*
 * Once init runs, it registers a dispenser behaviour for the blastling ball item. The behaviour
 * creates an EntityBlastlingBall, places it at the facing-offset block and launches it along the
 * dispenser's facing. It then adds the ball to the level, plays the shoot sound and returns the
 * stack.
 */
package fluke.stygian.util;

import fluke.stygian.block.ModItems;
import fluke.stygian.entity.ModEntities;
import fluke.stygian.entity.projectiles.EntityBlastlingBall;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class ModDispenserBehaviors {

    public static void init() {
        DispenserBlock.m_52672_(ModItems.BLASTLING_BALL.get(), (source, stack) -> {
            Level level = source.m_7727_();
            Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
            BlockPos pos = source.m_7961_().m_121945_(facing);
            EntityBlastlingBall ball = new EntityBlastlingBall(ModEntities.BLASTLING_BALL.get(), level);
            // Adding 0.5 to each coordinate puts the ball at the centre of that block rather than
            // at its corner.
            ball.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);

            double speed = 1.1;
            // Each facing component is scaled by 1.1, and the second gets 0.1 extra, so a facing
            // of (1, 0, 0) yields (1.1, 0.1, 0).
            ball.m_20334_(
                    facing.m_122429_() * speed,
                    facing.m_122430_() * speed + 0.1,
                    facing.m_122431_() * speed
            );
            level.m_7967_(ball);
            level.m_5594_(null, source.m_7961_(), ModSounds.BLASTLING_SHOOT.get(), SoundSource.BLOCKS, 1.0f, 1.3f);

            // The lambda calls m_41774_(1) on the stack it was given and returns that same object.
            stack.m_41774_(1);
            return stack;
        });
    }
}
