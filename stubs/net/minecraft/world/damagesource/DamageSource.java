// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): what hurt an entity: a kind, and the direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String id;
    private final boolean bypassesArmor;
    private final Entity direct, causing;

    /** Stub-only constructor: the kind's message id, whether armour is ignored, direct and causing entities. */
    public DamageSource(String id, boolean bypassesArmor, Entity direct, Entity causing) { this.id = id; this.bypassesArmor = bypassesArmor; this.direct = direct; this.causing = causing; }
    /** Stub-only: the kind is in the bypasses-armour tag. */
    public boolean bypassesArmor() { return bypassesArmor; }
    public Entity m_7639_() { return causing; }
    public boolean m_269014_() { return causing != direct; }
    @Override public String toString() { return "DamageSource (" + id + ")"; }
}
