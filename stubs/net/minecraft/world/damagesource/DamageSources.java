// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): makes the damage sources (a world's damageSources()).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

/**
 * Builds sources from plain message ids; the real class takes registry access and uses registered
 * damage types.
 */
public class DamageSources {
    public DamageSources() {}

    public DamageSource m_269387_() { return new DamageSource("inFire", null, null); }
    public DamageSource m_269325_() { return new DamageSource("cactus", null, null); }
    public DamageSource m_269264_() { return new DamageSource("generic", null, null); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource m_269390_(Entity projectile, Entity owner) { return new DamageSource("thrown", projectile, owner); }
    public DamageSource m_269418_(AbstractArrow arrow, Entity owner) { return new DamageSource("arrow", arrow, owner); }
    public DamageSource m_269036_(Entity source, Entity owner) { return new DamageSource("explosion", source, owner); }
}
