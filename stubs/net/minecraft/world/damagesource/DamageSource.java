// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): what hurt an entity: a kind, and the direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String id;
    private final Entity direct, causing;

    /** Stub-only constructor: the kind's message id, direct and causing entities. */
    public DamageSource(String id, Entity direct, Entity causing) { this.id = id; this.direct = direct; this.causing = causing; }
    public Entity m_7639_() { return causing; }
    public boolean m_269014_() { return causing != direct; }
    @Override public String toString() { return "DamageSource (" + id + ")"; }
}
