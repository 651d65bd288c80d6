// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): helpers for projectiles and the mobs that shoot them.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    /**
     * What the entity's centre meets along this tick's motion, sampled every quarter block: the first entity (passing
     * the filter) whose box grown by 0.3 holds the point, or the first block that blocks motion; null when nothing.
     */
    public static HitResult m_278158_(Entity p, Predicate<Entity> filter) {
        Vec3 m = p.m_20184_();
        int n = Math.max(1, (int) Math.ceil(Math.sqrt(m.m_82556_()) * 4));
        for (int i = 1; i <= n; i++) {
            double t = (double) i / n;
            Vec3 at = new Vec3(p.m_20185_() + m.f_82479_ * t, p.m_20186_() + m.f_82480_ * t, p.m_20189_() + m.f_82481_ * t);
            AABB near = new AABB(at.f_82479_, at.f_82480_, at.f_82481_, at.f_82479_, at.f_82480_, at.f_82481_).m_82400_(0.3);
            for (Entity e : p.m_9236_().m_6249_(p, near, filter)) return new EntityHitResult(e);
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (p.m_9236_().m_8055_(pos).m_280555_()) return new BlockHitResult(at, face(m), pos, false);
        }
        return null;
    }
    /** The face met by something moving along m: opposite its largest component. */
    private static Direction face(Vec3 m) {
        double ax = Math.abs(m.f_82479_), ay = Math.abs(m.f_82480_), az = Math.abs(m.f_82481_);
        if (ay >= ax && ay >= az) return m.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return m.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        return m.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    public static InteractionHand m_37297_(LivingEntity shooter, Item weapon) {
        return shooter.m_21205_().m_150930_(weapon) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
    /** An arrow owned by the shooter at its eyes, base damage twice the draw factor. */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float distanceFactor) {
        AbstractArrow arrow = new AbstractArrow(EntityType.f_20548_, shooter.m_9236_());
        arrow.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        arrow.m_5602_(shooter);
        arrow.m_36781_(distanceFactor * 2.0F);
        return arrow;
    }
}
