// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an arrow: flies with gravity 0.05, hurts what it hits by speed x base damage, sticks in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;
    private boolean inGround;

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    public void m_36781_(double damage) { baseDamage = damage; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround) return;
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit != null) m_6532_(hit);
        if (inGround || m_213877_()) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        // Drag stays 0.99 even in water, where Minecraft arrows slow by 0.6.
        v = v.m_82490_(0.99);
        m_20256_(m_20068_() ? v : v.m_82520_(0, -0.05, 0));
    }
    @Override
    protected void m_5790_(EntityHitResult result) {
        int damage = (int) Math.ceil(Math.sqrt(m_20184_().m_82556_()) * baseDamage);
        result.m_82443_().m_6469_(m_269291_().m_269418_(this, m_19749_()), damage);
        // The arrow is removed even if the hit deals no damage, while a Minecraft arrow bounces
        // back instead.
        m_146870_();
    }
    @Override
    protected void m_8060_(BlockHitResult result) { inGround = true; m_20334_(0, 0, 0); }
    @Override protected void m_8097_() {}
}
