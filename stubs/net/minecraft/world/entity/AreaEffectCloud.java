// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a lingering cloud that gives its effects to living entities inside it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/**
 * Stores effects, radius changes, wait and duration, which the tick reads to resize the cloud and
 * dose living entities inside, remembering each for 20 ticks.
 */
public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<LivingEntity, Integer> victims = new HashMap<>();
    private float radius = 3.0F, radiusOnUse, radiusPerTick;
    private int duration = 600, waitTime = 20;
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); f_19794_ = true; }
    public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.f_20476_, level); m_6034_(x, y, z); }

    public void m_19718_(LivingEntity owner) { this.owner = owner; }
    public LivingEntity m_19749_() { return owner; }
    public void m_19712_(float r) { radius = r; }
    public float m_19743_() { return radius; }
    public void m_19738_(float r) { radiusOnUse = r; }
    public void m_19732_(float r) { radiusPerTick = r; }
    public void m_19740_(int t) { waitTime = t; }
    public void m_19734_(int t) { duration = t; }
    public int m_19748_() { return duration; }
    public void m_19714_(int c) {}
    public void m_19716_(MobEffectInstance e) { effects.add(e); }

    /** After the wait, every 5 ticks gives copies of the effects to living entities within the radius (each at most once per 20 ticks). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_()) return;
        if (f_19797_ >= waitTime + duration) { m_146870_(); return; }
        if (f_19797_ < waitTime) return;
        radius += radiusPerTick;
        if (radius < 0.5F) { m_146870_(); return; }
        if (f_19797_ % 5 != 0) return;
        victims.values().removeIf(until -> f_19797_ >= until);
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(radius, 0, radius))) {
            double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
            if (victims.containsKey(e) || dx * dx + dz * dz > radius * radius) continue;
            victims.put(e, f_19797_ + 20);
            // Copies each effect at full duration; the vanilla cloud gives a quarter of it.
            for (MobEffectInstance i : effects) e.m_7292_(new MobEffectInstance(i.m_19544_(), i.m_19557_(), i.m_19564_()));
            radius += radiusOnUse;
            if (radius < 0.5F) { m_146870_(); return; }
        }
    }
    @Override protected void m_8097_() {}
    /** Not saved in the stand-in. */
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override protected void m_7378_(CompoundTag tag) {}
}
